/*
 * Binds the dialogPhoneTransferRemoveNumber layout to typed fields: a ConstraintLayout root with a
 * content layout, a scroll view and four TextViews. inflate() builds the tree from BlikLayouts and
 * passes it to bind(). bind() resolves the six children in a fixed order and builds the binding
 * only if every one is present. Fields are final and set once, so a binding instance keeps
 * referring to the views of the tree it was bound to.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import blik.BlikLayouts;
import blik.BlikIds;

public final class DialogPhoneTransferRemoveNumberBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final TextView amountText;
  public final TextView bodyText;
  public final ConstraintLayout contentLayout;
  public final TextView footerText;
  public final ScrollView scrollView;
  public final TextView titleText;

  // -- KEY VARS
  private final ConstraintLayout rootView;

    public static DialogPhoneTransferRemoveNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static DialogPhoneTransferRemoveNumberBinding inflate(
          LayoutInflater inflater,
                                                               ViewGroup parent,
          boolean attachToParent
  ) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // without adding the view; attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(BlikLayouts.dialogPhoneTransferRemoveNumber, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Private: instances come only from bind(), which passes it only views that were found, never
   * null.
   */
  private DialogPhoneTransferRemoveNumberBinding(
          ConstraintLayout rootView,
          ConstraintLayout contentLayout,
          ScrollView scrollView,
          TextView titleText,
          TextView bodyText,
          TextView amountText,
          TextView footerText
  ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.amountText = amountText;
        this.footerText = footerText;
    }

  public static DialogPhoneTransferRemoveNumberBinding bind(View rootView) {
        // Lookups run in the order content layout, scroll view, title, body, amount, footer. id is
        // overwritten before each one, so the first missing view stops the chain and is the one
        // reported.
        int id = BlikIds.removeNumberContentLayout;{
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = BlikIds.removeNumberScrollView;
                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = BlikIds.removeNumberTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = BlikIds.removeNumberBodyText;
                        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                        if (bodyText != null) {
                            id = BlikIds.removeNumberAmountText;
                            TextView amountText = ViewBindings.findChildViewById(rootView, id);
                            if (amountText != null) {
                                id = BlikIds.removeNumberFooterText;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) { return new DialogPhoneTransferRemoveNumberBinding((ConstraintLayout) rootView, contentLayout, scrollView, titleText, bodyText, amountText, footerText); }
                            } }
                    } } } }
        // Example: with title and body present but no amount text, id is
        // BlikIds.removeNumberAmountText here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
        return rootView;
    }
}
