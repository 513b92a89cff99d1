/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.belvozo.igranthgurbanishare;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belvozo.igranthgurbanishare.permission.C2D_MESSAGE";
    }
}
