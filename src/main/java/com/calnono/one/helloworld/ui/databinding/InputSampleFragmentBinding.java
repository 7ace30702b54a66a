/*
 * Binds the largest layout here: a ScrollView root with fifteen typed descendant views. These are
 * four amount fields, a selector, a mask input, a button, four generic inputs, two IBAN-class
 * inputs, a password input and a numeric input view. Both inflate overloads end in bind. bind
 * checks the ids one at a time in field order, and only when every one is found does it call the
 * private constructor. A missing view stops the checks at once and throws with that view's
 * resource name, so later ids are never looked up.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.OperativeNumericInputView;
import com.calnono.one.presentation.view.input.country.SelectorEditText;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.iban.IbanEditText;
import com.calnono.one.presentation.view.input.mask.MaskEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;
import com.calnono.one.presentation.view.input.password.PasswordEditText;

public final class InputSampleFragmentBinding implements ViewBinding {
  /**
   * Set by bind from the cast root and only ever returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AmountEditText amountFourth;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final AmountEditText amountSecond;

  @NonNull
  public final AmountEditText amountThird;

  @NonNull
  public final SelectorEditText countrySelector;

  @NonNull
  public final GenericEditText firstInput;

  @NonNull
  public final MaskEditText maskInput;

  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final GenericEditText secondInput;

  @NonNull
  public final GenericEditText thirdInput;

  @NonNull
  public final GenericEditText fourthInput;

  @NonNull
  public final IbanEditText firstVelriNia;

  @NonNull
  public final IbanEditText secondVelriNia;

  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final OperativeNumericInputView numericInput;

  /**
   * The argument order matches the field order and the lookup order in bind. Adding a view means
   * adding it in all three places.
   */
  private InputSampleFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AmountEditText amountFourth, @NonNull AmountEditText amountInput,
      @NonNull AmountEditText amountSecond, @NonNull AmountEditText amountThird,
      @NonNull SelectorEditText countrySelector, @NonNull GenericEditText firstInput,
      @NonNull MaskEditText maskInput, @NonNull DebouncingButton button,
      @NonNull GenericEditText secondInput, @NonNull GenericEditText thirdInput,
      @NonNull GenericEditText fourthInput, @NonNull IbanEditText firstVelriNia,
      @NonNull IbanEditText secondVelriNia, @NonNull PasswordEditText passwordInput,
      @NonNull OperativeNumericInputView numericInput) {
    this.rootView = rootView;
    this.amountFourth = amountFourth;
    this.amountInput = amountInput;
    this.amountSecond = amountSecond;
    this.amountThird = amountThird;
    this.countrySelector = countrySelector;
    this.firstInput = firstInput;
    this.maskInput = maskInput;
    this.button = button;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstVelriNia = firstVelriNia;
    this.secondVelriNia = secondVelriNia;
    this.passwordInput = passwordInput;
    this.numericInput = numericInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns this layout's root rather than parent. The
    // parent only shapes the root's layout params.
    View root = inflater.inflate(ResourceIds.input_sample_fragment, parent, false);
    // When the flag is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any inflater, provided it was inflated from this layout.
   */
  @NonNull
  public static InputSampleFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each lookup writes its id first, then breaks on null. The id therefore always names the view
    // that failed. Example: if amountFourth through button exist but secondInput does not, id is
    // input_sample_second_input after the break.
    missingId: {
      id = ViewIds.input_sample_amount_fourth;
      // amountFourth is the first field checked, even though other amount fields follow it by
      // name. The check order is the field order, not the name order.
      AmountEditText amountFourth = ViewBindings.findChildViewById(rootView, id);
      if (amountFourth == null) {
        break missingId;
      }

      id = ViewIds.input_sample_amount_input;
      AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_amount_second;
      AmountEditText amountSecond = ViewBindings.findChildViewById(rootView, id);
      if (amountSecond == null) {
        break missingId;
      }

      id = ViewIds.input_sample_amount_third;
      AmountEditText amountThird = ViewBindings.findChildViewById(rootView, id);
      if (amountThird == null) {
        break missingId;
      }

      id = ViewIds.input_sample_country_selector;
      SelectorEditText countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = ViewIds.input_sample_first_input;
      GenericEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_mask_input;
      MaskEditText maskInput = ViewBindings.findChildViewById(rootView, id);
      if (maskInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_button;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.input_sample_second_input;
      GenericEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_third_input;
      GenericEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_fourth_input;
      GenericEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_first_iban_input;
      // firstVelriNia is filled from the input_sample_first_iban_input id and typed as
      // IbanEditText. A different view class under that id throws ClassCastException here.
      IbanEditText firstVelriNia = ViewBindings.findChildViewById(rootView, id);
      if (firstVelriNia == null) {
        break missingId;
      }

      id = ViewIds.input_sample_second_iban_input;
      IbanEditText secondVelriNia = ViewBindings.findChildViewById(rootView, id);
      if (secondVelriNia == null) {
        break missingId;
      }

      id = ViewIds.input_sample_password_input;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.input_sample_numeric_input;
      OperativeNumericInputView numericInput = ViewBindings.findChildViewById(rootView, id);
      if (numericInput == null) {
        break missingId;
      }

      // Runs only after all fifteen references are non-null. The ScrollView cast throws
      // ClassCastException if the root has another type.
      return new InputSampleFragmentBinding((ScrollView) rootView, amountFourth, amountInput,
          amountSecond, amountThird, countrySelector, firstInput, maskInput, button,
          secondInput, thirdInput, fourthInput, firstVelriNia, secondVelriNia, passwordInput,
          numericInput);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
