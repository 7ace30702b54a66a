/*
 * Binds the fragmentBlikCheckCreate layout to eight typed child views under a ConstraintLayout
 * root: a form container, amount and text inputs, a spinner, a continue button, a divider and two
 * text views. inflate() builds the tree and hands it to bind(). bind() resolves the children one
 * by one in a fixed order and throws on the first one that is absent. The resulting object holds
 * only final references, so it cannot be repointed at another view tree.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;
import com.calnono.one.presentation.view.spinner.CustomSpinner;

import blik.BlikLayouts;
import blik.BlikIds;

public final class FragmentBlikCheckCreateBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final AmountEditText amountInput;
  public final DebouncingButton continueButton;
  public final View divider;
  public final AppCompatTextView hintText;
  public final AppCompatTextView labelText;
  public final LinearLayoutCompat formLayout;
  public final CustomSpinner spinner;
  public final GenericEditText textInput;

  // -- KEY VARS
  private final ConstraintLayout rootView;

    /**
     * Shortcut for inflating without a parent, so the root gets no parent layout params and is not
     * attached.
     */
    public static FragmentBlikCheckCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static FragmentBlikCheckCreateBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent
  ) {
    // parent is passed only to resolve layout params; calling with attachToParent true and a null
    // parent makes the addView below throw.
    View root = inflater.inflate(BlikLayouts.fragmentBlikCheckCreate, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Argument order follows the lookup order in bind(), not the field declaration order above.
   */
  private FragmentBlikCheckCreateBinding(
          ConstraintLayout rootView,
          LinearLayoutCompat formLayout,
          AmountEditText amountInput,
          AppCompatTextView labelText,
          DebouncingButton continueButton,
          View divider,
          CustomSpinner spinner,
          GenericEditText textInput,
          AppCompatTextView hintText
  ) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.amountInput = amountInput;
        this.labelText = labelText;
        this.continueButton = continueButton;
        this.divider = divider;
        this.spinner = spinner;
        this.textInput = textInput;
        this.hintText = hintText;
    }

  public static FragmentBlikCheckCreateBinding bind(View rootView) {
        // Lookup order: form layout, amount input, label, continue button, divider, spinner, text
        // input, hint. Each step overwrites id before searching, so on failure id names the first
        // view not found.
        int id = BlikIds.checkCreateFormLayout;{
            LinearLayoutCompat formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout != null) {
                id = BlikIds.checkCreateAmountInput;
                AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
                if (amountInput != null) {
                    id = BlikIds.checkCreateLabelText;
                    AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        id = BlikIds.checkCreateContinueButton;
                        DebouncingButton continueButton = ViewBindings.findChildViewById(rootView, id);
                        if (continueButton != null) {
                            // The same BlikIds.divider id is used by the other Blik bindings here;
                            // the lookup is scoped to this rootView, so each layout resolves its
                            // own divider.
                            id = BlikIds.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = BlikIds.checkCreateSpinner;
                                CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
                                if (spinner != null) {
                                    id = BlikIds.checkCreateTextInput;
                                    GenericEditText textInput = ViewBindings.findChildViewById(rootView, id);
                                    if (textInput != null) {
                                        id = BlikIds.checkCreateHintText;
                                        AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
                                        if (hintText != null) { return new FragmentBlikCheckCreateBinding((ConstraintLayout) rootView, formLayout, amountInput, labelText, continueButton, divider, spinner, textInput, hintText); }
                                    } }
                            } } }
                } } }
        // Example: if the spinner is missing, id is BlikIds.checkCreateSpinner at this point and
        // the exception message names that resource; later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
        return rootView;
    }
}
