/*
 * Binds the views of the filter screen layout to typed final fields, so callers can reach them
 * without their own lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each required child by id in a fixed order. It stops at
 * the first child that is absent and throws a NullPointerException naming that child's resource.
 * Only when every lookup succeeds is the constructor called, and the binding then holds nothing
 * but the views it was given.
 */
package com.calnono.one.torladex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.components.view.input.date.OneInputDateView;
import com.calnono.one.components.view.input.numeric.OneInputAmountView;
import com.calnono.one.components.view.input.search.OneInputSearchView;
import com.calnono.one.components.view.textview.OneLabelView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class FragmentTorlaDexCategoriesDetailFilterBinding implements ViewBinding {
  /**
   * The layout's root is kept private and reached only through getRoot, so the public fields cover
   * just the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final OneInputDateView endDateInput;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final OneLabelView endDateLabel;

  @NonNull
  public final OneFloatingButton filterButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final OneInputAmountView maxAmountInput;

  @NonNull
  public final OneInputAmountView minAmountInput;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final OneInputSearchView searchInput;

  @NonNull
  public final OneInputDateView startDateInput;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final OneLabelView startDateLabel;

  /**
   * Private so instances come only from bind, after each argument has been checked for null. Six
   * parameters are TextView, and the date inputs, amount inputs and labels come in same-typed
   * pairs, so swapping two of them at the call in bind would still compile and bind the wrong
   * view; keep the argument order in step with this list.
   */
  private FragmentTorlaDexCategoriesDetailFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText, @NonNull OneInputDateView endDateInput,
      @NonNull TextView endDateText, @NonNull OneLabelView endDateLabel,
      @NonNull OneFloatingButton filterButton, @NonNull TextView footerText,
      @NonNull OneInputAmountView maxAmountInput, @NonNull OneInputAmountView minAmountInput,
      @NonNull TextView periodText, @NonNull TextView headerText,
      @NonNull NestedScrollView scrollView, @NonNull OneInputSearchView searchInput,
      @NonNull OneInputDateView startDateInput, @NonNull TextView startDateText,
      @NonNull OneLabelView startDateLabel) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.endDateInput = endDateInput;
    this.endDateText = endDateText;
    this.endDateLabel = endDateLabel;
    this.filterButton = filterButton;
    this.footerText = footerText;
    this.maxAmountInput = maxAmountInput;
    this.minAmountInput = minAmountInput;
    this.periodText = periodText;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.searchInput = searchInput;
    this.startDateInput = startDateInput;
    this.startDateText = startDateText;
    this.startDateLabel = startDateLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the view a caller attaches is the one
   * whose children these fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and attachToParent false, leaving
   * the caller to add getRoot() to a container.
   */
  @NonNull
  public static FragmentTorlaDexCategoriesDetailFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorlaDexCategoriesDetailFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, so any attaching happens once, in the step below.
    View root = inflater.inflate(Layouts.fragment_financial_health_categories_detail_filter,
        parent, false);
    // When attachToParent is true, parent must not be null: addView is called on it, and a null
    // parent throws a NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order below and fails on the first one missing. For example, if
   * filter_header_text and filter_button are found but filter_scroll_view is not, id still holds
   * Ids.filter_scroll_view when the block is left, so that name is reported and later views are
   * never checked.
   */
  @NonNull
  public static FragmentTorlaDexCategoriesDetailFilterBinding bind(
      @NonNull View rootView) {
    int id;
    // A labelled block used as an early exit: each break skips the constructor call and lands on
    // the error path with id set to the view that was not found.
    missingId: {
      id = Ids.filter_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Ids.filter_button;
      OneFloatingButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = Ids.filter_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.filter_period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = Ids.filter_category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = Ids.filter_search_input;
      OneInputSearchView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = Ids.filter_min_amount_input;
      OneInputAmountView minAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (minAmountInput == null) {
        break missingId;
      }

      id = Ids.filter_max_amount_input;
      OneInputAmountView maxAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountInput == null) {
        break missingId;
      }

      id = Ids.filter_start_date_input;
      OneInputDateView startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = Ids.filter_end_date_input;
      OneInputDateView endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = Ids.filter_start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = Ids.filter_end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = Ids.filter_start_date_label;
      OneLabelView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = Ids.filter_end_date_label;
      OneLabelView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = Ids.filter_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after every child lookup has succeeded, so a missing child is reported first.
      return new FragmentTorlaDexCategoriesDetailFilterBinding((ConstraintLayout) rootView,
          categoryText, endDateInput, endDateText, endDateLabel, filterButton, footerText,
          maxAmountInput, minAmountInput, periodText, headerText, scrollView, searchInput,
          startDateInput, startDateText, startDateLabel);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
