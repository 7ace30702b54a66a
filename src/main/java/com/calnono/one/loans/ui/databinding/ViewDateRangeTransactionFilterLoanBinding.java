/*
 * Binds layout StringIds.y, a ConstraintLayout holding an included date-filter section and a
 * DatePickerView. bind first finds the included section by id t and hands it to
 * ViewTransactionFilterDatesLoanBinding.bind. It then finds the picker by id p1, so the nested
 * binding object exists before the picker is looked up. Each missing id throws a
 * NullPointerException naming that id.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.datepicker.DatePickerView;

public final class ViewDateRangeTransactionFilterLoanBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Holds a binding object for the included section rather than a plain View, so the section's
     * own children are reachable as fields.
     */
    public final ViewTransactionFilterDatesLoanBinding filterDates;
    public final DatePickerView datePicker;

    public static ViewDateRangeTransactionFilterLoanBinding inflate(LayoutInflater inflater) {
        return ViewDateRangeTransactionFilterLoanBinding.inflate(inflater, null, false);
    }
    public static ViewDateRangeTransactionFilterLoanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.y, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewDateRangeTransactionFilterLoanBinding(ConstraintLayout root, ViewTransactionFilterDatesLoanBinding filterDates, DatePickerView datePicker) {
        this.root = root;
        this.filterDates = filterDates;
        this.datePicker = datePicker;
    }
    public static ViewDateRangeTransactionFilterLoanBinding bind(View view) {
        int id;
        id = ViewIds.t;
        // Looked up as a plain View, because only the nested binding class describes the structure
        // of the included section.
        View filterDatesView = ViewBindings.findChildViewById(view, id);
        if (filterDatesView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any exception raised inside the nested bind escapes before p1 is ever checked.
        ViewTransactionFilterDatesLoanBinding filterDates = ViewTransactionFilterDatesLoanBinding.bind(filterDatesView);
        id = ViewIds.p1;
        // Flat checks after each lookup give the same result as a nested chain: the first missing
        // id stops binding.
        DatePickerView datePicker = (DatePickerView) ViewBindings.findChildViewById(view, id);
        if (datePicker == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ViewDateRangeTransactionFilterLoanBinding((ConstraintLayout) view, filterDates, datePicker);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
