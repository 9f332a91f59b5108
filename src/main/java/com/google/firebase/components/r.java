package com.google.firebase.components;

import com.google.firebase.n.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A container over components; each is built once, on first need. */
public class r implements c {
    private final List<m<?>> components;
    private final Map<m<?>, Object> instances = new HashMap<>();

    public r(List<m<?>> components) {
        this.components = components;
        for (m<?> component : components) {
            for (t dep : component.dependencies) {
                if (dep.kind != 2 && providers(dep.type).isEmpty()) {
                    throw new IllegalArgumentException("Missing dependency: " + dep.type.getName());
                }
            }
        }
    }

    private List<m<?>> providers(Class<?> type) {
        List<m<?>> list = new ArrayList<>();
        for (m<?> component : components) {
            if (component.types.contains(type)) {
                list.add(component);
            }
        }
        return list;
    }

    // The lock is reentrant, so a factory may ask for its own dependencies.
    private synchronized Object get(m<?> component) {
        Object instance = instances.get(component);
        if (instance == null) {
            instance = component.factory.a(this);
            instances.put(component, instance);
        }
        return instance;
    }

    @Override
    public <T> T a(Class<T> type) {
        List<m<?>> list = providers(type);
        return list.isEmpty() ? null : type.cast(get(list.get(0)));
    }

    @Override
    public <T> b_2<T> b(Class<T> type) {
        return () -> a(type);
    }

    @Override
    public <T> Set<T> d(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (m<?> component : providers(type)) {
            set.add(type.cast(get(component)));
        }
        return set;
    }
}
