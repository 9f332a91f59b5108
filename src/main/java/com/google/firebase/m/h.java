package com.google.firebase.m;

/** Marker for a heartbeat consumer; heartbeats are stored only if one is registered. */
public interface h {
}
