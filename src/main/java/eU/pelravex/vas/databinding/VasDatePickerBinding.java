/*
 * Wraps a layout whose single view is a DatePicker, exposed both as the root and as the datePicker
 * field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

public final class VasDatePickerBinding implements ViewBinding {
    private final DatePicker rootView;

    public final DatePicker datePicker;

    public static VasDatePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent with attach false, so only layout parameters come from it.
     * attachToParent then decides whether addView is called, and that call needs viewGroup to be
     * non-null.
     */
    public static VasDatePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_date_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDatePickerBinding(DatePicker datePicker, DatePicker datePicker2) {
        this.rootView = datePicker;
        this.datePicker = datePicker2;
    }

    public static VasDatePickerBinding bind(View view) {
        if (view != null) {
            // A root of any type other than DatePicker fails this cast with a ClassCastException.
            DatePicker datePicker = (DatePicker) view;
            return new VasDatePickerBinding(datePicker, datePicker);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public DatePicker getRoot() {
        return this.rootView;
    }
}
