/*
 * Gives typed access to the container, texts, summary view and button of a confirmation layout.
 * inflate builds the tree and calls bind, which looks up each child by ID in order and throws a
 * NullPointerException naming the first one missing. bind also wraps the button include in its own
 * binding before building an instance whose fields never change.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonBinding;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

/**
 * Binding for the fragment_partial_amortization_confirm layout.
 */
public final class FragmentDalroTorConfirmBinding implements ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout container;

  public final TextView header;

  public final SummaryDetailView summary;

  /**
   * Nested binding of the included button layout; its children are reached through this object.
   */
  public final ViewGenericWhiteButtonBinding confirmButton;

  public final TextView footerText;

  public static FragmentDalroTorConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws from addView, so pass a parent
   * whenever attaching.
   */
  public static FragmentDalroTorConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the layout root itself, which bind needs;
    // attaching happens separately.
    View root = inflater.inflate(LayoutIds.fragment_partial_amortization_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDalroTorConfirmBinding(RelativeLayout root, LinearLayout container,
      TextView header, SummaryDetailView summary, ViewGenericWhiteButtonBinding confirmButton,
      TextView footerText) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.summary = summary;
    this.confirmButton = confirmButton;
    this.footerText = footerText;
  }

  /**
   * Order matters only for errors: if several views are missing, only the first in this sequence
   * is reported.
   */
  public static FragmentDalroTorConfirmBinding bind(View rootView) {
    int id = ViewIds.confirmContainer;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.headerText;
    TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.confirmSummary;
    SummaryDetailView summary = (SummaryDetailView) ViewBindings.findChildViewById(rootView, id);
    if (summary == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    // The same actionButton ID is used in the type layout; each lookup searches only under its own
    // rootView, so the two screens do not interfere.
    id = ViewIds.actionButton;
    View confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    ViewGenericWhiteButtonBinding confirmButtonBinding = ViewGenericWhiteButtonBinding.bind(confirmButton);
    id = ViewIds.footerText;
    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    // Requires the top-level element to be a RelativeLayout, else ClassCastException is thrown
    // after every child was found.
    return new FragmentDalroTorConfirmBinding((RelativeLayout) rootView,
        container, header, summary, confirmButtonBinding, footerText);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
