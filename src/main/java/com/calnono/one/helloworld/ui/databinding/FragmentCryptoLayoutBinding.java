/*
 * Maps a layout with a NestedScrollView root to typed references for three DebouncingButtons,
 * three TextView labels, one EditText and two Spinners. Callers either inflate the layout resource
 * through one of the inflate overloads or pass an already inflated root to bind directly. Both
 * routes end in bind, which resolves the nine children in a fixed order. It returns a binding only
 * when all nine are present; the first missing id is reported in a NullPointerException. The
 * resulting fields are final, so a binding always refers to the views found when it was built.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentCryptoLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DebouncingButton primaryButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final DebouncingButton secondButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final DebouncingButton thirdButton;

  @NonNull
  public final TextView thirdLabel;

  private FragmentCryptoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull DebouncingButton primaryButton, @NonNull TextView firstLabel,
      @NonNull EditText amountInput, @NonNull Spinner firstSpinner,
      @NonNull DebouncingButton secondButton, @NonNull TextView secondLabel,
      @NonNull Spinner secondSpinner, @NonNull DebouncingButton thirdButton,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstLabel = firstLabel;
    this.amountInput = amountInput;
    this.firstSpinner = firstSpinner;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.secondSpinner = secondSpinner;
    this.thirdButton = thirdButton;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so
    // callers using this overload set params themselves or add the view somewhere that supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so that the returned view is the layout root
    // itself, which bind expects. Attaching, when requested, is done separately by addView and
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_crypto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup so that a break exits with the failing id still in it. For
    // example, if the first six views are found and secondSpinner is missing, id equals
    // crypto_second_spinner when control reaches the throw, and crypto_third_button and later ids
    // are never looked up.
    missingId: {
      id = ViewIds.crypto_primary_button;
      // The lookup result is cast to the declared variable type. A view carrying this id but of
      // another class fails with ClassCastException here rather than taking the missing-view path.
      DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.crypto_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.crypto_amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.crypto_first_spinner;
      Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = ViewIds.crypto_second_button;
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.crypto_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.crypto_second_spinner;
      Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = ViewIds.crypto_third_button;
      DebouncingButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.crypto_third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // All nine lookups have succeeded when this line runs. The cast additionally requires the
      // root to be a NestedScrollView, or it throws ClassCastException.
      return new FragmentCryptoLayoutBinding((NestedScrollView) rootView, primaryButton, firstLabel,
          amountInput, firstSpinner, secondButton, secondLabel, secondSpinner, thirdButton,
          thirdLabel);
    }
    // The message uses the resource name rather than the raw integer, so the failure text
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
