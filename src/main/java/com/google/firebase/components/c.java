package com.google.firebase.components;

import com.google.firebase.n.b_2;

import java.util.Set;

/** What a factory can ask for. */
public interface c {
    /** The first provider's instance, or null. */
    <T> T a(Class<T> type);

    /** Looks the instance up lazily. */
    <T> b_2<T> b(Class<T> type);

    /** Every provider's instance, in component order. */
    <T> Set<T> d(Class<T> type);
}
