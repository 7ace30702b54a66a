/*
 * Binds a LinearLayout row holding an ImageView icon and a TextView that uses the platform's text1
 * id. inflate creates the row and passes it to bind. bind finds the icon and then the text, and
 * builds the binding only when both exist.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasDeletableDropdownItemBinding implements ViewBinding {
    public final ImageView icon;

    private final LinearLayout rootView;

    public final TextView text;

    public static VasDeletableDropdownItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup since addView is called on it. Otherwise
     * the parent is used only for layout parameters during inflation.
     */
    public static VasDeletableDropdownItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_deletable_dropdown_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDeletableDropdownItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.icon = imageView;
        this.text = textView;
    }

    public static VasDeletableDropdownItemBinding bind(View view) {
        int id = WidgetIds.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The text view uses the framework id android.R.id.text1 rather than an app id. If it
            // is missing, getResourceName reports that framework name in the message.
            id = android.R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new VasDeletableDropdownItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
