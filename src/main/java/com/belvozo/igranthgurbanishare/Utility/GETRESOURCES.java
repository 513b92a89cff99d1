/*
 * Returns one fixed string literal whatever id is passed in.
 */
package com.belvozo.igranthgurbanishare.Utility;

public class GETRESOURCES {

    public static String getString(int id) {
        return    "@str%^@";

    }
}
