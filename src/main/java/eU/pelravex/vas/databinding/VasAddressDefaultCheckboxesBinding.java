/*
 * Binds two required CheckBox children of a layout that is inflated straight into a
 * caller-supplied parent, and that parent becomes the binding's root. inflate attaches the
 * layout's views to the parent, then calls bind on the parent. bind looks up the first checkbox
 * before the second and throws on the first missing one.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public final class VasAddressDefaultCheckboxesBinding implements ViewBinding {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    private final View rootView;

    private VasAddressDefaultCheckboxesBinding(View view, CheckBox checkBox, CheckBox checkBox2) {
        this.rootView = view;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parent must be non-null, because the layout's views are added to it and it then serves
     * as the binding's root. A null parent throws before anything is inflated.
     */
    public static VasAddressDefaultCheckboxesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, this two-argument inflate attaches the views, so bind can find
            // them as children of the parent.
            inflater.inflate(LayoutIds2.vasAddressDefaultCheckboxes, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * bind accepts any view as root without casting it, so rootView stays a plain View. Only the
     * two children are cast to CheckBox.
     */
    public static VasAddressDefaultCheckboxesBinding bind(View rootView) {
        CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, WidgetIds.firstDefaultCheckBox);
        if (firstCheckBox != null) {
            CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, WidgetIds.secondDefaultCheckBox);
            if (secondCheckBox != null) {
                return new VasAddressDefaultCheckboxesBinding(rootView, firstCheckBox, secondCheckBox);
            }
            // If both IDs were missing, only the first checkbox's message would appear, because
            // its check runs first and stops the method.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.secondDefaultCheckBox)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.firstDefaultCheckBox)));
    }
}
