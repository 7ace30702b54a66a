/*
 * Gives typed access to the transfer form layout under a ConstraintLayout root. Besides its own
 * text views, inputs and buttons, it holds a nested binding for the bank account section. inflate
 * builds the tree detached, attaches it on request, and calls bind. bind finds thirteen views by
 * id in order and wraps one of them with ViewBlikBankAccountBinding.bind. It fails on the first
 * missing view, naming its resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the fragmentCyveRenForm views, including a nested binding for the
 * bank account section.
 */
public final class FragmentCyveRenFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView titleText;

  public final ImageView logoImage;

  public final AmountEditText amountInput;

  public final View divider;

  /**
   * Built by passing the view found under phoneTransferBankAccount to
   * ViewBlikBankAccountBinding.bind. This field holds that nested binding object, not the raw
   * view.
   */
  public final ViewBlikBankAccountBinding bankAccountBinding;

  public final DebouncingButton continueButton;

  public final View separator;

  public final LinearLayout formLayout;

  public final TextView amountLabel;

  public final TextView recipientLabel;

  public final GenericEditText phoneInput;

  public final GenericEditText nameInput;

  public final GenericEditText messageInput;

  public final ScrollView scrollView;

  /**
   * Private, so every instance comes from bind after all lookups and the nested bind have
   * finished.
   */
  private FragmentCyveRenFormBinding(ConstraintLayout root, TextView titleText,
      ImageView logoImage, AmountEditText amountInput, View divider,
      ViewBlikBankAccountBinding bankAccountBinding, DebouncingButton continueButton,
      View separator, LinearLayout formLayout, TextView amountLabel, TextView recipientLabel,
      GenericEditText phoneInput, GenericEditText nameInput, GenericEditText messageInput,
      ScrollView scrollView) {
    this.root = root;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.amountInput = amountInput;
    this.divider = divider;
    this.bankAccountBinding = bankAccountBinding;
    this.continueButton = continueButton;
    this.separator = separator;
    this.formLayout = formLayout;
    this.amountLabel = amountLabel;
    this.recipientLabel = recipientLabel;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.messageInput = messageInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCyveRenFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyveRenFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the form's root rather than the parent. The
    // attach is done separately below.
    View root = inflater.inflate(LayoutIds.fragmentCyveRenForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyveRenFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each search, so after a break it names the view that was missing.
    missingId: {
      id = ViewIds.phoneTransferTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferAmountInput;
      AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferBankAccount;
      // Despite its name, this local holds the raw included view. The nested binding built from it
      // is the next local.
      View bankAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises propagates from
      // here, and the continue button and later views of this form are never searched.
      ViewBlikBankAccountBinding bankAccountBinding_binding = ViewBlikBankAccountBinding.bind(bankAccountBinding);

      id = ViewIds.phoneTransferContinueButton;
      DebouncingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferFormLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferAmountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferRecipientLabel;
      TextView recipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabel == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferPhoneInput;
      GenericEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferNameInput;
      GenericEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.phoneTransferMessageInput;
      GenericEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // The scroll view is found by id as a child. It is not the root, which stays the
      // ConstraintLayout cast below.
      id = ViewIds.phoneTransferScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups and the nested bind succeed. A root of
      // the wrong type is therefore reported only when every child is present.
      return new FragmentCyveRenFormBinding((ConstraintLayout) rootView, titleText,
          logoImage, amountInput, divider, bankAccountBinding_binding, continueButton, separator,
          formLayout, amountLabel, recipientLabel, phoneInput, nameInput, messageInput, scrollView);
    }
    // Turns the failed id into its resource name for the exception message. This is reached only
    // through a break, never after the nested bind has thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
