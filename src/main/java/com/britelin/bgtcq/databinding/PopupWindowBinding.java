/*
 * Binds a ConstraintLayout-rooted layout to twenty-two non-null child views: eight TextViews, two
 * CheckBoxes, an inner ConstraintLayout, a ShapeEditText, four LinearLayouts, three SeekBars and
 * three Buttons. inflate creates the tree and passes its root to bind. bind resolves each id in
 * the order the fields are declared and calls the private constructor only when all twenty-two are
 * found. Any missing id stops the chain and raises one exception naming that id, so callers get
 * either a fully wired binding or none.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.britelin.bgtcq.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClose and btnSave are held as TextView, so only TextView's API is available on them without
   * a cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox checkboxMirrorText;

  @NonNull
  public final CheckBox checkboxRunText;

  /**
   * An inner ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeEditText edMarqueeText;

  @NonNull
  public final LinearLayout llBright;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final SeekBar seekScreenLight;

  @NonNull
  public final SeekBar seekbarFontSize;

  @NonNull
  public final SeekBar seekbarScrollSpeed;

  @NonNull
  public final Button selectedBackColor;

  @NonNull
  public final Button selectedBackColor2;

  @NonNull
  public final Button selectedTextColor;

  @NonNull
  public final TextView tvFSize;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvScreenLight;

  @NonNull
  public final TextView tvScreenLightValue;

  @NonNull
  public final TextView tvScrollSpeed;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Takes the root plus all twenty-two children. The argument order must match bind's call
   * exactly: many parameters share a type, so a swapped pair would still compile.
   */
  private PopupWindowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSave, @NonNull CheckBox checkboxMirrorText,
      @NonNull CheckBox checkboxRunText, @NonNull ConstraintLayout constraintLayout,
      @NonNull ShapeEditText edMarqueeText, @NonNull LinearLayout llBright,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llFont, @NonNull LinearLayout llSpeed,
      @NonNull SeekBar seekScreenLight, @NonNull SeekBar seekbarFontSize,
      @NonNull SeekBar seekbarScrollSpeed, @NonNull Button selectedBackColor,
      @NonNull Button selectedBackColor2, @NonNull Button selectedTextColor,
      @NonNull TextView tvFSize, @NonNull TextView tvFontSize, @NonNull TextView tvScreenLight,
      @NonNull TextView tvScreenLightValue, @NonNull TextView tvScrollSpeed,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.checkboxMirrorText = checkboxMirrorText;
    this.checkboxRunText = checkboxRunText;
    this.constraintLayout = constraintLayout;
    this.edMarqueeText = edMarqueeText;
    this.llBright = llBright;
    this.llBtns = llBtns;
    this.llFont = llFont;
    this.llSpeed = llSpeed;
    this.seekScreenLight = seekScreenLight;
    this.seekbarFontSize = seekbarFontSize;
    this.seekbarScrollSpeed = seekbarScrollSpeed;
    this.selectedBackColor = selectedBackColor;
    this.selectedBackColor2 = selectedBackColor2;
    this.selectedTextColor = selectedTextColor;
    this.tvFSize = tvFSize;
    this.tvFontSize = tvFontSize;
    this.tvScreenLight = tvScreenLight;
    this.tvScreenLightValue = tvScreenLightValue;
    this.tvScrollSpeed = tvScrollSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to resolve against, so
    // inflation gives it no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The first lookups run in the order i, j, n. If R.id.n is absent, btnClose and btnSave are
      // found and discarded, and the error names n.
      id = R.id.i;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.j;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.n;
      CheckBox checkboxMirrorText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMirrorText == null) {
        break missingId;
      }

      id = R.id.o;
      CheckBox checkboxRunText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRunText == null) {
        break missingId;
      }

      id = R.id.r;
      // The lookup's type follows the variable, so a view of another class under R.id.r fails with
      // ClassCastException here rather than with the missing-view error.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.y;
      ShapeEditText edMarqueeText = ViewBindings.findChildViewById(rootView, id);
      if (edMarqueeText == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout llBright = ViewBindings.findChildViewById(rootView, id);
      if (llBright == null) {
        break missingId;
      }

      id = R.id.q0;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      // The three SeekBars are looked up as plain android.widget.SeekBar, so any subclass under
      // these ids also fits.
      id = R.id.G0;
      SeekBar seekScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (seekScreenLight == null) {
        break missingId;
      }

      id = R.id.H0;
      SeekBar seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      id = R.id.I0;
      SeekBar seekbarScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarScrollSpeed == null) {
        break missingId;
      }

      id = R.id.J0;
      Button selectedBackColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackColor == null) {
        break missingId;
      }

      id = R.id.K0;
      Button selectedBackColor2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackColor2 == null) {
        break missingId;
      }

      id = R.id.L0;
      Button selectedTextColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedTextColor == null) {
        break missingId;
      }

      // The six TextViews come last, so a missing one is reported only after all sixteen earlier
      // lookups have passed.
      id = R.id.a1;
      TextView tvFSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFSize == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView tvScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLight == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView tvScreenLightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLightValue == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView tvScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollSpeed == null) {
        break missingId;
      }

      id = R.id.f1;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups pass. The root cast happens here, so a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new PopupWindowBinding((ConstraintLayout) rootView, btnClose, btnSave,
          checkboxMirrorText, checkboxRunText, constraintLayout, edMarqueeText, llBright, llBtns,
          llFont, llSpeed, seekScreenLight, seekbarFontSize, seekbarScrollSpeed, selectedBackColor,
          selectedBackColor2, selectedTextColor, tvFSize, tvFontSize, tvScreenLight,
          tvScreenLightValue, tvScrollSpeed, tvSpeed);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName gives the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
