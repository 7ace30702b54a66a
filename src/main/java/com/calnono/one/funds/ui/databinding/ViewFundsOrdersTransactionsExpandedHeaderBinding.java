/*
 * Binds an expanded header with a title, a subtitle and a OneProductTransactionsHeaderButtonsView,
 * inflated into a caller's container. inflate attaches
 * LayoutIds.viewFundsOrdersTransactionsExpandedHeader to parent and passes parent to bind. bind
 * finds the three children beneath it in the order title, subtitle, buttons, and throws naming the
 * first one missing. getRoot() returns the container, not a view from the layout.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderButtonsView;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

public final class ViewFundsOrdersTransactionsExpandedHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final OneProductTransactionsHeaderButtonsView headerButtons;

  private ViewFundsOrdersTransactionsExpandedHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull OneProductTransactionsHeaderButtonsView headerButtons) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerButtons = headerButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundsOrdersTransactionsExpandedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The collapsed header binding looks up this same ID, so under a shared rootView the first
      // match found is the one bound.
      id = WidgetIds.headerTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Required: a container that has a title and buttons but no view with
      // WidgetIds.headerSubtitle fails here, and the exception names headerSubtitle's resource.
      id = WidgetIds.headerSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = WidgetIds.expandedHeaderButtons;
      OneProductTransactionsHeaderButtonsView headerButtons =
          (OneProductTransactionsHeaderButtonsView) ViewBindings.findChildViewById(rootView, id);
      if (headerButtons == null) {
        break missingId;
      }

      return new ViewFundsOrdersTransactionsExpandedHeaderBinding(rootView, titleText, subtitleText,
          headerButtons);
    }
    // The message is built from id as left by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into the given parent and binds the parent.
   */
  @NonNull
  public static ViewFundsOrdersTransactionsExpandedHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate call attach the content, and the parent then becomes
    // the binding's root.
    inflater.inflate(LayoutIds.viewFundsOrdersTransactionsExpandedHeader, parent);
    return bind(parent);
  }
}
