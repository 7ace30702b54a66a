/*
 * Wraps a layout whose root is a CheckedLinearLayout holding a RadioButton and a TextView, and
 * gives typed access to those three views. The inflate overloads create the view tree and hand it
 * to bind. bind looks up both children by id before it builds the binding, so an instance exists
 * only once every required view has been found.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import eu.pelravex.vas.ui.widget.CheckedLinearLayout;

public final class VasCheckedSingleLineItemBinding implements ViewBinding {
    private final CheckedLinearLayout rootView;

    public final RadioButton radioButton;

    public final TextView text;

    public static VasCheckedSingleLineItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup. The parent is passed to the inflater with
     * attach false, so it only supplies layout parameters, and addView does the attaching.
     */
    public static VasCheckedSingleLineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_checked_single_line_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasCheckedSingleLineItemBinding(CheckedLinearLayout checkedLinearLayout, RadioButton radioButton, TextView textView) {
        this.rootView = checkedLinearLayout;
        this.radioButton = radioButton;
        this.text = textView;
    }

    public static VasCheckedSingleLineItemBinding bind(View view) {
        int id = WidgetIds.radio_button;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            // Ids are checked in order. If the radio button is missing, id still names it; if only
            // the text view is missing, id is switched to text1 before the throw, so the message
            // names the first absent view.
            int textId = android.R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, textId);
            if (textView != null) {
                return new VasCheckedSingleLineItemBinding((CheckedLinearLayout) view, radioButton, textView);
            }
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CheckedLinearLayout getRoot() {
        return this.rootView;
    }
}
