/*
 * Binds a layout with a LinearLayout root, a RelativeLayout container and an AutoCompleteTextView.
 * inflate creates the root, optionally attaches it, and passes it to bind. bind finds the
 * container, then the text field, and throws on the first missing one. Apart from their layout and
 * text-field IDs, this and VasAutocompleteTextWithGeoBinding bind the same way.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class VasAutocompleteTextWithCloseBtnBinding implements ViewBinding {
    public final AutoCompleteTextView autoCompleteText;
    /**
     * Looked up under WidgetIds.autoCompleteContainer, the same container ID that
     * VasAutocompleteTextWithGeoBinding uses.
     */
    public final RelativeLayout container;
    private final LinearLayout rootView;

    /**
     * The container comes before the text field both here and in bind's lookup order.
     */
    private VasAutocompleteTextWithCloseBtnBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, AutoCompleteTextView autoCompleteTextView) {
        this.rootView = linearLayout;
        this.container = relativeLayout;
        this.autoCompleteText = autoCompleteTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasAutocompleteTextWithCloseBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasAutocompleteTextWithCloseBtnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. It receives the view
        // afterwards only when attachToParent is true, and it must then be non-null.
        View root = inflater.inflate(LayoutIds2.vasAutocompleteTextWithCloseBtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both children are found and cast before the root is cast to LinearLayout. A missing child is
     * therefore reported before a root of the wrong class.
     */
    public static VasAutocompleteTextWithCloseBtnBinding bind(View rootView) {
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, WidgetIds.autoCompleteContainer);
        if (relativeLayout != null) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, WidgetIds.closeBtnAutoCompleteText);
            if (autoCompleteTextView != null) {
                return new VasAutocompleteTextWithCloseBtnBinding((LinearLayout) rootView, relativeLayout, autoCompleteTextView);
            }
            // The text field is looked up under WidgetIds.closeBtnAutoCompleteText. Its absence is
            // only reported once the container has been found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.closeBtnAutoCompleteText)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.autoCompleteContainer)));
    }
}
