/*
 * Binds a header layout holding six CheckableCardView options under a LinearLayout root. The
 * inflate overloads inflate that layout and pass the root to bind. bind fetches the options by id
 * from one to six and returns a binding only when all six are present; a missing one raises a
 * NullPointerException naming its resource. The container field is the root itself, taken by cast,
 * so it is always the same object getRoot returns.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.cardview.CheckableCardView;

public final class ViewSendMoneyTransferInputCountryHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckableCardView optionOne;

  @NonNull
  public final CheckableCardView optionTwo;

  @NonNull
  public final CheckableCardView optionThree;

  @NonNull
  public final CheckableCardView optionFour;

  @NonNull
  public final CheckableCardView optionFive;

  @NonNull
  public final CheckableCardView optionSix;

  private ViewSendMoneyTransferInputCountryHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CheckableCardView optionOne,
      @NonNull CheckableCardView optionTwo, @NonNull CheckableCardView optionThree,
      @NonNull CheckableCardView optionFour, @NonNull CheckableCardView optionFive,
      @NonNull CheckableCardView optionSix) {
    this.rootView = rootView;
    this.container = container;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyTransferInputCountryHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so this overload yields a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyTransferInputCountryHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.view_send_money_transfer_input_country_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyTransferInputCountryHeaderItemBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever set; that path never reaches the failure code below.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.country_option_one;
      // The lookup searches beneath the root, so each option must be a descendant view carrying
      // its own id.
      CheckableCardView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = ViewIds.country_option_two;
      CheckableCardView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = ViewIds.country_option_three;
      CheckableCardView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = ViewIds.country_option_four;
      CheckableCardView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = ViewIds.country_option_five;
      CheckableCardView optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = ViewIds.country_option_six;
      CheckableCardView optionSix = ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      // All six options were found by this point; the root is cast again for the rootView field,
      // and container receives the same object.
      return new ViewSendMoneyTransferInputCountryHeaderItemBinding((LinearLayout) rootView,
          container, optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix);
    }
    // For example, if country_option_four is absent, the first three lookups succeed and id is set
    // to country_option_four. The break then lands here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
