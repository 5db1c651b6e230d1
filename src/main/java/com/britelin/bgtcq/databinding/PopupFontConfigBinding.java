/*
 * Binds a LinearLayout-rooted layout to nine non-null child views: two AlphaTileViews from the
 * color picker library, two BubbleSeekBars from this app's seekbar package, a TextView, two
 * SwitchMaterials and two LinearLayouts. inflate creates the view tree and hands its root to bind.
 * bind resolves each child by id in field order and builds the binding only if all nine exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.britelin.bgtcq.R;
import com.britelin.bgtcq.seekbar.BubbleSeekBar;
import com.skydoves.colorpickerview.AlphaTileView;

public final class PopupFontConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTileView atvFloatBackgroundColor;

  @NonNull
  public final AlphaTileView atvFontTextColor;

  @NonNull
  public final BubbleSeekBar bsbFloatHeight;

  @NonNull
  public final BubbleSeekBar bsbFloatWidth;

  @NonNull
  public final TextView fontDisplay;

  @NonNull
  public final SwitchMaterial smFontTextBold;

  @NonNull
  public final SwitchMaterial smFontTextItalic;

  @NonNull
  public final LinearLayout vConfigFloatBackgroundColor;

  @NonNull
  public final LinearLayout vConfigTextColor;

  private PopupFontConfigBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTileView atvFloatBackgroundColor, @NonNull AlphaTileView atvFontTextColor,
      @NonNull BubbleSeekBar bsbFloatHeight, @NonNull BubbleSeekBar bsbFloatWidth,
      @NonNull TextView fontDisplay, @NonNull SwitchMaterial smFontTextBold,
      @NonNull SwitchMaterial smFontTextItalic,
      @NonNull LinearLayout vConfigFloatBackgroundColor, @NonNull LinearLayout vConfigTextColor) {
    this.rootView = rootView;
    this.atvFloatBackgroundColor = atvFloatBackgroundColor;
    this.atvFontTextColor = atvFontTextColor;
    this.bsbFloatHeight = bsbFloatHeight;
    this.bsbFloatWidth = bsbFloatWidth;
    this.fontDisplay = fontDisplay;
    this.smFontTextBold = smFontTextBold;
    this.smFontTextItalic = smFontTextItalic;
    this.vConfigFloatBackgroundColor = vConfigFloatBackgroundColor;
    this.vConfigTextColor = vConfigTextColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFontConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so
    // callers that will add it to a parent should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFontConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root so bind sees the layout's own views;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFontConfigBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters for errors: if both R.id.c and R.id.g were absent, the break at R.id.c fires
      // first and the message names c alone.
      id = R.id.c;
      AlphaTileView atvFloatBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (atvFloatBackgroundColor == null) {
        break missingId;
      }

      id = R.id.d;
      AlphaTileView atvFontTextColor = ViewBindings.findChildViewById(rootView, id);
      if (atvFontTextColor == null) {
        break missingId;
      }

      id = R.id.g;
      // The lookup assigns whatever view holds R.id.g, so a view there that is not a BubbleSeekBar
      // fails with ClassCastException rather than the missing-view error.
      BubbleSeekBar bsbFloatHeight = ViewBindings.findChildViewById(rootView, id);
      if (bsbFloatHeight == null) {
        break missingId;
      }

      id = R.id.h;
      BubbleSeekBar bsbFloatWidth = ViewBindings.findChildViewById(rootView, id);
      if (bsbFloatWidth == null) {
        break missingId;
      }

      id = R.id.M;
      TextView fontDisplay = ViewBindings.findChildViewById(rootView, id);
      if (fontDisplay == null) {
        break missingId;
      }

      id = R.id.N0;
      SwitchMaterial smFontTextBold = ViewBindings.findChildViewById(rootView, id);
      if (smFontTextBold == null) {
        break missingId;
      }

      id = R.id.O0;
      SwitchMaterial smFontTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (smFontTextItalic == null) {
        break missingId;
      }

      id = R.id.w1;
      LinearLayout vConfigFloatBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (vConfigFloatBackgroundColor == null) {
        break missingId;
      }

      id = R.id.x1;
      LinearLayout vConfigTextColor = ViewBindings.findChildViewById(rootView, id);
      if (vConfigTextColor == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopupFontConfigBinding((LinearLayout) rootView, atvFloatBackgroundColor,
          atvFontTextColor, bsbFloatHeight, bsbFloatWidth, fontDisplay, smFontTextBold,
          smFontTextItalic, vConfigFloatBackgroundColor, vConfigTextColor);
    }
    // Resolving the name needs the root's Resources. The exception is a NullPointerException that
    // carries the resource name, not the result of a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
