package com.belvozo.igranthgurbanishare.Wheel;

/**
 * Receives clicks on wheel items. itemIndex is the adapter index of the item that was clicked.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel    the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
