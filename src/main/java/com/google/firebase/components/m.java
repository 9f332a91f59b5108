/*
 * Describes one component for the container: the types it can be looked up by, the dependencies
 * the container checks, and the factory that builds its instance. The static a starts a builder
 * holding the types, the builder's a overloads add dependencies and set the factory, and a() hands
 * back the component.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A component: the types it provides, its dependencies and its factory. */
public class m<T> {
    /**
     * Insertion-ordered, so the first type given stays first and a repeated type is kept only
     * once.
     */
    final Set<Class<? super T>> types = new LinkedHashSet<>();
    final List<t> dependencies = new ArrayList<>();
    f<T> factory;

    @SafeVarargs
    public static <T> b_2<T> a(Class<T> type, Class<? super T>... more) {
        b_2<T> builder = new b_2<>();
        builder.c.types.add(type);
        Collections.addAll(builder.c.types, more);
        return builder;
    }

    public static class b_2<T> {
        private final m<T> c = new m<>();

        public b_2<T> a(t dependency) {
            c.dependencies.add(dependency);
            return this;
        }

        public b_2<T> a(f<T> factory) {
            c.factory = factory;
            return this;
        }

        /**
         * Returns the same component each time, so calls made on the builder afterwards still
         * change it.
         */
        public m<T> a() {
            return c;
        }
    }
}
