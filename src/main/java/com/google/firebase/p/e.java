package com.google.firebase.p;

import java.util.LinkedHashSet;
import java.util.Set;

/** The global registrar of library versions. */
public class e {
    private static final e INSTANCE = new e();
    private final Set<g> versions = new LinkedHashSet<>();

    private e() {
    }

    public static e b() {
        return INSTANCE;
    }

    /** A copy, in registration order. */
    public synchronized Set<g> a() {
        return new LinkedHashSet<>(versions);
    }

    public synchronized void a(g version) {
        versions.add(version);
    }
}
