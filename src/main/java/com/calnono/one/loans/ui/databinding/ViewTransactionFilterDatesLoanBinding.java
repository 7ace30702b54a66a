/*
 * Binds the loan transaction filter view with two date fields, their labels, a calendar icon, tabs
 * and a title. inflate() creates the ConstraintLayout tree, and bind() resolves each child by id,
 * stopping at the first one not found with an exception that names it. The order of lookups
 * decides which id is reported when several are absent. No binding is built unless every child is
 * present.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

public final class ViewTransactionFilterDatesLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText startDateInput;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final EditText endDateInput;

  @NonNull
  public final TextInputLayout endDateLayout;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageLabelLayout startDateLabel;

  @NonNull
  public final ImageLabelLayout endDateLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomTabComponent tabs;

  @NonNull
  public final TextView title;

  private ViewTransactionFilterDatesLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText startDateInput, @NonNull TextInputLayout startDateLayout,
      @NonNull EditText endDateInput, @NonNull TextInputLayout endDateLayout,
      @NonNull ImageView calendarIcon, @NonNull ImageLabelLayout startDateLabel,
      @NonNull ImageLabelLayout endDateLabel, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomTabComponent tabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.startDateInput = startDateInput;
    this.startDateLayout = startDateLayout;
    this.endDateInput = endDateInput;
    this.endDateLayout = endDateLayout;
    this.calendarIcon = calendarIcon;
    this.startDateLabel = startDateLabel;
    this.endDateLabel = endDateLabel;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionFilterDatesLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionFilterDatesLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, not by the inflater. Passing parent
    // still lets the root take layout params from it, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(LayoutIds.view_transaction_filter_dates_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionFilterDatesLoanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches under rootView by id. The result is typed by the local
      // variable, so a child of another class fails with ClassCastException rather than returning
      // null.
      id = ViewIds.startDateInput;
      EditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = ViewIds.startDateLayout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = ViewIds.endDateInput;
      EditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = ViewIds.endDateLayout;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = ViewIds.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = ViewIds.startDateLabel;
      ImageLabelLayout startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = ViewIds.endDateLabel;
      ImageLabelLayout endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      // Taken from the root with no id check, so it can never trigger the missing-view exception;
      // the cast fails only if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.tabs;
      CustomTabComponent tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // In effect rootView is passed twice, once as the root and once as contentLayout.
      return new ViewTransactionFilterDatesLoanBinding((ConstraintLayout) rootView, startDateInput,
          startDateLayout, endDateInput, endDateLayout, calendarIcon, startDateLabel, endDateLabel,
          contentLayout, tabs, title);
    }
    // Converts the stored id into its resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
