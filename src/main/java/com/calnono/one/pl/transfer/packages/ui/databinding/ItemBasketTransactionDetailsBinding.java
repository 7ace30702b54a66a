/*
 * Wraps one inflated item_basket_transaction_details layout and holds typed references to its
 * ConstraintLayout root and twenty-nine descendant views, so callers can reach them without
 * repeating id lookups. Callers either use one of the two inflate methods, which both end in bind,
 * or pass an already inflated view straight to bind. bind resolves every child in a fixed order
 * and calls the private constructor only after all lookups succeed, so an instance either has
 * every field set or is never created. The fields are final and public, so the set of views is
 * fixed for the binding's lifetime, while the views themselves stay mutable.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView;

public final class ItemBasketTransactionDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind obtains it by casting the
   * view it receives, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space detailsSpace;

  @NonNull
  public final TextView detailsText1;

  /**
   * Each of the eighteen TransactionDetailsItemView fields comes from its own id lookup in bind,
   * details_item_1 through details_item_18.
   */
  @NonNull
  public final TransactionDetailsItemView detailsItem1;

  @NonNull
  public final TextView detailsText2;

  @NonNull
  public final TransactionDetailsItemView detailsItem2;

  @NonNull
  public final TransactionDetailsItemView detailsItem3;

  /**
   * Nested ConstraintLayout found by id below the root, so it is a separate view from rootView and
   * not an alias of it; the same holds for detailsContainer2.
   */
  @NonNull
  public final ConstraintLayout detailsContainer1;

  @NonNull
  public final TransactionDetailsItemView detailsItem4;

  @NonNull
  public final TransactionDetailsItemView detailsItem5;

  @NonNull
  public final ImageView detailsImage1;

  @NonNull
  public final ImageView detailsImage2;

  @NonNull
  public final ImageView detailsImage3;

  @NonNull
  public final TransactionDetailsItemView detailsItem6;

  @NonNull
  public final TransactionDetailsItemView detailsItem7;

  @NonNull
  public final TransactionDetailsItemView detailsItem8;

  @NonNull
  public final ConstraintLayout detailsContainer2;

  @NonNull
  public final TextView detailsText3;

  @NonNull
  public final TransactionDetailsItemView detailsItem9;

  @NonNull
  public final TransactionDetailsItemView detailsItem10;

  @NonNull
  public final TransactionDetailsItemView detailsItem11;

  @NonNull
  public final TransactionDetailsItemView detailsItem12;

  /**
   * This binding only locates the RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TransactionDetailsItemView detailsItem13;

  @NonNull
  public final TransactionDetailsItemView detailsItem14;

  @NonNull
  public final ImageView detailsImage4;

  @NonNull
  public final TransactionDetailsItemView detailsItem15;

  @NonNull
  public final TransactionDetailsItemView detailsItem16;

  @NonNull
  public final TransactionDetailsItemView detailsItem17;

  @NonNull
  public final TransactionDetailsItemView detailsItem18;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores each reference.
   */
  private ItemBasketTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space detailsSpace, @NonNull TextView detailsText1, @NonNull TransactionDetailsItemView detailsItem1,
      @NonNull TextView detailsText2, @NonNull TransactionDetailsItemView detailsItem2,
      @NonNull TransactionDetailsItemView detailsItem3, @NonNull ConstraintLayout detailsContainer1,
      @NonNull TransactionDetailsItemView detailsItem4, @NonNull TransactionDetailsItemView detailsItem5,
      @NonNull ImageView detailsImage1, @NonNull ImageView detailsImage2, @NonNull ImageView detailsImage3,
      @NonNull TransactionDetailsItemView detailsItem6, @NonNull TransactionDetailsItemView detailsItem7,
      @NonNull TransactionDetailsItemView detailsItem8, @NonNull ConstraintLayout detailsContainer2, @NonNull TextView detailsText3,
      @NonNull TransactionDetailsItemView detailsItem9, @NonNull TransactionDetailsItemView detailsItem10,
      @NonNull TransactionDetailsItemView detailsItem11, @NonNull TransactionDetailsItemView detailsItem12,
      @NonNull RecyclerView detailsList, @NonNull TransactionDetailsItemView detailsItem13,
      @NonNull TransactionDetailsItemView detailsItem14, @NonNull ImageView detailsImage4,
      @NonNull TransactionDetailsItemView detailsItem15, @NonNull TransactionDetailsItemView detailsItem16,
      @NonNull TransactionDetailsItemView detailsItem17, @NonNull TransactionDetailsItemView detailsItem18) {
    this.rootView = rootView;
    this.detailsSpace = detailsSpace;
    this.detailsText1 = detailsText1;
    this.detailsItem1 = detailsItem1;
    this.detailsText2 = detailsText2;
    this.detailsItem2 = detailsItem2;
    this.detailsItem3 = detailsItem3;
    this.detailsContainer1 = detailsContainer1;
    this.detailsItem4 = detailsItem4;
    this.detailsItem5 = detailsItem5;
    this.detailsImage1 = detailsImage1;
    this.detailsImage2 = detailsImage2;
    this.detailsImage3 = detailsImage3;
    this.detailsItem6 = detailsItem6;
    this.detailsItem7 = detailsItem7;
    this.detailsItem8 = detailsItem8;
    this.detailsContainer2 = detailsContainer2;
    this.detailsText3 = detailsText3;
    this.detailsItem9 = detailsItem9;
    this.detailsItem10 = detailsItem10;
    this.detailsItem11 = detailsItem11;
    this.detailsItem12 = detailsItem12;
    this.detailsList = detailsList;
    this.detailsItem13 = detailsItem13;
    this.detailsItem14 = detailsItem14;
    this.detailsImage4 = detailsImage4;
    this.detailsItem15 = detailsItem15;
    this.detailsItem16 = detailsItem16;
    this.detailsItem17 = detailsItem17;
    this.detailsItem18 = detailsItem18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, which a caller adds to a parent or hands to a view
    // holder.
    return rootView;
  }

  @NonNull
  public static ItemBasketTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params for the root; attaching happens explicitly below.
    View root = inflater.inflate(LayoutIds.item_basket_transaction_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the one-argument overload always passes false and avoids this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemBasketTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, and only a full pass reaches the return. Lookups run in field order, so if both
    // details_space and details_text_1 are absent, only details_space is reported, because the
    // first break wins.
    missingId: {
      id = ViewIds.details_space;
      Space detailsSpace = ViewBindings.findChildViewById(rootView, id);
      if (detailsSpace == null) {
        break missingId;
      }

      id = ViewIds.details_text_1;
      TextView detailsText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsText1 == null) {
        break missingId;
      }

      id = ViewIds.details_item_1;
      TransactionDetailsItemView detailsItem1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem1 == null) {
        break missingId;
      }

      id = ViewIds.details_text_2;
      TextView detailsText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsText2 == null) {
        break missingId;
      }

      id = ViewIds.details_item_2;
      TransactionDetailsItemView detailsItem2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem2 == null) {
        break missingId;
      }

      id = ViewIds.details_item_3;
      TransactionDetailsItemView detailsItem3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem3 == null) {
        break missingId;
      }

      // details_container_1 is looked up like any other child, so the layout must have it as a
      // descendant of the root, not as the root itself.
      id = ViewIds.details_container_1;
      ConstraintLayout detailsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer1 == null) {
        break missingId;
      }

      id = ViewIds.details_item_4;
      TransactionDetailsItemView detailsItem4 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem4 == null) {
        break missingId;
      }

      id = ViewIds.details_item_5;
      TransactionDetailsItemView detailsItem5 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem5 == null) {
        break missingId;
      }

      id = ViewIds.details_image_1;
      ImageView detailsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage1 == null) {
        break missingId;
      }

      id = ViewIds.details_image_2;
      ImageView detailsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage2 == null) {
        break missingId;
      }

      id = ViewIds.details_image_3;
      ImageView detailsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage3 == null) {
        break missingId;
      }

      id = ViewIds.details_item_6;
      TransactionDetailsItemView detailsItem6 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem6 == null) {
        break missingId;
      }

      id = ViewIds.details_item_7;
      TransactionDetailsItemView detailsItem7 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem7 == null) {
        break missingId;
      }

      id = ViewIds.details_item_8;
      TransactionDetailsItemView detailsItem8 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem8 == null) {
        break missingId;
      }

      id = ViewIds.details_container_2;
      ConstraintLayout detailsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer2 == null) {
        break missingId;
      }

      id = ViewIds.details_text_3;
      TextView detailsText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsText3 == null) {
        break missingId;
      }

      id = ViewIds.details_item_9;
      TransactionDetailsItemView detailsItem9 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem9 == null) {
        break missingId;
      }

      id = ViewIds.details_item_10;
      TransactionDetailsItemView detailsItem10 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem10 == null) {
        break missingId;
      }

      id = ViewIds.details_item_11;
      TransactionDetailsItemView detailsItem11 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem11 == null) {
        break missingId;
      }

      id = ViewIds.details_item_12;
      TransactionDetailsItemView detailsItem12 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem12 == null) {
        break missingId;
      }

      id = ViewIds.details_list;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = ViewIds.details_item_13;
      TransactionDetailsItemView detailsItem13 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem13 == null) {
        break missingId;
      }

      id = ViewIds.details_item_14;
      TransactionDetailsItemView detailsItem14 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem14 == null) {
        break missingId;
      }

      id = ViewIds.details_image_4;
      ImageView detailsImage4 = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage4 == null) {
        break missingId;
      }

      id = ViewIds.details_item_15;
      TransactionDetailsItemView detailsItem15 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem15 == null) {
        break missingId;
      }

      id = ViewIds.details_item_16;
      TransactionDetailsItemView detailsItem16 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem16 == null) {
        break missingId;
      }

      id = ViewIds.details_item_17;
      TransactionDetailsItemView detailsItem17 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem17 == null) {
        break missingId;
      }

      id = ViewIds.details_item_18;
      TransactionDetailsItemView detailsItem18 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem18 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-nine lookups, so a root
      // of another type throws ClassCastException even when every child was found.
      return new ItemBasketTransactionDetailsBinding((ConstraintLayout) rootView, detailsSpace, detailsText1, detailsItem1, detailsText2,
          detailsItem2, detailsItem3, detailsContainer1, detailsItem4, detailsItem5, detailsImage1, detailsImage2, detailsImage3,
          detailsItem6, detailsItem7, detailsItem8, detailsContainer2, detailsText3, detailsItem9, detailsItem10, detailsItem11,
          detailsItem12, detailsList, detailsItem13, detailsItem14, detailsImage4, detailsItem15, detailsItem16, detailsItem17,
          detailsItem18);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, ending in id/details_item_7 when that lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so removing or renaming any of these ids in the
    // layout makes every bind of it fail at runtime rather than at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
