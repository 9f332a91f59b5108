package com.google.firebase.m;

/** Marker for the heartbeat controller. */
public interface k {
}
