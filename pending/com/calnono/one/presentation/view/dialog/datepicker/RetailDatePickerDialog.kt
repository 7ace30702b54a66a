/*
 * Subclasses the library date picker so that every instance passes two resource ids to inherited
 * calls each time its view is created, and passes null to ub when the view is destroyed. create
 * builds the dialog and calls initialize with the listener and date.
 */
package com.calnono.one.presentation.view.dialog.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources5.ResourceIds2
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

class RetailDatePickerDialog : DatePickerDialog() {

    private fun applyDefaultSettings() {
        tb(ResourceIds2.datePickerPrimary)
        ob(ResourceIds2.datePickerSecondary)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState).also {
        // Runs after super.onCreateView returns, and again whenever the view is recreated, for
        // example after a configuration change.
        applyDefaultSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ub(null)
    }

    companion object Factory {

        fun create(
            callback: DatePickerDialog.OnDateSetListener?,
            year: Int,
            month: Int,
            day: Int
        ): RetailDatePickerDialog = RetailDatePickerDialog().apply {
            // The date is forwarded as given; month gets no conversion here.
            initialize(callback, year, month, day)
        }
    }
}
