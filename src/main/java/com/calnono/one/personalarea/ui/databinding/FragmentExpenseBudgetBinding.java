/*
 * Binds the expense budget fragment layout to ten typed views under a ConstraintLayout root. These
 * are a DebouncingButton save button, an AmountEditText with two labels, a SeekBar with a
 * percentage text, a chart FrameLayout, a Lottie loading animation and two plain divider Views.
 * inflate builds the tree and passes it to bind. bind resolves the children in a fixed order and
 * either builds the binding or throws an error naming the first missing ID. Fields are final and
 * set once, so each inflated tree needs its own binding.
 */
package com.calnono.one.personalarea.ui.databinding;

import personalarearesources.LayoutIds;
import personalarearesources.PersonalAreaViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class FragmentExpenseBudgetBinding implements ViewBinding {
  /**
   * This is the same object bind received, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final DebouncingButton saveButton;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final SeekBar budgetSlider;

  @NonNull
  public final FrameLayout chartContainer;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; bottomDivider
   * works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView limitLabel;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameters follow bind's lookup order, not field order. Three TextViews and two Views sit
   * among them, so a swap compiles yet binds the wrong field.
   */
  private FragmentExpenseBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton saveButton, @NonNull AmountEditText amountInput,
      @NonNull TextView amountLabel, @NonNull TextView limitLabel, @NonNull SeekBar budgetSlider,
      @NonNull TextView percentageText, @NonNull View divider,
      @NonNull FrameLayout chartContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.saveButton = saveButton;
    this.amountInput = amountInput;
    this.budgetSlider = budgetSlider;
    this.chartContainer = chartContainer;
    this.divider = divider;
    this.loadingAnimation = loadingAnimation;
    this.limitLabel = limitLabel;
    this.percentageText = percentageText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent to produce layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(LayoutIds.fragmentExpenseBudget, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so it
      // remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseBudgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups begin with the save button. If both amountInput and bottomDivider are missing,
      // amountInput's ID is reported, since it is reached first.
      id = PersonalAreaViewIds.saveButton;
      DebouncingButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.amountInput;
      AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.limitLabel;
      TextView limitLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitLabel == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.budgetSlider;
      // A view with this ID that is not a SeekBar fails with ClassCastException at this assignment
      // rather than breaking out.
      SeekBar budgetSlider = ViewBindings.findChildViewById(rootView, id);
      if (budgetSlider == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.chartContainer;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups succeed.
      return new FragmentExpenseBudgetBinding((ConstraintLayout) rootView, saveButton, amountInput,
          amountLabel, limitLabel, budgetSlider, percentageText, divider, chartContainer,
          loadingAnimation, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message carries the full resource name of the
    // first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
