/*
 * Gives typed access to a layout whose FrameLayout root contains a single required child
 * FrameLayout, exposed as iconFrame. inflate builds the view, attaches it when asked and passes it
 * to bind, which checks for the child.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasProductIconWithZoomIndicationBinding implements ViewBinding {
    private final FrameLayout root;

    public final FrameLayout iconFrame;

    public static VasProductIconWithZoomIndicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Passing true with a null parent throws NullPointerException, because attaching is done by
     * addView after a detached inflate.
     */
    public static VasProductIconWithZoomIndicationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productIconWithZoomIndication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductIconWithZoomIndicationBinding(FrameLayout root, FrameLayout iconFrame) {
        this.root = root;
        this.iconFrame = iconFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With only one required child, no labeled block is needed: a missing frame throws at once,
     * before the root is cast. The message carries the resource name of the frame's id.
     */
    public static VasProductIconWithZoomIndicationBinding bind(View root) {
        int id = WidgetIds.productIconFrame;
        FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (iconFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
        return new VasProductIconWithZoomIndicationBinding((FrameLayout) root, iconFrame);
    }
}
