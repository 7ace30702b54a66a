/*
 * Binds the special prices transfer layout, whose root is a RelativeLayout, to seventeen typed
 * fields. inflate reads the layout resource and may attach the result to a parent. bind then finds
 * each child below the root in the order the fields are declared, wrapping the transfer button in
 * a nested button binding. On success the private constructor builds the binding. The first child
 * not found ends the search and raises a NullPointerException carrying that child's resource name.
 */
package com.calnono.one.sendmoney.ui.databinding;

import BP.LayoutIds;
import BP.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;

public final class FragmentTransferSpecialPricesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so this layout's outermost
   * element must be one.
   */
  private final RelativeLayout rootView;

  public final TextView title;

  public final LinearLayoutCompat firstSection;

  public final LinearLayoutCompat secondSection;

  /**
   * Holds the nested binding built from the transfer button view, not the view itself.
   */
  public final ViewGenericWhiteButtonDisabledBinding buttonDisabled;

  public final ConstraintLayout topLayout;

  public final ImageView icon;

  public final TextView priceLabel;

  public final TextView priceValue;

  public final LinearLayout pricesContainer;

  public final RecyclerView pricesRecycler;

  public final ConstraintLayout bottomLayout;

  public final TextView subtitle;

  public final TextView amount;

  public final TextView currency;

  public final TextView note;

  /**
   * Typed only as View, so callers get just the View methods on it.
   */
  public final View divider;

  public final LinearLayout footer;

  /**
   * Many parameters share the TextView type. Swapping two arguments in bind would still compile
   * but would silently bind the wrong views, so keep this order and the call in bind in step.
   */
  private FragmentTransferSpecialPricesBinding(RelativeLayout rootView,
      TextView title, LinearLayoutCompat firstSection,
      LinearLayoutCompat secondSection,
      ViewGenericWhiteButtonDisabledBinding buttonDisabled,
      ConstraintLayout topLayout, ImageView icon, TextView priceLabel,
      TextView priceValue, LinearLayout pricesContainer,
      RecyclerView pricesRecycler, ConstraintLayout bottomLayout,
      TextView subtitle, TextView amount, TextView currency,
      TextView note, View divider, LinearLayout footer) {
    this.rootView = rootView;
    this.title = title;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.buttonDisabled = buttonDisabled;
    this.topLayout = topLayout;
    this.icon = icon;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.pricesContainer = pricesContainer;
    this.pricesRecycler = pricesRecycler;
    this.bottomLayout = bottomLayout;
    this.subtitle = subtitle;
    this.amount = amount;
    this.currency = currency;
    this.note = note;
    this.divider = divider;
    this.footer = footer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentTransferSpecialPricesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTransferSpecialPricesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent layout params still apply, then adds the root to
    // the parent only when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentTransferSpecialPrices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransferSpecialPricesBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, and checks follow field order. For example, if both
      // priceLabel and footer are missing, the exception names priceLabel, because it is checked
      // earlier.
      id = ViewIds.specialPricesTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.specialPricesFirstSection;
      LinearLayoutCompat firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ViewIds.specialPricesSecondSection;
      LinearLayoutCompat secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // The input layout uses the same transferButton id. The search is scoped to this rootView's
      // descendants, so the two layouts do not interfere.
      id = ViewIds.transferButton;
      View buttonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisabled == null) {
        break missingId;
      }
      ViewGenericWhiteButtonDisabledBinding binding_buttonDisabled = ViewGenericWhiteButtonDisabledBinding.bind(buttonDisabled);

      id = ViewIds.specialPricesTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.specialPricesIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ViewIds.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = ViewIds.pricesContainer;
      LinearLayout pricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricesContainer == null) {
        break missingId;
      }

      id = ViewIds.pricesRecycler;
      RecyclerView pricesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pricesRecycler == null) {
        break missingId;
      }

      id = ViewIds.specialPricesBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.specialPricesSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.specialPricesAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.specialPricesCurrency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = ViewIds.specialPricesNote;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.specialPricesDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.specialPricesFooter;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seventeen lookups pass. A different root type
      // throws a ClassCastException here.
      return new FragmentTransferSpecialPricesBinding((RelativeLayout) rootView, title,
          firstSection, secondSection, binding_buttonDisabled, topLayout, icon, priceLabel,
          priceValue, pricesContainer, pricesRecycler, bottomLayout, subtitle, amount, currency,
          note, divider, footer);
    }
    // Reached only by a break. If id were not a known resource, getResourceName would itself throw
    // Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
