package com.britelin.bgtcq.data;

/**
 * Callbacks of the fill light's settings: the screen colour and the brightness. A move reports
 * only its new position.
 */
public interface ItemChangeListener {

    void onColorChanged(int color);

    void onBrightnessChanged(int brightness);

    void onItemMoved(int newPosition);
}
