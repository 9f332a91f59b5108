package com.google.firebase.m;

import java.util.List;

/** One stored entry: a user agent and its dates. */
public class m {
    private final String userAgent;
    private final List<String> dates;

    public m(String userAgent, List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }

    public List<String> a() {
        return dates;
    }

    public String b() {
        return userAgent;
    }
}
