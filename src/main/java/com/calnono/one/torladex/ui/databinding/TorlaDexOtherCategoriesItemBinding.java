/*
 * Binds the views of an item layout that is inflated straight into a caller-supplied parent, so
 * the parent, not a new root, becomes the binding's root. inflate adds the layout's views to
 * parent and then runs bind on parent itself. bind can also be called on any view whose subtree
 * already holds these views. It looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.calnono.one.torladex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.flame.components.view.bar.ScopeBarView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class TorlaDexOtherCategoriesItemBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever view bind received. With
   * inflate it is the caller's parent, and no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * A ConstraintLayout Barrier, like valueBarrier below, is part of the view hierarchy and found
   * by id, so the layout must declare it like any visible child.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final Barrier valueBarrier;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ScopeBarView scopeBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Private so instances come only from bind. Several parameters share the TextView, Barrier or
   * View types, so the argument order in bind must follow this list; a swap still compiles.
   */
  private TorlaDexOtherCategoriesItemBinding(@NonNull View rootView,
      @NonNull TextView categoryName, @NonNull Barrier nameBarrier,
      @NonNull ImageView categoryIcon, @NonNull Barrier valueBarrier, @NonNull TextView valueText,
      @NonNull TextView percentageText, @NonNull ScopeBarView scopeBar, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TextView amountText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.nameBarrier = nameBarrier;
    this.categoryIcon = categoryIcon;
    this.valueBarrier = valueBarrier;
    this.valueText = valueText;
    this.percentageText = percentageText;
    this.scopeBar = scopeBar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.amountText = amountText;
    this.container = container;
  }

  /**
   * Returns what bind received. After inflate this is the parent passed in, which also keeps any
   * children it had before.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: parent is required and always receives the inflated views.
   */
  @NonNull
  public static TorlaDexOtherCategoriesItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with the parameter name as message, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not kept
    // because the lookups below search parent directly.
    inflater.inflate(Layouts.financial_health_other_categories_item, parent);
    return bind(parent);
  }

  /**
   * Fails on the first missing child in the order below. For example, if category_item_name is
   * found but category_item_name_barrier is not, id is left at Ids.category_item_name_barrier and
   * that name is reported, with later views unchecked.
   */
  @NonNull
  public static TorlaDexOtherCategoriesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.category_item_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = Ids.category_item_name_barrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = Ids.category_item_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = Ids.category_item_value_barrier;
      Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueBarrier == null) {
        break missingId;
      }

      id = Ids.category_item_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = Ids.category_item_percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = Ids.category_item_scope_bar;
      ScopeBarView scopeBar = ViewBindings.findChildViewById(rootView, id);
      if (scopeBar == null) {
        break missingId;
      }

      id = Ids.category_item_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = Ids.category_item_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = Ids.category_item_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = Ids.category_item_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView is stored as given, so bind accepts any View type and never throws
      // ClassCastException.
      return new TorlaDexOtherCategoriesItemBinding(rootView, categoryName, nameBarrier,
          categoryIcon, valueBarrier, valueText, percentageText, scopeBar, topDivider,
          bottomDivider, amountText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
