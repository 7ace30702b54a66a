/*
 * Binds the related-activity section of the transaction detail: a RecyclerView, a container with
 * an icon, a title and a divider, under a ConstraintLayout root. The inflate overloads end in
 * bind. bind finds the children by id in order and builds the holder only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id. The root is stored both as
 * rootView and as contentLayout.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailRelatedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final ImageView activityIconImage;

  /**
   * This RecyclerView is the first view bind looks up, so a missing list is reported before any
   * other missing view.
   */
  @NonNull
  public final RecyclerView relatedRecyclerView;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order matches the lookup order in bind rather than the order the fields are
   * declared in. The two ConstraintLayout parameters, activityContainer and contentLayout, can be
   * swapped and still compile.
   */
  private ViewAccountsTransactionDetailRelatedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView relatedRecyclerView, @NonNull ConstraintLayout activityContainer,
      @NonNull ImageView activityIconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.relatedRecyclerView = relatedRecyclerView;
    this.activityContainer = activityContainer;
    this.activityIconImage = activityIconImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailRelatedActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached, and with no parent its layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailRelatedActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. Attaching happens below only when it is requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_accounts_transaction_detail_related_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsTransactionDetailRelatedActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so on a break, id names the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.related_recycler;
      RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.related_activity_container;
      ConstraintLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = ViewIds.related_activity_icon;
      ImageView activityIconImage = ViewBindings.findChildViewById(rootView, id);
      if (activityIconImage == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups: after the recycler, container and icon are
      // found, but before the divider and title. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The id detail_section_divider is also used by the details binding for its second divider.
      id = ViewIds.detail_section_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.related_activity_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast repeats the one made for contentLayout, so rootView and contentLayout are the
      // same object.
      return new ViewAccountsTransactionDetailRelatedActivityBinding((ConstraintLayout) rootView,
          relatedRecyclerView, activityContainer, activityIconImage, contentLayout, divider,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
