/*
 * Binds the orders-and-transactions details view: the root ConstraintLayout, a pelmeTor view, an
 * inner details layout and four constraint Groups. It also binds a header text with its own Flow,
 * three value/label text pairs each with a Flow, a footer text and a divider. inflate reads
 * LayoutIds.viewFundsOrdersAndTransactionsDetails and passes the root to bind. bind resolves
 * nineteen children by ID, in field order, and fails on the first one that is absent.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calnono.flame.components.view.button.PelmeTorView;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

public final class ViewFundsOrdersAndTransactionsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PelmeTorView pelmeTor;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Group balanceGroup;

  @NonNull
  public final Group ordersGroup;

  @NonNull
  public final Group transactionsGroup;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final Flow headerFlow;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final Flow firstFlow;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final Flow thirdFlow;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View divider;

  private ViewFundsOrdersAndTransactionsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PelmeTorView pelmeTor,
      @NonNull ConstraintLayout detailsLayout, @NonNull Group headerGroup,
      @NonNull Group balanceGroup, @NonNull Group ordersGroup, @NonNull Group transactionsGroup,
      @NonNull AppCompatTextView headerText, @NonNull Flow headerFlow,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView firstLabel,
      @NonNull Flow firstFlow, @NonNull AppCompatTextView secondValue,
      @NonNull AppCompatTextView secondLabel, @NonNull Flow secondFlow,
      @NonNull AppCompatTextView thirdValue, @NonNull AppCompatTextView thirdLabel,
      @NonNull Flow thirdFlow, @NonNull AppCompatTextView footerText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pelmeTor = pelmeTor;
    this.detailsLayout = detailsLayout;
    this.headerGroup = headerGroup;
    this.balanceGroup = balanceGroup;
    this.ordersGroup = ordersGroup;
    this.transactionsGroup = transactionsGroup;
    this.headerText = headerText;
    this.headerFlow = headerFlow;
    this.firstValue = firstValue;
    this.firstLabel = firstLabel;
    this.firstFlow = firstFlow;
    this.secondValue = secondValue;
    this.secondLabel = secondLabel;
    this.secondFlow = secondFlow;
    this.thirdValue = thirdValue;
    this.thirdLabel = thirdLabel;
    this.thirdFlow = thirdFlow;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ViewFundsOrdersAndTransactionsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFundsOrdersAndTransactionsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching waits for the check
    // below, so bind always gets the layout's own root.
    View root = inflater.inflate(LayoutIds.viewFundsOrdersAndTransactionsDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFundsOrdersAndTransactionsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException before any ID is checked and the missing-view message is never reached.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup writes id first, and the first null jumps past the constructor with id still
      // naming that child. For example, a layout lacking both ordersGroup and footerText reports
      // only WidgetIds.ordersGroup.
      id = WidgetIds.pelmeTor;
      PelmeTorView pelmeTor = (PelmeTorView) ViewBindings.findChildViewById(rootView, id);
      if (pelmeTor == null) {
        break missingId;
      }

      id = WidgetIds.detailsLayout;
      // Every lookup, including the ones for views that may sit inside detailsLayout, searches
      // from rootView. ViewBindings.findChildViewById checks each child subtree of rootView but
      // not rootView itself.
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = WidgetIds.headerGroup;
      Group headerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = WidgetIds.balanceGroup;
      Group balanceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (balanceGroup == null) {
        break missingId;
      }

      id = WidgetIds.ordersGroup;
      Group ordersGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (ordersGroup == null) {
        break missingId;
      }

      id = WidgetIds.transactionsGroup;
      Group transactionsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (transactionsGroup == null) {
        break missingId;
      }

      id = WidgetIds.detailsHeaderText;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = WidgetIds.detailsHeaderFlow;
      Flow headerFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (headerFlow == null) {
        break missingId;
      }

      // The three rows follow one pattern of value, label and Flow. For example, if secondLabel is
      // missing, the scan stops after firstFlow and secondValue have succeeded, and the exception
      // names WidgetIds.detailsSecondLabel's resource.
      id = WidgetIds.detailsFirstValue;
      AppCompatTextView firstValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = WidgetIds.detailsFirstLabel;
      AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = WidgetIds.detailsFirstFlow;
      Flow firstFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = WidgetIds.detailsSecondValue;
      AppCompatTextView secondValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = WidgetIds.detailsSecondLabel;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = WidgetIds.detailsSecondFlow;
      Flow secondFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = WidgetIds.detailsThirdValue;
      AppCompatTextView thirdValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = WidgetIds.detailsThirdLabel;
      AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = WidgetIds.detailsThirdFlow;
      Flow thirdFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (thirdFlow == null) {
        break missingId;
      }

      id = WidgetIds.detailsFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = WidgetIds.detailsDivider;
      // No cast is applied, so the divider lookup accepts any view class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is passed both as the root and as contentLayout, so those two fields point to the
      // same ConstraintLayout.
      return new ViewFundsOrdersAndTransactionsDetailsBinding((ConstraintLayout) rootView,
          contentLayout, pelmeTor, detailsLayout, headerGroup, balanceGroup, ordersGroup,
          transactionsGroup, headerText, headerFlow, firstValue, firstLabel, firstFlow, secondValue,
          secondLabel, secondFlow, thirdValue, thirdLabel, thirdFlow, footerText, divider);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // not a known resource, which would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
