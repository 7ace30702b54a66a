/*
 * Binds the views of a header item layout whose root is a ConstraintLayout holding an icon, a
 * divider and a title. Both inflate overloads end in bind, which looks up each child by id and
 * throws a NullPointerException naming the first one missing. contentContainer is the root itself
 * rather than a looked-up child.
 */
package com.calnono.one.torladex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class TorlaDexUnaccountedTransactionHeaderItemBinding implements ViewBinding {
  /**
   * Same instance as contentContainer, since bind derives both from the one rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  private TorlaDexUnaccountedTransactionHeaderItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer,
      @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexUnaccountedTransactionHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexUnaccountedTransactionHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added by addView
    // below when asked, and that call throws NullPointerException if parent is null.
    View root = inflater.inflate(Layouts.financial_health_unaccounted_transaction_header_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexUnaccountedTransactionHeaderItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.header_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens between lookups. A root missing header_icon reports that id. A root
      // that has the icon and divider but is not a ConstraintLayout throws ClassCastException
      // here, before header_title_text is checked.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = Ids.header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TorlaDexUnaccountedTransactionHeaderItemBinding((ConstraintLayout) rootView,
          contentContainer, divider, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
