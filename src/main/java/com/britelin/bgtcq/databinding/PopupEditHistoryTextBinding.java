/*
 * Binds a LinearLayout-rooted layout holding an EditText and three TextViews. edHistoryLayout is
 * not looked up: it is the root itself, so getRoot and edHistoryLayout return the same object.
 * bind fills the other four fields by id in a fixed order and throws on the first one missing, and
 * both inflate overloads delegate to it.
 */
package com.britelin.bgtcq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.bgtcq.R;

public final class PopupEditHistoryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout edHistoryLayout;

  @NonNull
  public final EditText etEditHistory;

  @NonNull
  public final TextView ivHistoryDelete;

  @NonNull
  public final TextView ivHistorySave;

  @NonNull
  public final TextView tvEditHistoryTitle;

  private PopupEditHistoryTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout edHistoryLayout, @NonNull EditText etEditHistory,
      @NonNull TextView ivHistoryDelete, @NonNull TextView ivHistorySave,
      @NonNull TextView tvEditHistoryTitle) {
    this.rootView = rootView;
    this.edHistoryLayout = edHistoryLayout;
    this.etEditHistory = etEditHistory;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivHistorySave = ivHistorySave;
    this.tvEditHistoryTitle = tvEditHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditHistoryTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root doubles as edHistoryLayout, and this cast runs before any lookup. A root that is
      // not a LinearLayout therefore fails with ClassCastException rather than with the
      // missing-view error.
      LinearLayout edHistoryLayout = (LinearLayout) rootView;

      id = R.id.z;
      EditText etEditHistory = ViewBindings.findChildViewById(rootView, id);
      if (etEditHistory == null) {
        break missingId;
      }

      id = R.id.T;
      // ivHistoryDelete and ivHistorySave are typed as TextView; a view of another class under
      // these ids fails with ClassCastException at the assignment, not with the missing-view
      // message.
      TextView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView ivHistorySave = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorySave == null) {
        break missingId;
      }

      id = R.id.o1;
      TextView tvEditHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHistoryTitle == null) {
        break missingId;
      }

      return new PopupEditHistoryTextBinding((LinearLayout) rootView, edHistoryLayout, etEditHistory,
          ivHistoryDelete, ivHistorySave, tvEditHistoryTitle);
    }
    // Reachable only through a break, where id names the failed lookup; for example, it is R.id.j0
    // when the save view is absent even though z and T were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
