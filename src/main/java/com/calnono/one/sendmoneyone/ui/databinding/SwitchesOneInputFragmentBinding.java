/*
 * Binds the tree of LayoutIds.switchesOneInputFragment, a ConstraintLayout form. The form holds
 * visibility groups, a guideline, date, regular and select inputs, eight OneLabelView labels, a
 * check box, an exchange-rate amount view, a segmented control, a scroll view and a floating
 * button. Both inflate overloads build the tree and pass its root to bind. bind looks up 27
 * children by id in a fixed order and casts the root for the remaining field. It calls the private
 * constructor only when every lookup succeeds, so each public field is non-null once an instance
 * exists.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 */
public final class SwitchesOneInputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on one of these four groups shows or hides several form views at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Group fourthGroup;

  /**
   * A ConstraintLayout Guideline is not drawn; other views constrain to it to position themselves,
   * so moving it shifts those views.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This view is found under ViewIds.inputContentLayout, so the field name and the id name differ;
   * renaming one does not rename the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is not a separate child. bind assigns the root itself here, so innerLayout and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final OneSelectAccountsCardView selectAccountsCard;

  @NonNull
  public final OneCheckBox checkBox;

  @NonNull
  public final OneExchangeRateAmountView exchangeRateAmount;

  @NonNull
  public final OneFloatingButton floatingButton;

  @NonNull
  public final OneInputDateView dateInputFirst;

  @NonNull
  public final OneInputDateView dateInputSecond;

  @NonNull
  public final OneInputDateView dateInputThird;

  @NonNull
  public final OneInputRegularView regularInput;

  @NonNull
  public final OneInputSelectView selectInputFirst;

  @NonNull
  public final OneInputSelectView selectInputSecond;

  @NonNull
  public final OneLabelView labelFirst;

  @NonNull
  public final OneLabelView labelSecond;

  @NonNull
  public final OneLabelView labelThird;

  @NonNull
  public final OneLabelView labelFourth;

  /**
   * This view is found under ViewIds.inputScrollView rather than an id matching the field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentedControlView segmentedControl;

  @NonNull
  public final OneLabelView labelFifth;

  @NonNull
  public final OneLabelView labelSixth;

  @NonNull
  public final OneLabelView labelSeventh;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final OneLabelView labelEighth;

  /**
   * The parameters are positional and many share a type, for example eight OneLabelView labels and
   * three OneInputDateView inputs. Swapping two of them at the call in bind would still compile
   * but would bind the wrong views. Adding a view means updating the field, this parameter list,
   * the assignments and that call in the same order.
   */
  private SwitchesOneInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup,
      @NonNull Group fourthGroup, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout innerLayout,
      @NonNull OneSelectAccountsCardView selectAccountsCard, @NonNull OneCheckBox checkBox,
      @NonNull OneExchangeRateAmountView exchangeRateAmount,
      @NonNull OneFloatingButton floatingButton, @NonNull OneInputDateView dateInputFirst,
      @NonNull OneInputDateView dateInputSecond, @NonNull OneInputDateView dateInputThird,
      @NonNull OneInputRegularView regularInput, @NonNull OneInputSelectView selectInputFirst,
      @NonNull OneInputSelectView selectInputSecond, @NonNull OneLabelView labelFirst,
      @NonNull OneLabelView labelSecond, @NonNull OneLabelView labelThird,
      @NonNull OneLabelView labelFourth, @NonNull NestedScrollView scrollView,
      @NonNull SegmentedControlView segmentedControl, @NonNull OneLabelView labelFifth,
      @NonNull OneLabelView labelSixth, @NonNull OneLabelView labelSeventh,
      @NonNull AppCompatTextView textView, @NonNull OneLabelView labelEighth) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.selectAccountsCard = selectAccountsCard;
    this.checkBox = checkBox;
    this.exchangeRateAmount = exchangeRateAmount;
    this.floatingButton = floatingButton;
    this.dateInputFirst = dateInputFirst;
    this.dateInputSecond = dateInputSecond;
    this.dateInputThird = dateInputThird;
    this.regularInput = regularInput;
    this.selectInputFirst = selectInputFirst;
    this.selectInputSecond = selectInputSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.scrollView = scrollView;
    this.segmentedControl = segmentedControl;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
    this.textView = textView;
    this.labelEighth = labelEighth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchesOneInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchesOneInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.switchesOneInputFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchesOneInputFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failed id. For example,
      // if firstGroup through labelSecond are found and labelThird is not, id equals
      // ViewIds.labelThird and the exception names that resource. Lookups from labelFourth onward
      // never run, so only the first missing view is reported.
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

      id = ViewIds.fourthGroup;
      Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.inputContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view message.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = ViewIds.selectAccountsCard;
      OneSelectAccountsCardView selectAccountsCard = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountsCard == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      OneCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.exchangeRateAmount;
      OneExchangeRateAmountView exchangeRateAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateAmount == null) {
        break missingId;
      }

      id = ViewIds.floatingButton;
      OneFloatingButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.dateInputFirst;
      OneInputDateView dateInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (dateInputFirst == null) {
        break missingId;
      }

      id = ViewIds.dateInputSecond;
      OneInputDateView dateInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (dateInputSecond == null) {
        break missingId;
      }

      id = ViewIds.dateInputThird;
      OneInputDateView dateInputThird = ViewBindings.findChildViewById(rootView, id);
      if (dateInputThird == null) {
        break missingId;
      }

      id = ViewIds.regularInput;
      OneInputRegularView regularInput = ViewBindings.findChildViewById(rootView, id);
      if (regularInput == null) {
        break missingId;
      }

      id = ViewIds.selectInputFirst;
      OneInputSelectView selectInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectInputFirst == null) {
        break missingId;
      }

      id = ViewIds.selectInputSecond;
      OneInputSelectView selectInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectInputSecond == null) {
        break missingId;
      }

      id = ViewIds.labelFirst;
      OneLabelView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ViewIds.labelSecond;
      OneLabelView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ViewIds.labelThird;
      OneLabelView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ViewIds.labelFourth;
      OneLabelView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = ViewIds.inputScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.segmentedControl;
      SegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = ViewIds.labelFifth;
      OneLabelView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = ViewIds.labelSixth;
      OneLabelView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = ViewIds.labelSeventh;
      OneLabelView labelSeventh = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventh == null) {
        break missingId;
      }

      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.labelEighth;
      OneLabelView labelEighth = ViewBindings.findChildViewById(rootView, id);
      if (labelEighth == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Here innerLayout
      // and the first argument are the same root object.
      return new SwitchesOneInputFragmentBinding((ConstraintLayout) rootView, firstGroup,
          secondGroup, thirdGroup, fourthGroup, guideline, contentLayout, innerLayout,
          selectAccountsCard, checkBox, exchangeRateAmount, floatingButton, dateInputFirst,
          dateInputSecond, dateInputThird, regularInput, selectInputFirst, selectInputSecond,
          labelFirst, labelSecond, labelThird, labelFourth, scrollView, segmentedControl,
          labelFifth, labelSixth, labelSeventh, textView, labelEighth);
    }
    // getResourceName maps the failed numeric id to its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
