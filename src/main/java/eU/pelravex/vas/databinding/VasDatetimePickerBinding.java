/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a new view.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class VasDatetimePickerBinding implements ViewBinding {
    private final View rootView;

    private VasDatetimePickerBinding(View view) {
        this.rootView = view;
    }

    public static VasDatetimePickerBinding bind(View view) {
        if (view != null) {
            return new VasDatetimePickerBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    public static VasDatetimePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated views to viewGroup, and bind then
            // wraps viewGroup itself. A null parent fails above with "parent".
            layoutInflater.inflate(LayoutIds.vas_datetime_picker, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
