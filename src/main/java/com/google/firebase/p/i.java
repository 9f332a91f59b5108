package com.google.firebase.p;

/** Gives the user-agent string. */
public interface i {
    String a();
}
