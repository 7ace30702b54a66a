/*
 * Binds a layout whose root is a CheckBox, and exposes it again as addToAddressBookCheckBox, so
 * both fields hold one object. inflate creates the view and optionally attaches it, and bind
 * rejects only a null view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public final class VasAddToAddressBookCheckboxBinding implements ViewBinding {
    public final CheckBox addToAddressBookCheckBox;
    private final CheckBox rootView;

    private VasAddToAddressBookCheckboxBinding(CheckBox checkBox, CheckBox checkBox2) {
        this.rootView = checkBox;
        this.addToAddressBookCheckBox = checkBox2;
    }

    @Override
    public CheckBox getRoot() {
        return this.rootView;
    }

    public static VasAddToAddressBookCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasAddToAddressBookCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets a non-null parent supply layout parameters.
        // attachToParent true requires a non-null parent because addView is called on it.
        View root = inflater.inflate(LayoutIds2.vasAddToAddressBookCheckbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No children are looked up. The root is cast straight to CheckBox, so a view of another class
     * raises ClassCastException.
     */
    public static VasAddToAddressBookCheckboxBinding bind(View rootView2) {
        if (rootView2 != null) {
            CheckBox checkBox = (CheckBox) rootView2;
            return new VasAddToAddressBookCheckboxBinding(checkBox, checkBox);
        }
        throw new NullPointerException("rootView");
    }
}
