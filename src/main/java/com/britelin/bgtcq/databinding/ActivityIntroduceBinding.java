/*
 * Binds the introduce screen's layout to typed fields: three images, two FrameLayout containers, a
 * scroll view and the included toolbar. inflate inflates without attaching, and bind looks up each
 * child by id, wraps the toolbar in an ItemToolbarBinding, and fills the private constructor. The
 * first missing child stops binding with an exception naming its resource id.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.bgtcq.R;

public final class ActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseSrc;

  @NonNull
  public final ImageView courseSrc2;

  @NonNull
  public final ImageView courseSrc3;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final FrameLayout expressContainer2;

  @NonNull
  public final ScrollView svView;

  /**
   * Built in bind from the included toolbar view with ItemToolbarBinding.bind.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  private ActivityIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseSrc, @NonNull ImageView courseSrc2, @NonNull ImageView courseSrc3,
      @NonNull FrameLayout expressContainer, @NonNull FrameLayout expressContainer2,
      @NonNull ScrollView svView, @NonNull ItemToolbarBinding toolbar) {
    this.rootView = rootView;
    this.courseSrc = courseSrc;
    this.courseSrc2 = courseSrc2;
    this.courseSrc3 = courseSrc3;
    this.expressContainer = expressContainer;
    this.expressContainer2 = expressContainer2;
    this.svView = svView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing view,
    // checked in field order.
    missingId: {
      id = R.id.s;
      ImageView courseSrc = ViewBindings.findChildViewById(rootView, id);
      if (courseSrc == null) {
        break missingId;
      }

      id = R.id.t;
      ImageView courseSrc2 = ViewBindings.findChildViewById(rootView, id);
      if (courseSrc2 == null) {
        break missingId;
      }

      id = R.id.u;
      ImageView courseSrc3 = ViewBindings.findChildViewById(rootView, id);
      if (courseSrc3 == null) {
        break missingId;
      }

      id = R.id.A;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.B;
      FrameLayout expressContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer2 == null) {
        break missingId;
      }

      // The scroll view and toolbar use the same ids as in ActivityAboutBinding.
      id = R.id.R0;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.W0;
      // An included layout is found as a plain View, then wrapped in its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ItemToolbarBinding binding_toolbar = ItemToolbarBinding.bind(toolbar);

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ActivityIntroduceBinding((ConstraintLayout) rootView, courseSrc, courseSrc2,
          courseSrc3, expressContainer, expressContainer2, svView, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
