/*
 * Binds a layout inflated from R.layout.i: a ConstraintLayout root with three required TextViews.
 * inflate builds the tree and hands it to bind. bind checks ivBackNO, ivBackYES and tvText in that
 * order and either builds the binding or throws, naming the first missing id.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.bgtcq.R;

public final class DialogBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBackNO;

  @NonNull
  public final TextView ivBackYES;

  @NonNull
  public final TextView tvText;

  private DialogBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBackNO,
      @NonNull TextView ivBackYES, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBackNO = ivBackNO;
    this.ivBackYES = ivBackYES;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root's own layout attributes are not applied
   * against a container.
   */
  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.P;
      TextView ivBackNO = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNO == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView ivBackYES = ViewBindings.findChildViewById(rootView, id);
      if (ivBackYES == null) {
        break missingId;
      }

      // DialogEmailBinding reuses R.id.g1 for its tvText. The search is scoped to this root, so
      // the two layouts do not clash.
      id = R.id.g1;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new DialogBackBinding((ConstraintLayout) rootView, ivBackNO, ivBackYES, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
