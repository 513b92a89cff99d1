/*
 * Keeps listeners of type L in insertion order and notifies each one through a FireHandler
 * callback supplied with every event.
 */
package com.belvozo.igranthgurbanishare.Utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ListenerList<L> {
    private List<L> listenerList = new ArrayList<>();

    public ListenerList() {
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    public void add(L dl) {
        this.listenerList.add(dl);
    }

    public void fireEvent(FireHandler<L> fireHandler) {
        // Iterate over a copy so listeners may add or remove themselves while being notified
        List<L> tempList = new ArrayList<>(this.listenerList);

        Iterator<L> iterator = tempList.iterator();
        while (iterator.hasNext()) {
            fireHandler.fireEvent(iterator.next());
        }

    }

    public void remove(L dl) {
        // Only the first matching entry is dropped.
        this.listenerList.remove(dl);
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<L> getListenerList() {
        return this.listenerList;
    }

    public interface FireHandler<L> {
        void fireEvent(L listener);
    }
}
