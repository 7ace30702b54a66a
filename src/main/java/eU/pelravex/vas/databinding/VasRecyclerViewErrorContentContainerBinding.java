/*
 * Binds the error content container layout, whose root LinearLayout is itself the content
 * container, so no child lookup is needed. The inflate overloads inflate the layout detached,
 * attach it to parent only when asked, and pass it to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasRecyclerViewErrorContentContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentContainer;


    public static VasRecyclerViewErrorContentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasRecyclerViewErrorContentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasRecyclerViewErrorContentContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasRecyclerViewErrorContentContainerBinding(LinearLayout rootView, LinearLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    public static VasRecyclerViewErrorContentContainerBinding bind(View rootView) {
        // A null root is rejected up front, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is reused as contentContainer, so both fields point at one view; a root that is
        // not a LinearLayout throws ClassCastException here.
        LinearLayout contentContainer = (LinearLayout) rootView;

        return new VasRecyclerViewErrorContentContainerBinding((LinearLayout) rootView, contentContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
