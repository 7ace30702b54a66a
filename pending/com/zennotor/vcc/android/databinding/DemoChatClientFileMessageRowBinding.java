/*
 * Binds the client-side file message row layout: its ConstraintLayout root, a DemoChatFileView,
 * and a footer TypefaceTextView. inflate builds the tree from
 * LayoutIds.demo_chat_client_file_message_row and hands it to bind. bind checks the two child ids
 * in order and throws an exception that names the first one missing.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.DemoChatFileView;

public final class DemoChatClientFileMessageRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root returned by getRoot(), not a separate child view.
     */
    public final ConstraintLayout container;

    public final DemoChatFileView demoChatFileView;

    public final TypefaceTextView viewDemoChatMessageFooter;

    private DemoChatClientFileMessageRowBinding(ConstraintLayout rootView,
            ConstraintLayout container, DemoChatFileView demoChatFileView,
            TypefaceTextView viewDemoChatMessageFooter) {
        this.rootView = rootView;
        this.container = container;
        this.demoChatFileView = demoChatFileView;
        this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoChatClientFileMessageRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DemoChatClientFileMessageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only to create layout params. The root is added below, and only when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.demo_chat_client_file_message_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DemoChatClientFileMessageRowBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when both children are present.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // Lookup order decides the error. If both children are absent, demo_chat_file_view is
            // the one reported.
            id = ViewIds.demo_chat_file_view;
            DemoChatFileView demoChatFileView = ViewBindings.findChildViewById(rootView, id);
            if (demoChatFileView == null) {
                break missingId;
            }

            id = ViewIds.view_demo_chat_message_footer;
            // findChildViewById looks only below rootView, so a footer id placed on the root
            // itself would count as missing.
            TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageFooter == null) {
                break missingId;
            }

            // This second cast yields the same object already held in container.
            return new DemoChatClientFileMessageRowBinding((ConstraintLayout) rootView, container, demoChatFileView,
                    viewDemoChatMessageFooter);
        }
        // id still holds the failed lookup's id, which is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
