/*
 * Callback for a short or a long press of the home key.
 */
package com.belvozo.igranthgurbanishare.Utility;

public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
