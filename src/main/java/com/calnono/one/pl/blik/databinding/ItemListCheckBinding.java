package com.calnono.one.pl.blik.databinding;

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

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binding for a checkable list card. checkCard is the root CardView, so it needs no lookup.
 */
public final class ItemListCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout checkContent;

  @NonNull
  public final CardView checkCard;

  @NonNull
  public final TextView checkDescription;

  private ItemListCheckBinding(@NonNull CardView rootView, @NonNull TextView checkTitle,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout checkContent,
      @NonNull CardView checkCard, @NonNull TextView checkDescription) {
    this.rootView = rootView;
    this.checkTitle = checkTitle;
    this.checkIcon = checkIcon;
    this.checkContent = checkContent;
    this.checkCard = checkCard;
    this.checkDescription = checkDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.item_list_check, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCheckBinding bind(@NonNull View rootView) {
    int id = ViewIds.checkTitle;
    TextView checkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (checkTitle != null) {
      id = ViewIds.checkIcon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon != null) {
        id = ViewIds.checkContent;
        ConstraintLayout checkContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (checkContent != null) {
          // The cast comes after the checkContent lookup, so a non-CardView root fails with
          // ClassCastException only once the first three children were found.
          CardView checkCard = (CardView) rootView;
          id = ViewIds.checkDescription;
          TextView checkDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (checkDescription != null) {
            // checkCard fills both the root and the field slot, so they are one object.
            return new ItemListCheckBinding(checkCard, checkTitle, checkIcon, checkContent,
                checkCard, checkDescription);
          }
        }
      }
    }
    // id names the lookup that returned null. The root cast never sets it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
