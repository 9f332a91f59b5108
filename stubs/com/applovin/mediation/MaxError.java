package com.applovin.mediation;

/**
 * Stand-in for a MAX load or display error.
 */
public class MaxError {

    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
