/*
 * Holds typed references to the texts, inputs, amount fields, option group, button and header of
 * one inflated layout. The inflate methods build the view tree and pass its root to bind. bind
 * finds each required child by ID, stops at the first one missing, and wraps the button and header
 * children in their own bindings before calling the private constructor. All fields are final, so
 * an instance never changes after bind returns.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.view.group.SelectableContainerGroup;
import com.calnono.one.presentation.view.input.SelectableTextInput;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

/**
 * Binding for the fragment_partial_amortization_type layout.
 */
public final class FragmentDalroTorTypeBinding implements ViewBinding {
  private final RelativeLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final SelectableTextInput typeInput;

  public final FrameLayout container;

  public final SelectableTextInput secondaryInput;

  public final SelectableContainerGroup optionsGroup;

  public final AmountEditText amountInput;

  /**
   * A binding for the included button layout, not a bare view; reach the button's own children
   * through it.
   */
  public final ViewGenericWhiteButtonDisabledBinding continueButton;

  public final AmountEditText secondAmountInput;

  public final ViewLoanHeaderBinding header;

  /**
   * With no parent the inflater has nothing to build layout parameters from, and the caller must
   * add the returned root to a hierarchy itself.
   */
  public static FragmentDalroTorTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws a NullPointerException.
   */
  public static FragmentDalroTorTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout's own root rather than
    // parent, so bind receives the right view; attaching is done separately just below.
    View root = inflater.inflate(LayoutIds.fragment_partial_amortization_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentDalroTorTypeBinding(RelativeLayout root, TextView titleText,
      TextView subtitleText, TextView hintText, SelectableTextInput typeInput, FrameLayout container,
      SelectableTextInput secondaryInput, SelectableContainerGroup optionsGroup,
      AmountEditText amountInput, ViewGenericWhiteButtonDisabledBinding continueButton,
      AmountEditText secondAmountInput, ViewLoanHeaderBinding header) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.typeInput = typeInput;
    this.container = container;
    this.secondaryInput = secondaryInput;
    this.optionsGroup = optionsGroup;
    this.amountInput = amountInput;
    this.continueButton = continueButton;
    this.secondAmountInput = secondAmountInput;
    this.header = header;
  }

  /**
   * Checks children in a fixed order, reusing id so the error path names whichever ID was assigned
   * last. The first absent view throws and later IDs are never checked. For example, if typeHint
   * is missing, typeTitle and typeSubtitle are found, then the message names typeHint's resource.
   */
  public static FragmentDalroTorTypeBinding bind(View rootView) {
    int id = ViewIds.typeTitle;
    // The cast assumes this ID marks a TextView; a view of another type fails with
    // ClassCastException before the null check.
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      // getResourceName turns the numeric ID into its readable package:type/entry name for the
      // message.
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.typeSubtitle;
    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.typeHint;
    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.typeInput;
    SelectableTextInput typeInput = (SelectableTextInput) ViewBindings.findChildViewById(rootView, id);
    if (typeInput == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.inputContainer;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.secondaryInput;
    SelectableTextInput secondaryInput = (SelectableTextInput) ViewBindings.findChildViewById(rootView, id);
    if (secondaryInput == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.optionsGroup;
    SelectableContainerGroup optionsGroup = (SelectableContainerGroup) ViewBindings.findChildViewById(rootView, id);
    if (optionsGroup == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.amountInput;
    AmountEditText amountInput = (AmountEditText) ViewBindings.findChildViewById(rootView, id);
    if (amountInput == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.actionButton;
    // Kept as a plain View because it is only the root handed to the nested button binding after
    // the null check.
    View continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    ViewGenericWhiteButtonDisabledBinding continueButtonBinding = ViewGenericWhiteButtonDisabledBinding.bind(continueButton);
    id = ViewIds.secondAmountInput;
    AmountEditText secondAmountInput = (AmountEditText) ViewBindings.findChildViewById(rootView, id);
    if (secondAmountInput == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.loanHeader;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    // Same pattern for the header include: find its root, check it, then bind its children.
    ViewLoanHeaderBinding headerBinding = ViewLoanHeaderBinding.bind(header);
    // Requires the layout's top-level element to be a RelativeLayout; any other type throws
    // ClassCastException here.
    return new FragmentDalroTorTypeBinding((RelativeLayout) rootView, titleText,
        subtitleText, hintText, typeInput, container, secondaryInput, optionsGroup, amountInput,
        continueButtonBinding, secondAmountInput, headerBinding);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
