/*
 * Declares callbacks for when an item becomes selected and when that clears.
 */
package com.belvozo.igranthgurbanishare.Utility;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
