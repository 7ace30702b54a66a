/*
 * Binds a card selector row whose root is a CardView, exposing an amount text view, a name text
 * view and an arrow image. inflate creates the row and passes it to bind, which resolves the three
 * children by id in order. The binding is built only when all three exist, and otherwise bind
 * throws with the first missing id's name.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class ItemOneCardSelectorBinding implements ViewBinding {
  /**
   * The root is typed as CardView, so bind casts to it after the child lookups, and getRoot
   * returns that CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardAmountTextView;

  @NonNull
  public final TextView cardNameTextView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  private ItemOneCardSelectorBinding(@NonNull CardView rootView,
      @NonNull TextView cardAmountTextView, @NonNull TextView cardNameTextView,
      @NonNull AppCompatImageView arrowImageView) {
    this.rootView = rootView;
    this.cardAmountTextView = cardAmountTextView;
    this.cardNameTextView = cardNameTextView;
    this.arrowImageView = arrowImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_one_card_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneCardSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is card_amount_text_view, card_name_text_view, arrow_image_view; for example, if
      // only the arrow is missing, both text views are found first, and the error names
      // arrow_image_view.
      id = IdIds.card_amount_text_view;
      TextView cardAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardAmountTextView == null) {
        break missingId;
      }

      id = IdIds.card_name_text_view;
      TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = IdIds.arrow_image_view;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The CardView cast runs only after all three children are found, so a missing child is
      // reported before a mismatched root type.
      return new ItemOneCardSelectorBinding((CardView) rootView, cardAmountTextView,
          cardNameTextView, arrowImageView);
    }
    // Reached only by a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
