/*
 * Binds the about screen's layout to typed fields. inflate always inflates without attaching, then
 * bind looks up each required child by id, builds a nested ItemToolbarBinding for the included
 * toolbar, and fills the private constructor. The first child that cannot be found stops binding
 * with an exception naming its resource id. getRoot returns the layout root, which bind casts to
 * ConstraintLayout.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.britelin.bgtcq.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView icpFilings;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage6;

  @NonNull
  public final ImageView ivImage9;

  @NonNull
  public final ShapeConstraintLayout llFeedback;

  @NonNull
  public final ShapeConstraintLayout llPrivacy;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final ShapeConstraintLayout llUser;

  @NonNull
  public final ScrollView svView;

  /**
   * Wraps the included toolbar view, which bind finds as a plain View and passes to
   * ItemToolbarBinding.bind.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView tvSignInCount;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to build one, and it passes a view for every field.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appName, @NonNull TextView btnSignIn, @NonNull FrameLayout flContent,
      @NonNull TextView icpFilings, @NonNull ImageView ivImage4, @NonNull ImageView ivImage6,
      @NonNull ImageView ivImage9, @NonNull ShapeConstraintLayout llFeedback,
      @NonNull ShapeConstraintLayout llPrivacy, @NonNull LinearLayout llSignIn,
      @NonNull ShapeConstraintLayout llUser, @NonNull ScrollView svView,
      @NonNull ItemToolbarBinding toolbar, @NonNull TextView tvSignInCount,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.btnSignIn = btnSignIn;
    this.flContent = flContent;
    this.icpFilings = icpFilings;
    this.ivImage4 = ivImage4;
    this.ivImage6 = ivImage6;
    this.ivImage9 = ivImage9;
    this.llFeedback = llFeedback;
    this.llPrivacy = llPrivacy;
    this.llSignIn = llSignIn;
    this.llUser = llUser;
    this.svView = svView;
    this.toolbar = toolbar;
    this.tvSignInCount = tvSignInCount;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout's own root; attaching happens
    // manually below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing view,
    // checked in field order.
    missingId: {
      id = R.id.b;
      // findChildViewById searches the descendants of rootView for the id.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.a;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.k;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.H;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.O;
      TextView icpFilings = ViewBindings.findChildViewById(rootView, id);
      if (icpFilings == null) {
        break missingId;
      }

      id = R.id.V;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.X;
      ImageView ivImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.a0;
      ImageView ivImage9 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage9 == null) {
        break missingId;
      }

      id = R.id.r0;
      ShapeConstraintLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.v0;
      ShapeConstraintLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.w0;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.y0;
      ShapeConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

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

      id = R.id.e1;
      TextView tvSignInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCount == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appLogo, appName, btnSignIn,
          flContent, icpFilings, ivImage4, ivImage6, ivImage9, llFeedback, llPrivacy, llSignIn,
          llUser, svView, binding_toolbar, tvSignInCount, version);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
