/*
 * Binds the consultant-side file message row: its ConstraintLayout root, a DemoChatFileView, and a
 * footer text view. inflate creates the tree from LayoutIds.demo_chat_consultant_file_message_row
 * and passes it to bind. bind casts the root, then looks up the two children in order, and throws
 * NullPointerException naming the first id it cannot find.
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

public final class DemoChatConsultantFileMessageRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field refers to the root view itself, so container and getRoot() return the same
     * object.
     */
    public final ConstraintLayout container;

    public final DemoChatFileView demoChatFileView;

    public final TypefaceTextView viewDemoChatMessageFooter;

    private DemoChatConsultantFileMessageRowBinding(ConstraintLayout rootView,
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

    public static DemoChatConsultantFileMessageRowBinding inflate(LayoutInflater inflater) {
        // With no parent and no attachment, the returned root is detached until the caller adds
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    public static DemoChatConsultantFileMessageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. addView below does the attaching, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.demo_chat_consultant_file_message_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DemoChatConsultantFileMessageRowBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast up front, so a root of any other type throws ClassCastException
            // before either child is searched for.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // Only descendants of rootView are searched. demo_chat_file_view is checked first, so
            // it is the id reported when both children are missing.
            id = ViewIds.demo_chat_file_view;
            DemoChatFileView demoChatFileView = ViewBindings.findChildViewById(rootView, id);
            if (demoChatFileView == null) {
                break missingId;
            }

            id = ViewIds.view_demo_chat_message_footer;
            TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageFooter == null) {
                break missingId;
            }

            // Both non-null checks have passed at this point, and rootView is the same object as
            // container.
            return new DemoChatConsultantFileMessageRowBinding((ConstraintLayout) rootView, container, demoChatFileView,
                    viewDemoChatMessageFooter);
        }
        // id holds the id whose lookup returned null, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
