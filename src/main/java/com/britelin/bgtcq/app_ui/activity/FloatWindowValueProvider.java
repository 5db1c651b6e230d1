package com.britelin.bgtcq.app_ui.activity;

import android.content.Context;

import provider.ValueProvider;

/**
 * Supplies values by delegating to FloatWindowViewModel.getValue for the given context.
 */
public final class FloatWindowValueProvider implements ValueProvider {
    public FloatWindowValueProvider() {}

    @Override
    public final int getValue(Context context) {
        return FloatWindowViewModel.getValue(context);
    }
}
