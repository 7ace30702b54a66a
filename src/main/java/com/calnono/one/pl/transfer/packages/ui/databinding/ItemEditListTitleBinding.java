/*
 * Binds the item_edit_list_title layout: its ConstraintLayout root, titleContainer as an alias of
 * that root, a plain View and a TextView. bind casts the root, then looks up edit_view_2 and
 * edit_label_8 in that order, and builds the binding only if both exist.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ItemEditListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final View editView2;

  @NonNull
  public final TextView editLabel8;

  private ItemEditListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull View editView2, @NonNull TextView editLabel8) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.editView2 = editView2;
    this.editLabel8 = editLabel8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, and attached below only when asked; a non-null parent is
    // then required.
    View root = inflater.inflate(LayoutIds.item_edit_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditListTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before either
      // lookup runs.
      ConstraintLayout titleContainer = (ConstraintLayout) rootView;

      id = ViewIds.edit_view_2;
      View editView2 = ViewBindings.findChildViewById(rootView, id);
      if (editView2 == null) {
        break missingId;
      }

      id = ViewIds.edit_label_8;
      TextView editLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel8 == null) {
        break missingId;
      }

      return new ItemEditListTitleBinding((ConstraintLayout) rootView, titleContainer, editView2, editLabel8);
    }
    // If edit_view_2 is absent, the break happens before edit_label_8 is tried, so only
    // edit_view_2 appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
