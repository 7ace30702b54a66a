/*
 * Binds a form screen: a LinearLayout root holding a required Button under formButton and a
 * SaveStateScrollView under formScrollView. Either inflate overload builds the tree and passes it
 * to bind. bind checks the button first and the scroll view second, throwing NullPointerException
 * for the first missing view, so a layout lacking both reports only formButton. Callers reach the
 * two views through the public fields and the root through getRoot.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasDynamicFormFragmentBinding implements ViewBinding {
    public final Button button;
    public final SaveStateScrollView scrollView;
    private final LinearLayout rootView;

    private VasDynamicFormFragmentBinding(LinearLayout rootView2, Button button2, SaveStateScrollView scrollView2) {
        this.rootView = rootView2;
        this.button = button2;
        this.scrollView = scrollView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDynamicFormFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static VasDynamicFormFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasDynamicFormFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDynamicFormFragmentBinding bind(View rootView2) {
        Button button2 = (Button) ViewBindings.findChildViewById(rootView2, WidgetIds.formButton);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.formButton)));
        }
        // Cast to SaveStateScrollView, so the layout must declare that class at formScrollView or
        // this cast throws ClassCastException.
        SaveStateScrollView scrollView2 = (SaveStateScrollView) ViewBindings.findChildViewById(rootView2, WidgetIds.formScrollView);
        if (scrollView2 != null) {
            return new VasDynamicFormFragmentBinding((LinearLayout) rootView2, button2, scrollView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.formScrollView)));
    }
}
