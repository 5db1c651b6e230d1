/*
 * Binds a layout inflated from R.layout.f whose ConstraintLayout root holds a toolbar, a progress
 * bar and a WebView. Control runs from inflate to bind to the private constructor. bind checks the
 * three children in order and throws on the first absent one. The toolbar is exposed as a nested
 * ItemToolbarBinding built from the view found under R.id.J.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.bgtcq.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under R.id.J. The toolbar's own children are reached through this
   * binding.
   */
  @NonNull
  public final ItemToolbarBinding flToolbar;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemToolbarBinding flToolbar, @NonNull ProgressBar progressLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.progressLoading = progressLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind then casts.
    // Attaching, if requested, follows by hand.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.J;
      View flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }
      // Runs before the progress bar and web view are checked, so a failure inside
      // ItemToolbarBinding.bind comes out first.
      ItemToolbarBinding binding_flToolbar = ItemToolbarBinding.bind(flToolbar);

      id = R.id.E0;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.z1;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only with all three children found. The root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) rootView, binding_flToolbar, progressLoading,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
