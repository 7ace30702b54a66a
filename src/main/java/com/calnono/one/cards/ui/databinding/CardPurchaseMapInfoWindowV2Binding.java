/*
 * Gives typed access to the card_purchase_map_info_window_v2 layout, whose root is a LinearLayout.
 * The inflate overloads inflate that layout and delegate to bind. bind looks up seven TextViews
 * and an inner LinearLayout in a fixed order, then either builds the binding or throws naming the
 * first id it could not find.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardPurchaseMapInfoWindowV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * A separate LinearLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * The seven TextView parameters share a type and are matched by position, with innerLayout
   * between fifthText and sixthText. Misordering the TextView arguments in bind would compile but
   * mix up the fields.
   */
  private CardPurchaseMapInfoWindowV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull LinearLayout innerLayout, @NonNull TextView sixthText,
      @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.innerLayout = innerLayout;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPurchaseMapInfoWindowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPurchaseMapInfoWindowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.card_purchase_map_info_window_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPurchaseMapInfoWindowV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // firstText is found under IdIds.pdfBase64, not under an info_window id.
      id = IdIds.pdfBase64;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // bind uses no info_window_second_text id, so from here on each field's ordinal is one less
      // than its id's. secondText reads info_window_third_text, and fifthText reads
      // info_window_sixth_text.
      id = IdIds.info_window_third_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdIds.info_window_fourth_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdIds.info_window_fifth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = IdIds.info_window_sixth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The inner layout's lookup sits between the fifth and sixth texts. If it is absent, the
      // message names info_window_inner_layout even when later texts are present.
      id = IdIds.info_window_inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = IdIds.info_window_seventh_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // seventhText is found under info_window_eighth_text, keeping the offset of one described
      // above.
      id = IdIds.info_window_eighth_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups. innerLayout and the root are two different
      // LinearLayouts.
      return new CardPurchaseMapInfoWindowV2Binding((LinearLayout) rootView, firstText, secondText,
          thirdText, fourthText, fifthText, innerLayout, sixthText, seventhText);
    }
    // id still holds the lookup that returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
