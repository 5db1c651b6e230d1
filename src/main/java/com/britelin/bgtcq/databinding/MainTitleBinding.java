/*
 * Wraps a layout whose root is a ConstraintLayout and gives typed, non-null references to three
 * child views: one plain View and two ImageViews. Both inflate overloads end in bind. bind looks
 * up each child by id and either builds the binding through the private constructor or throws an
 * exception naming the first id it could not find.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.bgtcq.R;

public final class MainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView tvCourse;

  @NonNull
  public final ImageView tvOpenSide;

  private MainTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View statusView,
      @NonNull ImageView tvCourse, @NonNull ImageView tvOpenSide) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tvCourse = tvCourse;
    this.tvOpenSide = tvOpenSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which is
    // the view bind needs. Attaching happens on the next line instead, so attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.Q0;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.Z0;
      ImageView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.b1;
      ImageView tvOpenSide = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSide == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the given root is not a
      // ConstraintLayout.
      return new MainTitleBinding((ConstraintLayout) rootView, statusView, tvCourse, tvOpenSide);
    }
    // Reached only through a break, so id holds the last lookup tried; if R.id.Z0 finds nothing,
    // the already found statusView is dropped and the message names R.id.Z0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
