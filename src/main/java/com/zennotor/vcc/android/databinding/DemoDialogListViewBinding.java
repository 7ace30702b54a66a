/*
 * Binds a layout whose LinearLayout root holds a ListView found by id. bind looks up
 * dialogListView, then casts the root, which becomes both the private root and dialogNestedScroll.
 * If the list view is missing, it throws a NullPointerException naming that id; a root of another
 * type throws ClassCastException.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

public final class DemoDialogListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogListView;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout dialogNestedScroll;

  private DemoDialogListViewBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogListView,
      @NonNull LinearLayout dialogNestedScroll) {
    this.rootView = rootView;
    this.dialogListView = dialogListView;
    this.dialogNestedScroll = dialogNestedScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.demoDialogListView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogListViewBinding bind(@NonNull View rootView) {
    // With only one lookup, the labelled block still works the same way: id holds the id being
    // sought when the break happens.
    int id;
    missingId: {
      id = ViewIds.dialogListView;
      ListView dialogListView = ViewBindings.findChildViewById(rootView, id);
      if (dialogListView == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing list view is reported even if the root is not a
      // LinearLayout.
      LinearLayout dialogNestedScroll = (LinearLayout) rootView;

      return new DemoDialogListViewBinding((LinearLayout) rootView, dialogListView, dialogNestedScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
