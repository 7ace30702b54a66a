/*
 * Binds the item_edit_transaction layout and holds its ConstraintLayout root and eight fields:
 * seven views found by id plus transactionContainer, which is the root itself. Either inflate
 * overload inflates the layout and passes it to bind, which resolves the children in declaration
 * order and creates the binding only when all seven are present. It shares edit_label_1,
 * edit_check_box, edit_view_1 and edit_guideline with ItemEditListPackageBinding, and edit_label_8
 * with ItemEditListTitleBinding, but looks up edit_label_3 and edit_label_6 in place of the
 * package labels.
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

public final class ItemEditTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editLabel1;

  @NonNull
  public final CheckBox editCheckBox;

  @NonNull
  public final TextView editLabel3;

  @NonNull
  public final View editView1;

  @NonNull
  public final Guideline editGuideline;

  /**
   * Alias of the root assigned in bind, not a child found by id, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout transactionContainer;

  @NonNull
  public final TextView editLabel6;

  @NonNull
  public final TextView editLabel8;

  private ItemEditTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editLabel1,
      @NonNull CheckBox editCheckBox, @NonNull TextView editLabel3, @NonNull View editView1, @NonNull Guideline editGuideline,
      @NonNull ConstraintLayout transactionContainer, @NonNull TextView editLabel6, @NonNull TextView editLabel8) {
    this.rootView = rootView;
    this.editLabel1 = editLabel1;
    this.editCheckBox = editCheckBox;
    this.editLabel3 = editLabel3;
    this.editView1 = editView1;
    this.editGuideline = editGuideline;
    this.transactionContainer = transactionContainer;
    this.editLabel6 = editLabel6;
    this.editLabel8 = editLabel8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_edit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTransactionBinding bind(@NonNull View rootView) {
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

      id = ViewIds.edit_label_3;
      TextView editLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel3 == null) {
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

      // The cast is placed after five lookups: any of those children that is missing is reported
      // as a NullPointerException before a wrong root type can raise ClassCastException here.
      ConstraintLayout transactionContainer = (ConstraintLayout) rootView;

      id = ViewIds.edit_label_6;
      TextView editLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel6 == null) {
        break missingId;
      }

      id = ViewIds.edit_label_8;
      TextView editLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (editLabel8 == null) {
        break missingId;
      }

      return new ItemEditTransactionBinding((ConstraintLayout) rootView, editLabel1, editCheckBox, editLabel3, editView1,
          editGuideline, transactionContainer, editLabel6, editLabel8);
    }
    // id is the first child not found, e.g. edit_label_6 when the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
