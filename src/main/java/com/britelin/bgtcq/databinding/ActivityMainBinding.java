/*
 * Wraps the view tree of a layout whose root is a DrawerLayout and exposes its required child
 * views as typed public fields. Callers use inflate or bind. inflate builds the tree from
 * R.layout.d and hands it to bind, which looks up each child by id in a fixed order and only then
 * calls the private constructor. Either every field holds a non-null view or bind throws, naming
 * the first id it could not find. The title area is held as a nested MainTitleBinding rather than
 * a raw view, and the root drawer appears twice, through getRoot and as dlLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.britelin.bgtcq.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the same DrawerLayout object as dlLayout. It is kept private and returned by getRoot
   * to meet the ViewBinding contract.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout ccMain;

  /**
   * Nested binding built from the view found under R.id.m, so the title's own children are reached
   * through it and not through this class.
   */
  @NonNull
  public final MainTitleBinding ccTitle;

  @NonNull
  public final ImageView dataNon;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final FloatingActionButton fabAddText;

  @NonNull
  public final FloatingActionButton fabFontConfig;

  @NonNull
  public final ShapeLinearLayout fillLight;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView icpFilings;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivImage7;

  @NonNull
  public final ImageView ivImage8;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout llAbout;

  @NonNull
  public final ConstraintLayout llIntroduce;

  @NonNull
  public final ConstraintLayout llMore;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument without checks
   * and relies on bind having rejected nulls first.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout ccMain,
      @NonNull MainTitleBinding ccTitle, @NonNull ImageView dataNon, @NonNull DrawerLayout dlLayout,
      @NonNull FloatingActionButton fabAddText, @NonNull FloatingActionButton fabFontConfig,
      @NonNull ShapeLinearLayout fillLight, @NonNull FrameLayout flContent,
      @NonNull TextView icpFilings, @NonNull ImageView ivImage, @NonNull ImageView ivImage5,
      @NonNull ImageView ivImage7, @NonNull ImageView ivImage8, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout llAbout, @NonNull ConstraintLayout llIntroduce,
      @NonNull ConstraintLayout llMore, @NonNull LinearLayout llView,
      @NonNull RecyclerView rvHistory, @NonNull ScrollView svView, @NonNull TextView tvTitle,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.ccMain = ccMain;
    this.ccTitle = ccTitle;
    this.dataNon = dataNon;
    this.dlLayout = dlLayout;
    this.fabAddText = fabAddText;
    this.fabFontConfig = fabFontConfig;
    this.fillLight = fillLight;
    this.flContent = flContent;
    this.icpFilings = icpFilings;
    this.ivImage = ivImage;
    this.ivImage5 = ivImage5;
    this.ivImage7 = ivImage7;
    this.ivImage8 = ivImage8;
    this.ivMore = ivMore;
    this.llAbout = llAbout;
    this.llIntroduce = llIntroduce;
    this.llMore = llMore;
    this.llView = llView;
    this.rvHistory = rvHistory;
    this.svView = svView;
    this.tvTitle = tvTitle;
    this.version = version;
  }

  /**
   * Returns the view that bind received, already cast to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the returned view is the layout root
    // and not the parent. The parent is still passed so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.d, parent, false);
    // Attaching is done by hand after inflation, so bind always receives the inflated root, which
    // it must cast to DrawerLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one by one in the order below and stops at the first absent one.
   * Example: if both R.id.C and R.id.y1 are missing, id still holds R.id.C at the break, so the
   * exception names that view. A root that is not a DrawerLayout fails with ClassCastException at
   * the cast further down, once the first three lookups have succeeded.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.l;
      ConstraintLayout ccMain = ViewBindings.findChildViewById(rootView, id);
      if (ccMain == null) {
        break missingId;
      }

      id = R.id.m;
      View ccTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccTitle == null) {
        break missingId;
      }
      // The title is bound before the later lookups, so anything MainTitleBinding.bind throws
      // surfaces ahead of a missing-id error for views further down.
      MainTitleBinding binding_ccTitle = MainTitleBinding.bind(ccTitle);

      id = R.id.v;
      ImageView dataNon = ViewBindings.findChildViewById(rootView, id);
      if (dataNon == null) {
        break missingId;
      }

      // The root is used directly instead of being found by id. The cast throws ClassCastException
      // if bind was handed a different view type.
      DrawerLayout dlLayout = (DrawerLayout) rootView;

      id = R.id.C;
      FloatingActionButton fabAddText = ViewBindings.findChildViewById(rootView, id);
      if (fabAddText == null) {
        break missingId;
      }

      id = R.id.D;
      FloatingActionButton fabFontConfig = ViewBindings.findChildViewById(rootView, id);
      if (fabFontConfig == null) {
        break missingId;
      }

      id = R.id.E;
      ShapeLinearLayout fillLight = ViewBindings.findChildViewById(rootView, id);
      if (fillLight == null) {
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

      id = R.id.U;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.W;
      ImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.Y;
      ImageView ivImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage7 == null) {
        break missingId;
      }

      id = R.id.Z;
      ImageView ivImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage8 == null) {
        break missingId;
      }

      id = R.id.b0;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.o0;
      ConstraintLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.u0;
      ConstraintLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.F0;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.R0;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all constructor arguments are non-null,
      // and the root passed here is the same object as dlLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, ccMain, binding_ccTitle, dataNon,
          dlLayout, fabAddText, fabFontConfig, fillLight, flContent, icpFilings, ivImage, ivImage5,
          ivImage7, ivImage8, ivMore, llAbout, llIntroduce, llMore, llView, rvHistory, svView,
          tvTitle, version);
    }
    // Converts the numeric id held when the block was left into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException instead of returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
