package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads error.
 */
public class AdError {
}
