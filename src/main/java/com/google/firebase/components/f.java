package com.google.firebase.components;

/** Builds a component's instance from the container. */
public interface f<T> {
    T a(c container);
}
