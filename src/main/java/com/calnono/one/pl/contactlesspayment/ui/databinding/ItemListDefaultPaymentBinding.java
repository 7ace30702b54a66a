/*
 * Binds the item_list_default_payment layout: a ConstraintLayout root, also exposed as container,
 * holding a select button, two text views and an icon. inflate inflates the row detached, attaches
 * it only if asked, and delegates to bind. bind interleaves child lookups with the cast of the
 * root as container. It ends with a NullPointerException naming the first id it could not find.
 * The private constructor sets each final field once.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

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

import com.calnono.one.presentation.view.button.DebouncingButton;

import res.LayoutIds;
import app.contactless2.ViewIds;

/**
 * Layout for a single default-payment list item, rooted in a {@link ConstraintLayout}.
 */
public final class ItemListDefaultPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton selectButton;

  @NonNull
  public final TextView nameText;

  /**
   * Same ConstraintLayout instance as the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from the view with id ViewIds.paymentIcon.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  /**
   * nameText and detailText are both TextViews passed by position, so swapping them in bind's call
   * would still compile. bind passes the same object as rootView and container.
   */
  private ItemListDefaultPaymentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final DebouncingButton selectButton, @NonNull final TextView nameText,
      @NonNull final ConstraintLayout container, @NonNull final ImageView iconImage,
      @NonNull final TextView detailText) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.nameText = nameText;
    this.container = container;
    this.iconImage = iconImage;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDefaultPaymentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDefaultPaymentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches the row. A true attachToParent with a null parent fails at addView
    // below.
    @NonNull final View root = inflater.inflate(LayoutIds.item_list_default_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemListDefaultPaymentBinding.bind(root);
  }

  @NonNull
  public static ItemListDefaultPaymentBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.selectButton;
      // findChildViewById searches only the children of rootView. A view with this id that is the
      // root itself is not matched.
      @Nullable final DebouncingButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      @Nullable final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing selectButton or nameText is reported before a
      // wrong root type can throw ClassCastException.
      @NonNull final ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.paymentIcon;
      @Nullable final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      @Nullable final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in container.
      return new ItemListDefaultPaymentBinding((ConstraintLayout) rootView, selectButton, nameText,
          container, iconImage, detailText);
    }
    // id holds the failed lookup. For example, if paymentIcon and detailText are both missing, the
    // message names ViewIds.paymentIcon.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
