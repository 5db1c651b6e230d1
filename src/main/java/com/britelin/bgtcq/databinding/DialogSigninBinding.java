/*
 * Binds the sign-in dialog's root and its two TextViews, ivBackNO and ivBackYES. inflate creates
 * R.layout.m and passes the root to bind. bind checks R.id.P, then R.id.Q, and reports the first
 * absent one by resource name in a NullPointerException.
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

/**
 * Binding for R.layout.m, the sign-in dialog. ivBackNO and ivBackYES are TextViews.
 */
public final class DialogSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBackNO;

  @NonNull
  public final TextView ivBackYES;

  private DialogSigninBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBackNO,
      @NonNull TextView ivBackYES) {
    this.rootView = rootView;
    this.ivBackNO = ivBackNO;
    this.ivBackYES = ivBackYES;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding's root is always the layout root. attachToParent
    // true then adds it, and a null parent there throws.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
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

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new DialogSigninBinding((ConstraintLayout) rootView, ivBackNO, ivBackYES);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
