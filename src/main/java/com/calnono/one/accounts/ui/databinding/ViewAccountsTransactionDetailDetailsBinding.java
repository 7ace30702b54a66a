/*
 * Binds the transaction-detail details layout: a close button, a title, two dividers and a
 * RecyclerView, all inside a ConstraintLayout root. The inflate overloads create the view and pass
 * it to bind. bind casts the root before any search, then finds five children by id in order and
 * throws a NullPointerException that names the first one missing. The root is exposed both through
 * getRoot and as containerLayout.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  /**
   * Both dividers are plain Views. The two fields differ only by the id each one is found with in
   * bind.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The constructor takes the root twice, as rootView and containerLayout. bind passes the same
   * object for both.
   */
  private ViewAccountsTransactionDetailDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageButton closeButton,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull RecyclerView detailsRecyclerView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.detailsRecyclerView = detailsRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflated root is returned. Attaching is done by hand below,
    // only when it is asked for.
    View root = inflater.inflate(LayoutIds.view_accounts_transaction_detail_details, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsTransactionDetailDetailsBinding bind(@NonNull View rootView) {
    // The cast runs first. A root that is not a ConstraintLayout throws ClassCastException before
    // any child lookup.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    // A break leaves id holding the last id searched, which the code after the block turns into
    // the exception message.
    missingId: {
      id = ViewIds.details_close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.details_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // The second divider is found by detail_section_divider, the same id the related-activity
      // binding uses for its divider. Renaming this id in one layout affects both bindings.
      id = ViewIds.detail_section_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.details_recycler;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.details_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // containerLayout fills both the root slot and the public container slot.
      return new ViewAccountsTransactionDetailDetailsBinding(containerLayout, containerLayout,
          closeButton, firstDivider, secondDivider, detailsRecyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
