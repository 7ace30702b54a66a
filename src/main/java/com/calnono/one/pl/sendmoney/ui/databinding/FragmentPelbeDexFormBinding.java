/*
 * Connects an inflated form layout, rooted in a NestedScrollView, to typed fields for thirty-two
 * named parts. These are text labels, dividers, containers, the amount, concept, reference,
 * description and notes inputs, a continue button and an included date selector. The inflate
 * overloads inflate the layout and delegate to bind, which can also take an already inflated root.
 * bind looks each part up in a fixed order, wraps the date selector's view in its own binding, and
 * calls the private constructor only after every lookup succeeds. The first missing view ends it
 * with an exception naming that view's resource.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import SG.ViewIds;
import SG.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.ui.databinding.ItemDateSelectorBinding;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.mask.MaskEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class FragmentPelbeDexFormBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView after every lookup, so a root of another type fails
   * with a ClassCastException only once all children are found.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amountLabelText;

  @NonNull
  public final TextView amountHintText;

  @NonNull
  public final TextView formTitleText;

  /**
   * Fields are flat: each view is found by searching the whole tree below the root, whichever
   * container, such as this one or headerLayout, holds it.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final View errorDivider;

  @NonNull
  public final TextView errorText;

  /**
   * Holds the binding built from the included date-selector view, not the view itself; bind
   * creates it through ItemDateSelectorBinding.bind.
   */
  @NonNull
  public final ItemDateSelectorBinding dateSelector;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final DebouncingButton continueButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView sourceAccountText;

  @NonNull
  public final TextView sourceBalanceText;

  @NonNull
  public final TextView sourceLabelText;

  @NonNull
  public final View referenceDivider;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final GenericEditText conceptInput;

  @NonNull
  public final View conceptDivider;

  @NonNull
  public final MaskEditText referenceInput;

  @NonNull
  public final GenericEditText descriptionInput;

  @NonNull
  public final GenericEditText notesInput;

  @NonNull
  public final TextView conceptLabelText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView targetLabelText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView conceptHintText;

  /**
   * The constructor is private and reached only from bind, so each of the thirty-three arguments,
   * root included, has been checked against null before it arrives.
   */
  private FragmentPelbeDexFormBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountLabelText, @NonNull TextView amountHintText,
      @NonNull TextView formTitleText, @NonNull LinearLayout formContainer,
      @NonNull AppCompatImageView infoIcon, @NonNull TextView infoText,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView labelOneText,
      @NonNull TextView labelTwoText, @NonNull TextView helperText,
      @NonNull View errorDivider, @NonNull TextView errorText,
      @NonNull ItemDateSelectorBinding dateSelector, @NonNull ImageView calendarIcon,
      @NonNull DebouncingButton continueButton, @NonNull TextView footerText,
      @NonNull TextView sourceAccountText, @NonNull TextView sourceBalanceText,
      @NonNull TextView sourceLabelText, @NonNull View referenceDivider,
      @NonNull ConstraintLayout amountLayout, @NonNull AmountEditText amountInput,
      @NonNull GenericEditText conceptInput, @NonNull View conceptDivider,
      @NonNull MaskEditText referenceInput, @NonNull GenericEditText descriptionInput,
      @NonNull GenericEditText notesInput, @NonNull TextView conceptLabelText,
      @NonNull View separator, @NonNull TextView targetLabelText, @NonNull View divider,
      @NonNull TextView conceptHintText) {
    this.rootView = rootView;
    this.amountLabelText = amountLabelText;
    this.amountHintText = amountHintText;
    this.formTitleText = formTitleText;
    this.formContainer = formContainer;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.headerLayout = headerLayout;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.helperText = helperText;
    this.errorDivider = errorDivider;
    this.errorText = errorText;
    this.dateSelector = dateSelector;
    this.calendarIcon = calendarIcon;
    this.continueButton = continueButton;
    this.footerText = footerText;
    this.sourceAccountText = sourceAccountText;
    this.sourceBalanceText = sourceBalanceText;
    this.sourceLabelText = sourceLabelText;
    this.referenceDivider = referenceDivider;
    this.amountLayout = amountLayout;
    this.amountInput = amountInput;
    this.conceptInput = conceptInput;
    this.conceptDivider = conceptDivider;
    this.referenceInput = referenceInput;
    this.descriptionInput = descriptionInput;
    this.notesInput = notesInput;
    this.conceptLabelText = conceptLabelText;
    this.separator = separator;
    this.targetLabelText = targetLabelText;
    this.divider = divider;
    this.conceptHintText = conceptHintText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelbeDexFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelbeDexFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout parameters only. Attaching is a separate
    // addView when attachToParent is true, and that step throws a NullPointerException if parent
    // is null.
    View root = inflater.inflate(LayoutIds.formLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelbeDexFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // The block is left either by the return at its end or by a break at the first null lookup,
    // which leaves id holding that view's ID for the message below. For example, if the first
    // eleven views are found but errorText is not, id is ViewIds.errorText and none of the twenty
    // views after it are searched.
    missingId: {
      id = ViewIds.amountLabelText;
      // ViewBindings.findChildViewById checks the root's children in order and searches each
      // subtree, so the root itself never matches. If an ID appears more than once below the root,
      // the first match in child order is taken.
      TextView amountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelText == null) {
        break missingId;
      }

      id = ViewIds.amountHintText;
      TextView amountHintText = ViewBindings.findChildViewById(rootView, id);
      if (amountHintText == null) {
        break missingId;
      }

      id = ViewIds.formTitleText;
      TextView formTitleText = ViewBindings.findChildViewById(rootView, id);
      if (formTitleText == null) {
        break missingId;
      }

      id = ViewIds.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ViewIds.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.labelOneText;
      TextView labelOneText = ViewBindings.findChildViewById(rootView, id);
      if (labelOneText == null) {
        break missingId;
      }

      id = ViewIds.labelTwoText;
      TextView labelTwoText = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoText == null) {
        break missingId;
      }

      id = ViewIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.errorDivider;
      View errorDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.dateSelector;
      // Found as a plain View because only its presence is checked here; its inner views are left
      // to the nested binding.
      View dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }
      // Called inside the block right after the null check. If the nested bind throws, that
      // exception leaves this method unchanged and the id-based message below is not built.
      ItemDateSelectorBinding binding_dateSelector = ItemDateSelectorBinding.bind(dateSelector);

      // Reached only after the nested date-selector bind returns, so a missing calendarIcon is
      // reported only once that binding has been built.
      id = ViewIds.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = ViewIds.continueButton;
      DebouncingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.sourceAccountText;
      TextView sourceAccountText = ViewBindings.findChildViewById(rootView, id);
      if (sourceAccountText == null) {
        break missingId;
      }

      id = ViewIds.sourceBalanceText;
      TextView sourceBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceBalanceText == null) {
        break missingId;
      }

      id = ViewIds.sourceLabelText;
      TextView sourceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabelText == null) {
        break missingId;
      }

      id = ViewIds.referenceDivider;
      View referenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (referenceDivider == null) {
        break missingId;
      }

      id = ViewIds.amountLayout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = ViewIds.amountInput;
      // Each lookup result is assigned to its declared type without a check. A view with the right
      // ID but another class therefore fails with a ClassCastException rather than the
      // missing-view message.
      AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.conceptInput;
      GenericEditText conceptInput = ViewBindings.findChildViewById(rootView, id);
      if (conceptInput == null) {
        break missingId;
      }

      id = ViewIds.conceptDivider;
      View conceptDivider = ViewBindings.findChildViewById(rootView, id);
      if (conceptDivider == null) {
        break missingId;
      }

      id = ViewIds.referenceInput;
      MaskEditText referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }

      id = ViewIds.descriptionInput;
      GenericEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = ViewIds.notesInput;
      GenericEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = ViewIds.conceptLabelText;
      TextView conceptLabelText = ViewBindings.findChildViewById(rootView, id);
      if (conceptLabelText == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.targetLabelText;
      TextView targetLabelText = ViewBindings.findChildViewById(rootView, id);
      if (targetLabelText == null) {
        break missingId;
      }

      // ViewIds.divider is the same ID constant the other bindings in this package use; here it is
      // searched only below this form's root.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.conceptHintText;
      TextView conceptHintText = ViewBindings.findChildViewById(rootView, id);
      if (conceptHintText == null) {
        break missingId;
      }

      // The root cast comes after all thirty-two lookups, so a missing child is reported before a
      // wrong root type is noticed.
      return new FragmentPelbeDexFormBinding((NestedScrollView) rootView, amountLabelText,
          amountHintText, formTitleText, formContainer, infoIcon, infoText, headerLayout,
          labelOneText, labelTwoText, helperText, errorDivider, errorText, binding_dateSelector,
          calendarIcon, continueButton, footerText, sourceAccountText, sourceBalanceText,
          sourceLabelText, referenceDivider, amountLayout, amountInput, conceptInput,
          conceptDivider, referenceInput, descriptionInput, notesInput, conceptLabelText,
          separator, targetLabelText, divider, conceptHintText);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException when id is not a
    // known resource, and that exception replaces the missing-view message. The String reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
