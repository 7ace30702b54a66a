/*
 * Binds the transfer input layout. inflate builds the view tree from its layout resource, and bind
 * pulls ten required children, in a fixed order, into final fields. Two of them, the transfer
 * button and the operative header, are found as plain views and wrapped in their own nested
 * bindings, so callers reach their inner views through those binding objects. contentLayout is a
 * separate child found by id, not the root itself. Any missing child aborts the bind with a
 * NullPointerException that names it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import BP.LayoutIds;
import BP.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.databinding.ViewLisboaOperativeGenericHeaderBinding;
import com.calnono.one.presentation.view.input.OperativeNumericInputView;
import com.calnono.one.presentation.view.input.country.SelectorEditText;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

public final class FragmentTransferInputBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final ScrollView scrollView;

  public final AppCompatImageView imageView;

  public final TextView label;

  public final SelectorEditText countrySelector;

  public final OperativeNumericInputView numericInput;

  public final ViewGenericWhiteButtonDisabledBinding buttonDisabled;

  public final GenericEditText genericEdit;

  public final ViewLisboaOperativeGenericHeaderBinding header;

  /**
   * Private, so a binding is created only by bind, once every child has been found.
   */
  private FragmentTransferInputBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, FrameLayout frameLayout,
      ScrollView scrollView, AppCompatImageView imageView, TextView label,
      SelectorEditText countrySelector, OperativeNumericInputView numericInput,
      ViewGenericWhiteButtonDisabledBinding buttonDisabled,
      GenericEditText genericEdit,
      ViewLisboaOperativeGenericHeaderBinding header) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.label = label;
    this.countrySelector = countrySelector;
    this.numericInput = numericInput;
    this.buttonDisabled = buttonDisabled;
    this.genericEdit = genericEdit;
    this.header = header;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTransferInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTransferInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent lets the root take the parent's
    // layout params. addView then attaches it only when asked, and bind runs the same way either
    // way. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.fragmentTransferInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransferInputBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below, with id set before each one, and the first absent view
      // ends the search. So if both the image and the label are missing, the message names
      // inputImage, because it is checked first.
      id = ViewIds.inputContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.inputScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.inputImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.inputLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.countrySelector;
      SelectorEditText countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = ViewIds.numericInput;
      OperativeNumericInputView numericInput = ViewBindings.findChildViewById(rootView, id);
      if (numericInput == null) {
        break missingId;
      }

      id = ViewIds.transferButton;
      // Fetched as a plain View and then passed to ViewGenericWhiteButtonDisabledBinding.bind. The
      // field keeps the nested binding, not the view.
      View buttonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisabled == null) {
        break missingId;
      }
      ViewGenericWhiteButtonDisabledBinding binding_buttonDisabled = ViewGenericWhiteButtonDisabledBinding.bind(buttonDisabled);

      id = ViewIds.genericEdit;
      GenericEditText genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      id = ViewIds.operativeHeader;
      // Same pattern as the button: the header view is not stored, only the binding built from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewLisboaOperativeGenericHeaderBinding binding_header = ViewLisboaOperativeGenericHeaderBinding.bind(header);

      return new FragmentTransferInputBinding((ConstraintLayout) rootView, contentLayout,
          frameLayout, scrollView, imageView, label, countrySelector, numericInput,
          binding_buttonDisabled, genericEdit, binding_header);
    }
    // id still holds the id of the failed lookup here, and getResourceName converts it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
