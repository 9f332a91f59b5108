/*
 * Builds a user-agent string in which each element of a set contributes a(), a slash and b(), with
 * elements separated by single spaces. The part built from the injected set is computed once in
 * the constructor. The registrar's set is read again and appended on every a() call.
 */
package com.google.firebase.p;

import com.google.firebase.components.m;
import com.google.firebase.components.t;

import java.util.Iterator;
import java.util.Set;

public class d implements i {
    private final e versionRegistrar;
    private final String userAgent;

    d(Set<g> set, e registrar) {
        this.userAgent = buildUserAgentString(set);
        this.versionRegistrar = registrar;
    }

    public static m<i> b() {
        m.b_2 component = m.a(i.class);
        component.a(t.d(g.class));
        component.a(container -> new d(container.d(g.class), e.b()));
        return component.a();
    }

    @Override
    public String a() {
        if (this.versionRegistrar.a().isEmpty()) {
            return this.userAgent;
        }
        // Example: a cached "x/1" and a registrar set yielding "y/2" give "x/1 y/2"; an empty
        // registrar set returns the cached string alone.
        return this.userAgent + ' ' + buildUserAgentString(this.versionRegistrar.a());
    }

    private static String buildUserAgentString(Set<g> userAgentInfo) {
        StringBuilder builder = new StringBuilder();
        Iterator<g> iterator = userAgentInfo.iterator();
        while (iterator.hasNext()) {
            g info = iterator.next();
            builder.append(info.a());
            builder.append('/');
            builder.append(info.b());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
