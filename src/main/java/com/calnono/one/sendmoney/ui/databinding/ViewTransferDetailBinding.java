/*
 * Binds a detail layout with a ConstraintLayout root that holds a nested ConstraintLayout, a
 * CheckedTextView and a RecyclerView. inflate produces the view and passes it to bind. bind looks
 * up the three children in order and takes the root itself as contentLayout, so contentLayout and
 * getRoot return the same object. When a child is absent, bind throws a NullPointerException
 * carrying that child's resource name.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewTransferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ViewTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CheckedTextView checkedText,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.checkedText = checkedText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferDetailBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.transfer_detail_container;
      // The container is a separate ConstraintLayout found below the root by id, unlike
      // contentLayout, which is the root.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.transfer_detail_checked_text;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = ViewIds.transfer_detail_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by cast after all three lookups have succeeded, so a root of the wrong type is only
      // detected once every child was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ViewTransferDetailBinding((ConstraintLayout) rootView, container, checkedText,
          recyclerView, contentLayout);
    }
    // id arrives here holding the first failed id. For example, it is transfer_detail_checked_text
    // when the container exists but the checked text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
