/*
 * Binds the item_edit_list_package layout and exposes ten public fields: nine views found by id
 * (labels, a CheckBox, a plain View and a Guideline) plus packageContainer, which is the root
 * itself. inflate creates the root and hands it to bind. bind resolves the nine ids in a fixed
 * order and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id. The ids edit_label_1, edit_check_box,
 * edit_view_1 and edit_guideline also appear in ItemEditTransactionBinding, so both layouts use
 * these names.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ItemEditListPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editLabel1;

  @NonNull
  public final CheckBox editCheckBox;

  @NonNull
  public final TextView editLabel2;

  /**
   * Typed only as View, so callers get no widget-specific methods, and bind accepts any view type
   * carrying edit_view_1.
   */
  @NonNull
  public final View editView1;

  /**
   * Required like the visible children: a layout without edit_guideline fails bind, even though a
   * Guideline only serves to position other views.
   */
  @NonNull
  public final Guideline editGuideline;

  @NonNull
  public final TextView editLabel4;

  /**
   * Alias of the root, not a separate child: bind casts rootView into it, so packageContainer is
   * the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout packageContainer;

  @NonNull
  public final TextView editLabel5;

  @NonNull
  public final TextView editLabel7;

  @NonNull
  public final TextView editLabel9;

  private ItemEditListPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editLabel1,
      @NonNull CheckBox editCheckBox, @NonNull TextView editLabel2, @NonNull View editView1, @NonNull Guideline editGuideline,
      @NonNull TextView editLabel4, @NonNull ConstraintLayout packageContainer, @NonNull TextView editLabel5,
      @NonNull TextView editLabel7, @NonNull TextView editLabel9) {
    this.rootView = rootView;
    this.editLabel1 = editLabel1;
    this.editCheckBox = editCheckBox;
    this.editLabel2 = editLabel2;
    this.editView1 = editView1;
    this.editGuideline = editGuideline;
    this.editLabel4 = editLabel4;
    this.packageContainer = packageContainer;
    this.editLabel5 = editLabel5;
    this.editLabel7 = editLabel7;
    this.editLabel9 = editLabel9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditListPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditListPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.item_edit_list_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditListPackageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.edit_label_1;
      TextView editLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel1 == null) {
        break missingId;
      }

      id = ViewIds.edit_check_box;
      CheckBox editCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (editCheckBox == null) {
        break missingId;
      }

      id = ViewIds.edit_label_2;
      TextView editLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel2 == null) {
        break missingId;
      }

      id = ViewIds.edit_view_1;
      View editView1 = ViewBindings.findChildViewById(rootView, id);
      if (editView1 == null) {
        break missingId;
      }

      id = ViewIds.edit_guideline;
      Guideline editGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editGuideline == null) {
        break missingId;
      }

      id = ViewIds.edit_label_4;
      TextView editLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel4 == null) {
        break missingId;
      }

      // Assigned without touching id, so it can never be the view named in the message. The cast
      // runs after six lookups: with a root that is not a ConstraintLayout, a missing earlier
      // child is reported first, and otherwise ClassCastException is thrown here.
      ConstraintLayout packageContainer = (ConstraintLayout) rootView;

      id = ViewIds.edit_label_5;
      TextView editLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel5 == null) {
        break missingId;
      }

      id = ViewIds.edit_label_7;
      TextView editLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel7 == null) {
        break missingId;
      }

      id = ViewIds.edit_label_9;
      TextView editLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel9 == null) {
        break missingId;
      }

      return new ItemEditListPackageBinding((ConstraintLayout) rootView, editLabel1, editCheckBox, editLabel2, editView1,
          editGuideline, editLabel4, packageContainer, editLabel5, editLabel7, editLabel9);
    }
    // id still holds the failed lookup, e.g. edit_label_5 when the first six children exist, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
