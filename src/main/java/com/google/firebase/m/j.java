package com.google.firebase.m;

import com.google.android.gms.tasks.Task;

/** Gives the heartbeat header payload. */
public interface j {
    Task<String> a();
}
