/*
 * Binds the view_transference_favorite_item layout to typed fields. inflate creates the view tree
 * and passes it to bind, which looks up six child views by id and builds the binding only when all
 * of them are found. getRoot returns the top FrameLayout. A missing view stops binding with an
 * exception that names the absent id.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewTransferenceFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ibanNumber;

  @NonNull
  public final TextView amountData;

  @NonNull
  public final CardView cardView;

  private ViewTransferenceFavoriteItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView imageArrow, @NonNull TextView name,
      @NonNull TextView ibanNumber, @NonNull TextView amountData, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageArrow = imageArrow;
    this.name = name;
    this.ibanNumber = ibanNumber;
    this.amountData = amountData;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferenceFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferenceFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards, so the
    // returned root is the inflated view itself rather than the parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.view_transference_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferenceFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of the labelled block leaves id
    // holding the first view that was not found; a missing image_arrow is reported even though
    // icon was found.
    missingId: {
      id = Ids.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = Ids.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = Ids.ibanNumber;
      TextView ibanNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibanNumber == null) {
        break missingId;
      }

      id = Ids.amount_data;
      TextView amountData = ViewBindings.findChildViewById(rootView, id);
      if (amountData == null) {
        break missingId;
      }

      id = Ids.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ViewTransferenceFavoriteItemBinding((FrameLayout) rootView, icon, imageArrow,
          name, ibanNumber, amountData, cardView);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
