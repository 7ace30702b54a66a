/*
 * Binds the views of a loan schedule details layout to typed fields: ten text labels, four
 * dividers and the root LinearLayout, which is also exposed as contentLayout. Callers either
 * inflate the layout through inflate, which then hands the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. On success it returns a binding
 * whose view references never change afterwards.
 */
package com.calnono.one.pl.loans.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.Ids;
import resourceids.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ViewBinding class for layout {@code fragment_loan_schedule_details}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class FragmentLoanScheduleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this is not a separate child
   * view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final TextView labelEighth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelNinth;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelSeventh;

  @NonNull
  public final TextView labelSixth;

  @NonNull
  public final TextView labelTenth;

  @NonNull
  public final TextView labelThird;

  /**
   * Parameter order differs from field order, and most parameters share the type TextView or View,
   * so swapped arguments in bind would still compile but bind the wrong views.
   */
  private FragmentLoanScheduleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull TextView labelFifth, @NonNull TextView labelSixth,
      @NonNull TextView labelSeventh, @NonNull TextView labelEighth, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull LinearLayout contentLayout,
      @NonNull View dividerThird, @NonNull View dividerFourth, @NonNull TextView labelNinth,
      @NonNull TextView labelTenth) {
    this.rootView = rootView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
    this.labelEighth = labelEighth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.contentLayout = contentLayout;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.labelNinth = labelNinth;
    this.labelTenth = labelTenth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentLoanScheduleDetailsBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentLoanScheduleDetailsBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root view without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentLoanScheduleDetailsBinding} and attach it to the given
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new FragmentLoanScheduleDetailsBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // adding the view, so the parent gets the view only once, through the addView below.
    View rootView = inflater.inflate(Layouts.detailsLayout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link FragmentLoanScheduleDetailsBinding}.
   *
   * @param rootView The view to bind.
   * @return A new FragmentLoanScheduleDetailsBinding instance.
   */
  @NonNull
  public static FragmentLoanScheduleDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int viewId;
    // Any break jumps past the return to the throw at the end. Views are checked in the written
    // order, so only the first missing id is reported. For example, if labelThird is absent,
    // viewId still holds Ids.labelThird and later views are never searched.
    missingId: {
      viewId = Ids.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, viewId);
      if (labelFirst == null) {
        break missingId;
      }

      viewId = Ids.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, viewId);
      if (labelSecond == null) {
        break missingId;
      }

      viewId = Ids.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, viewId);
      if (labelThird == null) {
        break missingId;
      }

      viewId = Ids.labelFourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, viewId);
      if (labelFourth == null) {
        break missingId;
      }

      viewId = Ids.labelFifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, viewId);
      if (labelFifth == null) {
        break missingId;
      }

      viewId = Ids.labelSixth;
      TextView labelSixth = ViewBindings.findChildViewById(rootView, viewId);
      if (labelSixth == null) {
        break missingId;
      }

      viewId = Ids.labelSeventh;
      TextView labelSeventh = ViewBindings.findChildViewById(rootView, viewId);
      if (labelSeventh == null) {
        break missingId;
      }

      viewId = Ids.labelEighth;
      TextView labelEighth = ViewBindings.findChildViewById(rootView, viewId);
      if (labelEighth == null) {
        break missingId;
      }

      viewId = Ids.dividerFirst;
      View dividerFirst = ViewBindings.findChildViewById(rootView, viewId);
      if (dividerFirst == null) {
        break missingId;
      }

      viewId = Ids.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, viewId);
      if (dividerSecond == null) {
        break missingId;
      }

      // Casting the root here, after the divider lookups, means a missing label or divider is
      // reported before a root of the wrong type, which would throw ClassCastException here
      // instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

      viewId = Ids.dividerThird;
      View dividerThird = ViewBindings.findChildViewById(rootView, viewId);
      if (dividerThird == null) {
        break missingId;
      }

      viewId = Ids.dividerFourth;
      View dividerFourth = ViewBindings.findChildViewById(rootView, viewId);
      if (dividerFourth == null) {
        break missingId;
      }

      viewId = Ids.labelNinth;
      TextView labelNinth = ViewBindings.findChildViewById(rootView, viewId);
      if (labelNinth == null) {
        break missingId;
      }

      viewId = Ids.labelTenth;
      TextView labelTenth = ViewBindings.findChildViewById(rootView, viewId);
      if (labelTenth == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, not the field order; the root is
      // cast again and passed both as rootView and as contentLayout.
      return new FragmentLoanScheduleDetailsBinding((LinearLayout) rootView, labelFirst, labelSecond,
          labelThird, labelFourth, labelFifth, labelSixth, labelSeventh, labelEighth, dividerFirst,
          dividerSecond, contentLayout, dividerThird, dividerFourth, labelNinth, labelTenth);
    }
    // Resolves the id to its full resource name, so the message names the layout entry that must
    // be restored or made optional.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
