/*
 * Immutable pair of a library name and a version string, read back through a and b.
 */
package com.google.firebase.p;

/** A library name and version. */
public class g {
    private final String name;
    private final String version;

    public g(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String a() {
        return name;
    }

    public String b() {
        return version;
    }
}
