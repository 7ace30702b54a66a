/*
 * Binds the consultant file preview layout: its ConstraintLayout root, a DemoChatPreviewFileView,
 * and a footer text view. inflate builds the tree from LayoutIds.demo_chat_consultant_file_preview
 * and passes it to bind. bind casts the root first, then requires both children to exist in order,
 * and reports the first missing id in a NullPointerException.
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
import com.zennotor.vcc.android.widget.DemoChatPreviewFileView;

public final class DemoChatConsultantFilePreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The root is bound under this name as well, so container and getRoot() are one and the same
     * view.
     */
    public final ConstraintLayout container;

    /**
     * Unlike the message-row bindings, the child bound here is the preview widget, found under the
     * demo_chat_preview_file_view id.
     */
    public final DemoChatPreviewFileView demoChatPreviewFileView;

    public final TypefaceTextView viewDemoChatMessageFooter;

    private DemoChatConsultantFilePreviewBinding(ConstraintLayout rootView,
            ConstraintLayout container, DemoChatPreviewFileView demoChatPreviewFileView,
            TypefaceTextView viewDemoChatMessageFooter) {
        this.rootView = rootView;
        this.container = container;
        this.demoChatPreviewFileView = demoChatPreviewFileView;
        this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoChatConsultantFilePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static DemoChatConsultantFilePreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false for attachment lets the root's layout attributes
        // become params suited to parent before it is added.
        View root = inflater.inflate(LayoutIds.demo_chat_consultant_file_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DemoChatConsultantFilePreviewBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a non-ConstraintLayout root throws
            // ClassCastException regardless of what its children are.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // If both children are absent, this id is the one named in the error, because it is
            // checked first.
            id = ViewIds.demo_chat_preview_file_view;
            DemoChatPreviewFileView demoChatPreviewFileView = ViewBindings.findChildViewById(rootView, id);
            if (demoChatPreviewFileView == null) {
                break missingId;
            }

            id = ViewIds.view_demo_chat_message_footer;
            TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageFooter == null) {
                break missingId;
            }

            // This is reached only after both lookups have returned non-null views.
            return new DemoChatConsultantFilePreviewBinding((ConstraintLayout) rootView, container,
                    demoChatPreviewFileView, viewDemoChatMessageFooter);
        }
        // The numeric id left in id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
