/*
 * Subclasses the material date picker dialog so that, whenever its view is created, the OK and
 * Cancel buttons take this app's localized labels. newInstance seeds the dialog with the date of a
 * given Calendar.
 */
package com.calnono.one.components.view.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import localization.StringResources

class OneDatePicker : DatePickerDialog() {
    companion object {
        fun newInstance(callBack: DatePickerDialog.OnDateSetListener?, dateToInitialize: Calendar): OneDatePicker {
            val datePickerDialog = OneDatePicker()
            // Year, month and day are read straight from the Calendar, so the month stays
            // zero-based as Calendar reports it.
            datePickerDialog.initialize(
                callBack, dateToInitialize.get(Calendar.YEAR), dateToInitialize.get(
                    Calendar.MONTH
                ), dateToInitialize.get(Calendar.DAY_OF_MONTH)
            )
            return datePickerDialog
        }
    }

    private fun configureButtons() {
        val primaryButtonText: Int = StringResources.datePickerPrimaryButton
        val secondaryButtonText: Int = StringResources.datePickerSecondaryButton
        setOkText(primaryButtonText)
        setCancelText(secondaryButtonText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Labels are set after the superclass has built the view, on each creation.
        configureButtons()
        return view
    }
}
