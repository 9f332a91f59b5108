package com.google.firebase.components;

/** A dependency of a component on a type. */
public class t {
    final Class<?> type;
    /** 0: required instance, 1: required provider, 2: set of all instances (may be empty). */
    final int kind;

    private t(Class<?> type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    public static t b(Class<?> type) {
        return new t(type, 0);
    }

    public static t c(Class<?> type) {
        return new t(type, 1);
    }

    public static t d(Class<?> type) {
        return new t(type, 2);
    }
}
