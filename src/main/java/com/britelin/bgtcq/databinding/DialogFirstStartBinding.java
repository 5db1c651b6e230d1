/*
 * Holds typed references to the agreement dialog's root and its four TextViews. inflate inflates
 * R.layout.k and hands the root to bind. bind looks up each id in turn and, at the first one
 * missing, throws a NullPointerException naming that resource, so a binding never holds a null
 * view.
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
 * Binding for R.layout.k, the first-start agreement dialog. All four views are required.
 */
public final class DialogFirstStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstCancel;

  @NonNull
  public final TextView firstConfirm;

  @NonNull
  public final TextView privacyText1;

  @NonNull
  public final TextView privacyText2;

  private DialogFirstStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstCancel,
      @NonNull TextView firstConfirm, @NonNull TextView privacyText1,
      @NonNull TextView privacyText2) {
    this.rootView = rootView;
    this.firstCancel = firstCancel;
    this.firstConfirm = firstConfirm;
    this.privacyText1 = privacyText1;
    this.privacyText2 = privacyText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params. Attaching is done by
    // hand, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each break skips the return, and id still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.F;
      TextView firstCancel = ViewBindings.findChildViewById(rootView, id);
      if (firstCancel == null) {
        break missingId;
      }

      id = R.id.G;
      TextView firstConfirm = ViewBindings.findChildViewById(rootView, id);
      if (firstConfirm == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView privacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText1 == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView privacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFirstStartBinding((ConstraintLayout) rootView, firstCancel, firstConfirm,
          privacyText1, privacyText2);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
