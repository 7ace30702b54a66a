/*
 * Gives typed access to the views of the card_block_confirm_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind; bind can
 * also be called directly on a root that is already inflated. bind looks up fourteen child views
 * by id in a fixed order, then either returns a binding with every field set to a non-null view or
 * throws an exception naming the first id it could not find. Every field is final and is set once
 * by the private constructor, so a binding never changes which views it refers to.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.cards.ui.feature.operative.block.confirm.CardBlockTypeItem;
import com.calnono.one.presentation.view.button.DebouncingButton;

public final class CardBlockConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardBlockTypeItem firstTypeItem;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final CardBlockTypeItem secondTypeItem;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CardBlockTypeItem thirdTypeItem;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View divider;

  /**
   * The parameter order differs from the field order, and several parameters share a type: three
   * CardBlockTypeItem, four TextView, two ImageView and two Guideline. Swapping two of them at the
   * call in bind would still compile but would attach views to the wrong fields.
   */
  private CardBlockConfirmFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton button, @NonNull CardBlockTypeItem firstTypeItem,
      @NonNull CardBlockTypeItem secondTypeItem, @NonNull CardBlockTypeItem thirdTypeItem,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull CardView cardView,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull ImageView image,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull View divider,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.button = button;
    this.firstTypeItem = firstTypeItem;
    this.secondTypeItem = secondTypeItem;
    this.thirdTypeItem = thirdTypeItem;
    this.cardView = cardView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.image = image;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.divider = divider;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlockConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without layout params from
    // any parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBlockConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the parent only supplies
    // LayoutParams for the root. Attaching happens in the next step. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.card_block_confirm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CardBlockConfirmFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. When a lookup returns null, the break
    // leaves this value unchanged, so the code after the block reports exactly that view.
    int id;
    // Any break skips the constructor and falls through to the throw. The only way out without an
    // exception is the return at the end of the block.
    missingId: {
      id = IdIds.confirm_button;
      // Because the result is assigned to a typed local, a view of another class under this id
      // fails with ClassCastException here instead of taking the null path.
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdIds.first_block_type_item;
      CardBlockTypeItem firstTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (firstTypeItem == null) {
        break missingId;
      }

      id = IdIds.second_block_type_item;
      CardBlockTypeItem secondTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeItem == null) {
        break missingId;
      }

      id = IdIds.third_block_type_item;
      CardBlockTypeItem thirdTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdTypeItem == null) {
        break missingId;
      }

      id = IdIds.confirm_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdIds.confirm_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdIds.confirm_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdIds.confirm_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdIds.confirm_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = IdIds.confirm_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdIds.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = IdIds.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = IdIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdIds.confirm_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast happens last, so a
      // missing child is reported before a wrongly typed root.
      return new CardBlockConfirmFragmentBinding((LinearLayout) rootView, button, firstTypeItem,
          secondTypeItem, thirdTypeItem, firstText, secondText, cardView, thirdText, fourthText,
          image, startGuideline, endGuideline, divider, secondImage);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name. For example,
    // if only the divider is absent, the message ends with the resource name of IdIds.divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
