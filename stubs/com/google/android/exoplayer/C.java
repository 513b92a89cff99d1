/*
 * Stand-in for ExoPlayer v1's C (com.google.android.exoplayer, which no registry serves any more):
 * the constants of the data source contract.
 */
package com.google.android.exoplayer;

public final class C {
    /** A length that is not known, as DataSource.open returns it and DataSpec.length takes it. */
    public static final long LENGTH_UNBOUNDED = -1;
    /** What DataSource.read returns at the end of the data. */
    public static final int RESULT_END_OF_INPUT = -1;

    private C() {
    }
}
