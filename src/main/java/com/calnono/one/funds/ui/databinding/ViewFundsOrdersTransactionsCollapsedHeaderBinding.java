/*
 * Binds a collapsed header made of a title text and a OneProductTransactionsHeaderButtonsView,
 * both added into a caller-supplied container. inflate attaches
 * LayoutIds.viewFundsOrdersTransactionsCollapsedHeader to the parent and binds the parent, so
 * getRoot() is that parent. bind can also be called on any view that already holds both children.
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

public final class ViewFundsOrdersTransactionsCollapsedHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final OneProductTransactionsHeaderButtonsView headerButtons;

  private ViewFundsOrdersTransactionsCollapsedHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull OneProductTransactionsHeaderButtonsView headerButtons) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerButtons = headerButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundsOrdersTransactionsCollapsedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // WidgetIds.headerTitle is the same ID the expanded header binding looks up. If both layouts
      // sit under one rootView, the search returns whichever match it meets first.
      id = WidgetIds.headerTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked after the title, so a container missing both children reports the title's ID.
      id = WidgetIds.collapsedHeaderButtons;
      OneProductTransactionsHeaderButtonsView headerButtons =
          (OneProductTransactionsHeaderButtonsView) ViewBindings.findChildViewById(rootView, id);
      if (headerButtons == null) {
        break missingId;
      }

      return new ViewFundsOrdersTransactionsCollapsedHeaderBinding(rootView, titleText, headerButtons);
    }
    // id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into the given parent and binds the parent.
   */
  @NonNull
  public static ViewFundsOrdersTransactionsCollapsedHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here by name before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the content to the parent. bind then runs
    // on the parent, so the children must end up beneath it.
    inflater.inflate(LayoutIds.viewFundsOrdersTransactionsCollapsedHeader, parent);
    return bind(parent);
  }
}
