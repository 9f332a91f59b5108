/*
 * Builds an app's component container and resolves types through it. The application context, the
 * app itself and the components from g.e() and d.b() go in first, then the caller's components.
 * The container's a returns the first provider of a type, so these built-in entries win over any
 * caller component that provides the same type.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.m;
import com.google.firebase.components.r;
import com.google.firebase.m.g;
import com.google.firebase.p.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app: a name and a container of its components. */
public class h {
    private final String name;
    private final r container;

    public h(Context context, String name, m<?>... components) {
        this.name = name;
        // Only the application context is captured, so a passed-in Activity is not held by the
        // Context component.
        Context app = context.getApplicationContext();
        List<m<?>> list = new ArrayList<>();
        list.add(m.a(Context.class).a(c -> app).a());
        // Returning this from the constructor works because the container calls factories lazily,
        // on first lookup, after construction has finished.
        list.add(m.a(h.class).a(c -> this).a());
        list.add(g.e());
        list.add(d.b());
        Collections.addAll(list, components);
        container = new r(list);
    }

    /** The persistence key; it names the heartbeat storage. */
    public String d() {
        return name;
    }

    public <T> T a(Class<T> type) {
        return container.a(type);
    }
}
