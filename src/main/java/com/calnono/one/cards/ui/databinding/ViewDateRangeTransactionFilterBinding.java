/*
 * Binds view_date_range_transaction_filter, a ConstraintLayout root, to a DatePickerView and to a
 * nested ViewTransactionFilterDatesBinding. bind first finds the dates_filter view as a plain View
 * and hands it to the nested binding's bind. It then finds date_picker, and it constructs the
 * outer binding only after both steps succeed.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.datepicker.DatePickerView;

public final class ViewDateRangeTransactionFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DatePickerView datePicker;

  /**
   * A binding rather than a view, created from the view with id dates_filter.
   */
  public final ViewTransactionFilterDatesBinding datesFilter;

  private ViewDateRangeTransactionFilterBinding(ConstraintLayout rootView,
      DatePickerView datePicker,
      ViewTransactionFilterDatesBinding datesFilter) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datesFilter = datesFilter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDateRangeTransactionFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDateRangeTransactionFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.view_date_range_transaction_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDateRangeTransactionFilterBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.dates_filter;
      View datesFilter = ViewBindings.findChildViewById(rootView, id);
      if (datesFilter == null) {
        break missingId;
      }
      // The nested binding is made before date_picker is checked, so any error it raises surfaces
      // ahead of a missing date_picker.
      ViewTransactionFilterDatesBinding binding_datesFilter = ViewTransactionFilterDatesBinding.bind(datesFilter);

      id = IdIds.date_picker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      return new ViewDateRangeTransactionFilterBinding((ConstraintLayout) rootView, datePicker,
          binding_datesFilter);
    }
    // Maps whichever id failed back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
