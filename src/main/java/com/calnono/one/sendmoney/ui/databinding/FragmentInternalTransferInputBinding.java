/*
 * Holds typed references to the views of the internal-transfer input screen so callers reach them
 * without their own lookups. The inflate overloads build the tree from
 * LayoutIds.fragmentInternalTransferInput and pass its root to bind. bind resolves fifteen
 * children by id in a fixed order and builds an instance only when every lookup succeeds. Three of
 * those children are wrapped in other binding classes through their bind methods rather than kept
 * as plain views. The first id not found ends binding with a NullPointerException that names it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;
import com.calnono.one.presentation.databinding.ViewLisboaOperativeGenericHeaderBinding;
import com.calnono.one.presentation.databinding.ViewLisboaPeriodicTransferBinding;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.input.CustomTextField;
import com.calnono.one.presentation.view.input.NumericEditText;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

/**
 * Final with a private constructor, so instances come only from bind, directly or through inflate,
 * and the public fields cannot be reassigned afterwards.
 */
public final class FragmentInternalTransferInputBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and bind casts it to ConstraintLayout only after
   * all fifteen lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final TextInputLayout inputLayout;

  public final EditText editText;

  public final ImageLabelLayout imageLabel;

  public final FrameLayout frameLayout;

  public final NumericEditText numericEditText;

  public final CustomTextField customTextField;

  /**
   * Built by ViewGenericWhiteButtonDisabledBinding.bind from the child with id transferButton, so
   * its inner views are reached through it instead of through new lookups here.
   */
  public final ViewGenericWhiteButtonDisabledBinding disabledButtonBinding;

  public final EditText secondEditText;

  public final TextInputLayout secondInputLayout;

  /**
   * Built the same way from the transferHeader child.
   */
  public final ViewLisboaOperativeGenericHeaderBinding headerBinding;

  public final ImageLabelLayout secondImageLabel;

  public final TextView textView;

  public final ScrollView scrollView;

  public final CustomTabComponent tabComponent;

  public final ViewLisboaPeriodicTransferBinding periodicTransferBinding;

  /**
   * Called only from bind, after each looked-up child has passed its null check; it stores the
   * arguments with no further checks.
   */
  private FragmentInternalTransferInputBinding(ConstraintLayout rootView,
      TextInputLayout inputLayout, EditText editText,
      ImageLabelLayout imageLabel, FrameLayout frameLayout,
      NumericEditText numericEditText, CustomTextField customTextField,
      ViewGenericWhiteButtonDisabledBinding disabledButtonBinding,
      EditText secondEditText, TextInputLayout secondInputLayout,
      ViewLisboaOperativeGenericHeaderBinding headerBinding,
      ImageLabelLayout secondImageLabel, TextView textView,
      ScrollView scrollView, CustomTabComponent tabComponent,
      ViewLisboaPeriodicTransferBinding periodicTransferBinding) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.imageLabel = imageLabel;
    this.frameLayout = frameLayout;
    this.numericEditText = numericEditText;
    this.customTextField = customTextField;
    this.disabledButtonBinding = disabledButtonBinding;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.headerBinding = headerBinding;
    this.secondImageLabel = secondImageLabel;
    this.textView = textView;
    this.scrollView = scrollView;
    this.tabComponent = tabComponent;
    this.periodicTransferBinding = periodicTransferBinding;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, and
   * nothing is attached; the caller must add the returned root to a container.
   */
  public static FragmentInternalTransferInputBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach false lets LayoutParams come from parent while this method
   * decides attachment; attachToParent true requires a non-null parent, since addView is then
   * called on it.
   */
  public static FragmentInternalTransferInputBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentInternalTransferInput, parent, false);
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id assignment must come before its search, because the failure path reads id after the
   * block; moving a lookup above its assignment would make the message name the previous view.
   * ViewBindings.findChildViewById searches the root's children, not the root itself. Example: if
   * transferEditText is absent, inputLayout is found, id then holds transferEditText, the null
   * check breaks out, and the message names transferEditText. A found view of another class fails
   * at its typed assignment with ClassCastException instead.
   */
  public static FragmentInternalTransferInputBinding bind(View rootView) {
    // A missing child view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.transferInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.transferEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.transferImageLabel;
      ImageLabelLayout imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = ViewIds.transferFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.transferNumericEditText;
      NumericEditText numericEditText = ViewBindings.findChildViewById(rootView, id);
      if (numericEditText == null) {
        break missingId;
      }

      id = ViewIds.transferTextField;
      CustomTextField customTextField = ViewBindings.findChildViewById(rootView, id);
      if (customTextField == null) {
        break missingId;
      }

      id = ViewIds.transferButton;
      View disabledButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledButton == null) {
        break missingId;
      }
      // Bound only after the presence check, so the nested bind never receives null; any exception
      // it throws passes out of this method unchanged.
      ViewGenericWhiteButtonDisabledBinding disabledButtonBinding = ViewGenericWhiteButtonDisabledBinding.bind(disabledButton);

      id = ViewIds.transferSecondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.transferSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.transferHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewLisboaOperativeGenericHeaderBinding headerBinding = ViewLisboaOperativeGenericHeaderBinding.bind(header);

      id = ViewIds.transferSecondImageLabel;
      ImageLabelLayout secondImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondImageLabel == null) {
        break missingId;
      }

      id = ViewIds.transferTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.transferScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.transferTabComponent;
      CustomTabComponent tabComponent = ViewBindings.findChildViewById(rootView, id);
      if (tabComponent == null) {
        break missingId;
      }

      id = ViewIds.transferPeriodicTransfer;
      View periodicTransfer = ViewBindings.findChildViewById(rootView, id);
      if (periodicTransfer == null) {
        break missingId;
      }
      ViewLisboaPeriodicTransferBinding periodicTransferBinding = ViewLisboaPeriodicTransferBinding.bind(periodicTransfer);

      // A wrong root type surfaces only here, after every child has been found.
      return new FragmentInternalTransferInputBinding((ConstraintLayout) rootView, inputLayout,
          editText, imageLabel, frameLayout, numericEditText, customTextField,
          disabledButtonBinding, secondEditText, secondInputLayout, headerBinding, secondImageLabel,
          textView, scrollView, tabComponent, periodicTransferBinding);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
