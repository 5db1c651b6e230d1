/*
 * Binds the fill light screen's layout, whose only bound view is the root FrameLayout itself.
 * inflate inflates without attaching, optionally adds the root to the parent, and bind wraps it
 * without any child lookups.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britelin.bgtcq.R;

public final class ActivityFillLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flScreen;

  private ActivityFillLightBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScreen) {
    this.rootView = rootView;
    this.flScreen = flScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillLightBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flScreen and the root are the same FrameLayout; a root of another type fails with
    // ClassCastException.
    FrameLayout flScreen = (FrameLayout) rootView;

    return new ActivityFillLightBinding((FrameLayout) rootView, flScreen);
  }
}
