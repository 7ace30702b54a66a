/*
 * Wraps an inflated card layout for an insurance saving item and holds typed references to its
 * icon, four text views, two ConstraintLayout sections and a BlurTextView. Callers either use one
 * of the inflate overloads or pass an existing view to bind, and both paths end in bind. bind
 * looks up each child by id and builds the binding only when all of them are found; otherwise it
 * throws an exception naming the absent id. The card root serves as both the private root and the
 * public cardView field.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewSimplePgInsuranceSavingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind fills both from the one root cast.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final BlurTextView blurAmount;

  private ViewSimplePgInsuranceSavingItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView icon, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView amountView, @NonNull TextView noteView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull BlurTextView blurAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.noteView = noteView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.blurAmount = blurAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimplePgInsuranceSavingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimplePgInsuranceSavingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the item root rather than the parent, and bind needs
    // that root. A parent given here still supplies layout params. When attachToParent is true,
    // parent must be non-null because it is then used for addView.
    View root = inflater.inflate(LayoutIds.view_simple_pg_insurance_saving_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimplePgInsuranceSavingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was not found, and the message below uses it.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.amountView;
      TextView amountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.blurAmount;
      BlurTextView blurAmount = (BlurTextView) ViewBindings.findChildViewById(rootView, id);
      if (blurAmount == null) {
        break missingId;
      }

      // No lookup happens here: the root must itself be a CardView, or this cast throws
      // ClassCastException after the earlier lookups have already succeeded.
      CardView cardView = (CardView) rootView;

      // noteView is checked last, after the root cast, so a missing noteView is reported only when
      // every earlier child exists.
      id = ResourceIds.noteView;
      TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      return new ViewSimplePgInsuranceSavingItemBinding((CardView) rootView, cardView, icon,
          titleView, subtitleView, amountView, noteView, contentLayout, footerLayout, blurAmount);
    }
    // Reached only through a break, and the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
