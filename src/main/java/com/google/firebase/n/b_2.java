package com.google.firebase.n;

/** Supplies a value, possibly lazily. */
public interface b_2<T> {
    T get();
}
