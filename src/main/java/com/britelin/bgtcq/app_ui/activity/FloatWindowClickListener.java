/*
 * Forwards each click on the view it is attached to to FloatWindowViewModel.handleClick, passing
 * that view along unchanged.
 */
package com.britelin.bgtcq.app_ui.activity;

import android.view.View;

public final class FloatWindowClickListener implements View.OnClickListener {
    public FloatWindowClickListener() {}

    @Override
    public final void onClick(View view) {
        FloatWindowViewModel.handleClick(view);
    }
}
