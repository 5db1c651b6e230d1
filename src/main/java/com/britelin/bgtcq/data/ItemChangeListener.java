package com.britelin.bgtcq.data;

/**
 * Position callbacks for list changes. A move reports only its new position.
 */
public interface ItemChangeListener {

    void onItemAdded(int position);

    void onItemRemoved(int position);

    void onItemMoved(int newPosition);
}
