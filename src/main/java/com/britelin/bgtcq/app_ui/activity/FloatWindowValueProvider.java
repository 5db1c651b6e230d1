package com.britelin.bgtcq.app_ui.activity;

import android.content.Context;

import provider.ValueProvider;

/**
 * Supplies the display height by delegating to FloatWindowViewModel.getDisplayHeight for the given context.
 */
public final class FloatWindowValueProvider implements ValueProvider {
    public FloatWindowValueProvider() {}

    @Override
    public final int getDisplayHeight(Context context) {
        return FloatWindowViewModel.getDisplayHeight(context);
    }
}
