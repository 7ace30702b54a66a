/*
 * Gives typed access to a layout with a LinearLayout root holding an action Button and a
 * SaveStateScrollView. inflate inflates the layout detached, optionally attaches it, then calls
 * bind, which looks up both children. Either one missing ends in a NullPointerException that names
 * it.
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

public final class VasProductVariantsParamsFragmentBinding implements ViewBinding {
    private final LinearLayout root;

    public final Button actionButton;

    public final SaveStateScrollView scrollView;

    public static VasProductVariantsParamsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Because the inflater is told not to attach, addView handles attaching. A null parent with
     * true throws NullPointerException.
     */
    public static VasProductVariantsParamsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productVariantsParamsFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductVariantsParamsFragmentBinding(LinearLayout root, Button actionButton, SaveStateScrollView scrollView) {
        this.root = root;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The button is searched first, then the scroll view. If both are missing, the message names
     * the button, since the scroll view lookup is never reached.
     */
    public static VasProductVariantsParamsFragmentBinding bind(View root) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = WidgetIds.variantsActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = WidgetIds.variantsScrollView;
            SaveStateScrollView scrollView = (SaveStateScrollView) ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }

            // Each child is cast to its expected widget type as it is found, and the root to
            // LinearLayout here. A layout with different types fails with ClassCastException.
            return new VasProductVariantsParamsFragmentBinding((LinearLayout) root, actionButton, scrollView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
