/*
 * Holds typed references to the views of the transfer input layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves each required child by ID below the root. It either builds the binding with every
 * reference filled in or throws naming the first ID it could not find. No state exists beyond the
 * final view references, which the constructor sets once.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.calnono.flame.components.view.tab.SegmentedControlView;
import com.calnono.one.components.view.button.OneCheckBox;
import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.components.view.cardview.OneSelectAccountsCardView;
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView;
import com.calnono.one.components.view.input.date.OneInputDateView;
import com.calnono.one.components.view.input.regular.OneInputRegularView;
import com.calnono.one.components.view.input.select.OneInputSelectView;
import com.calnono.one.components.view.textview.OneLabelView;

/**
 * Implements ViewBinding so generic code can accept any of these bindings and reach the layout
 * through getRoot.
 */
public final class TransferOneInputFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a layout whose top
   * view is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneCheckBox checkBox;

  /**
   * Unlike contentLayout, this is found by ID below the root, so it is a separate nested layout
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child; changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final OneSelectAccountsCardView accountsCardView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final OneInputDateView firstDateInput;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final OneInputSelectView firstSelectInput;

  @NonNull
  public final OneInputDateView secondDateInput;

  @NonNull
  public final OneInputSelectView secondSelectInput;

  @NonNull
  public final OneFloatingButton floatingButton;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentedControlView segmentedControl;

  @NonNull
  public final OneExchangeRateAmountView exchangeRateAmountView;

  @NonNull
  public final OneLabelView firstLabel;

  @NonNull
  public final OneInputDateView thirdDateInput;

  @NonNull
  public final OneLabelView thirdLabel;

  @NonNull
  public final OneLabelView sixthLabel;

  @NonNull
  public final OneLabelView seventhLabel;

  @NonNull
  public final OneLabelView secondLabel;

  @NonNull
  public final OneLabelView fourthLabel;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OneInputRegularView regularInput;

  @NonNull
  public final OneLabelView fifthLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references and performs no checks.
   */
  private TransferOneInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneCheckBox checkBox, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull OneSelectAccountsCardView accountsCardView,
      @NonNull ComposeView composeView, @NonNull OneInputDateView firstDateInput,
      @NonNull Group detailsGroup, @NonNull OneInputSelectView firstSelectInput,
      @NonNull OneInputDateView secondDateInput, @NonNull OneInputSelectView secondSelectInput,
      @NonNull OneFloatingButton floatingButton, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull NestedScrollView scrollView,
      @NonNull SegmentedControlView segmentedControl,
      @NonNull OneExchangeRateAmountView exchangeRateAmountView, @NonNull OneLabelView firstLabel,
      @NonNull OneInputDateView thirdDateInput, @NonNull OneLabelView thirdLabel,
      @NonNull OneLabelView sixthLabel, @NonNull OneLabelView seventhLabel,
      @NonNull OneLabelView secondLabel, @NonNull OneLabelView fourthLabel,
      @NonNull Group thirdGroup, @NonNull Guideline guideline,
      @NonNull OneInputRegularView regularInput, @NonNull OneLabelView fifthLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.accountsCardView = accountsCardView;
    this.composeView = composeView;
    this.firstDateInput = firstDateInput;
    this.detailsGroup = detailsGroup;
    this.firstSelectInput = firstSelectInput;
    this.secondDateInput = secondDateInput;
    this.secondSelectInput = secondSelectInput;
    this.floatingButton = floatingButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.scrollView = scrollView;
    this.segmentedControl = segmentedControl;
    this.exchangeRateAmountView = exchangeRateAmountView;
    this.firstLabel = firstLabel;
    this.thirdDateInput = thirdDateInput;
    this.thirdLabel = thirdLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.secondLabel = secondLabel;
    this.fourthLabel = fourthLabel;
    this.thirdGroup = thirdGroup;
    this.guideline = guideline;
    this.regularInput = regularInput;
    this.fifthLabel = fifthLabel;
  }

  /**
   * Returns the view that was passed to bind, which is also the object stored in contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no layout params for the root; callers that
   * need them must use the three-argument overload with a parent.
   */
  @NonNull
  public static TransferOneInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOneInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done below by hand; parent is
    // still passed so the inflater can build layout params for the root from it.
    View root = inflater.inflate(LayoutIds.transferOneInputFragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOneInputFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Each step assigns id before its lookup and breaks out on null, so reaching the return inside
    // the block means every required view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first in the sequence; for example, if both secondGroup and checkBox are absent,
      // the message names secondGroup.
      id = ViewIds.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ViewIds.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ViewIds.thirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root itself serves as contentLayout with no ID lookup. This cast runs after the five
      // earlier lookups, so when one of those fails, the missing ID is reported instead of a cast
      // failure, even if the root has the wrong type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.checkBox;
      OneCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.exchangeRateAmountView;
      OneExchangeRateAmountView exchangeRateAmountView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateAmountView == null) {
        break missingId;
      }

      id = ViewIds.floatingButton;
      OneFloatingButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.firstDateInput;
      OneInputDateView firstDateInput = ViewBindings.findChildViewById(rootView, id);
      if (firstDateInput == null) {
        break missingId;
      }

      id = ViewIds.secondDateInput;
      OneInputDateView secondDateInput = ViewBindings.findChildViewById(rootView, id);
      if (secondDateInput == null) {
        break missingId;
      }

      id = ViewIds.thirdDateInput;
      OneInputDateView thirdDateInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdDateInput == null) {
        break missingId;
      }

      id = ViewIds.regularInput;
      OneInputRegularView regularInput = ViewBindings.findChildViewById(rootView, id);
      if (regularInput == null) {
        break missingId;
      }

      id = ViewIds.firstSelectInput;
      OneInputSelectView firstSelectInput = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectInput == null) {
        break missingId;
      }

      id = ViewIds.secondSelectInput;
      OneInputSelectView secondSelectInput = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectInput == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      OneLabelView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      OneLabelView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      OneLabelView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.fourthLabel;
      OneLabelView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.fifthLabel;
      OneLabelView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ViewIds.sixthLabel;
      OneLabelView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ViewIds.seventhLabel;
      OneLabelView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ViewIds.accountsCardView;
      OneSelectAccountsCardView accountsCardView = ViewBindings.findChildViewById(rootView, id);
      if (accountsCardView == null) {
        break missingId;
      }

      id = ViewIds.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.segmentedControl;
      SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; both casts yield the same object that
      // was stored as contentLayout.
      return new TransferOneInputFragmentBinding((ConstraintLayout) rootView, checkBox,
          containerLayout, contentLayout, accountsCardView, composeView, firstDateInput,
          detailsGroup, firstSelectInput, secondDateInput, secondSelectInput, floatingButton,
          firstGroup, secondGroup, scrollView, segmentedControl, exchangeRateAmountView, firstLabel,
          thirdDateInput, thirdLabel, sixthLabel, seventhLabel, secondLabel, fourthLabel,
          thirdGroup, guideline, regularInput, fifthLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; a caller either gets every
    // reference or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
