/*
 * Binds a filter layout whose ConstraintLayout root holds eight chip views, a Flow helper, an
 * action link and a separator. inflate builds the layout detached, optionally adds it to a parent,
 * and passes the root to bind. bind checks each required child in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. On success every field refers
 * to a view inside the same root.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView;
import com.calnono.flame.components.view.v2.chip.FlameChipView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewCardProductTransactionsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlameActionLinkView actionLink;

  @NonNull
  public final FlameChipView chip1;

  @NonNull
  public final FlameChipView chip2;

  @NonNull
  public final FlameChipView chip3;

  @NonNull
  public final FlameChipView chip4;

  @NonNull
  public final FlameChipView chip5;

  @NonNull
  public final FlameChipView chip6;

  @NonNull
  public final FlameChipView chip7;

  @NonNull
  public final FlameChipView chip8;

  @NonNull
  public final Flow chipFlow;

  /**
   * Set from the root by bind, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separator;

  private ViewCardProductTransactionsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlameActionLinkView actionLink, @NonNull FlameChipView chip1,
      @NonNull FlameChipView chip2, @NonNull FlameChipView chip3, @NonNull FlameChipView chip4,
      @NonNull FlameChipView chip5, @NonNull FlameChipView chip6, @NonNull FlameChipView chip7,
      @NonNull FlameChipView chip8, @NonNull Flow chipFlow, @NonNull ConstraintLayout contentLayout,
      @NonNull View separator) {
    this.rootView = rootView;
    this.actionLink = actionLink;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.chip7 = chip7;
    this.chip8 = chip8;
    this.chipFlow = chipFlow;
    this.contentLayout = contentLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardProductTransactionsFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout parameters from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardProductTransactionsFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachment happens below and needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_card_product_transactions_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardProductTransactionsFilterBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // id is overwritten before each lookup, so after a break it holds the ID that failed. The
    // lookup order, not the field order, decides which view is reported when several are missing:
    // if both chip2 and the separator are absent, the separator is reported because it is checked
    // first.
    int id;
    missingId: {
      id = ViewIds.filter_chip_1;
      FlameChipView chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = ViewIds.filter_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_2;
      FlameChipView chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_3;
      FlameChipView chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_4;
      FlameChipView chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_5;
      FlameChipView chip5 = ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_6;
      FlameChipView chip6 = ViewBindings.findChildViewById(rootView, id);
      if (chip6 == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_7;
      FlameChipView chip7 = ViewBindings.findChildViewById(rootView, id);
      if (chip7 == null) {
        break missingId;
      }

      id = ViewIds.filter_action_link;
      FlameActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_8;
      FlameChipView chip8 = ViewBindings.findChildViewById(rootView, id);
      if (chip8 == null) {
        break missingId;
      }

      id = ViewIds.filter_chip_flow;
      Flow chipFlow = ViewBindings.findChildViewById(rootView, id);
      if (chipFlow == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with actionLink first, which differs
      // from the lookup order above.
      return new ViewCardProductTransactionsFilterBinding((ConstraintLayout) rootView, actionLink,
          chip1, chip2, chip3, chip4, chip5, chip6, chip7, chip8, chipFlow, contentLayout,
          separator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
