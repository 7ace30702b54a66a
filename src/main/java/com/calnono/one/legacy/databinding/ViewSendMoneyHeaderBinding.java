/*
 * Binds the send money header layout, a LinearLayout root with twelve required children: five text
 * views, three image views, two cards and two frame layouts. inflate builds the tree and always
 * finishes through bind. bind resolves each child by id in a fixed order and passes them all to
 * the private constructor. The first child that is absent stops the chain, and its id becomes a
 * readable resource name in the NullPointerException message. The contact item and shipment item
 * bindings look up several of the same id constants, each only beneath its own root.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ViewSendMoneyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView valueText;

  @NonNull
  public static ViewSendMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the view returned is the header's own root, not the parent, so bind
    // receives the right view. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.viewSendMoneyHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bind calls this constructor, after checking every argument, so the public fields are
   * never null once a binding exists.
   */
  private ViewSendMoneyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull ImageView icon,
      @NonNull TextView amountText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.icon = icon;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and only the first missing view is reported.
      // For example, if both the left icon and the value text are absent, id stops at
      // sendMoneyLeftIcon and the message names that resource.
      id = ResourceIds.sendMoneyLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyLeftIcon;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyRightIcon;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names differ from the ids: the primary text id fills amountText, and the secondary
      // text id below fills subtitleText.
      id = ResourceIds.sendMoneyPrimaryText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneySecondaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyFirstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneySecondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyFirstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneySecondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. Each
      // child assignment above does the same if the view found under an id has another type.
      return new ViewSendMoneyHeaderBinding((LinearLayout) rootView, labelText, iconLeft, iconRight,
          icon, amountText, subtitleText, detailText, firstCard, secondCard, firstFrame, secondFrame,
          valueText);
    }
    // This line is reached only through a break. getResourceName turns the failed numeric id into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
