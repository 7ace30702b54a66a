/*
 * Binds the consultant chat message row: its ConstraintLayout root and two text views, one for the
 * message body and one for the footer. inflate builds the tree from
 * LayoutIds.demo_chat_consultant_message_row and passes it to bind. bind casts the root first,
 * then requires both children in order, and throws NullPointerException naming the first id it
 * cannot find.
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

public final class DemoChatConsultantMessageRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is the root view itself, so it is the same object that getRoot() returns.
     */
    public final ConstraintLayout viewDemoChatMessageConsultantLayout;

    public final TypefaceTextView viewDemoChatMessageConsultantText;

    public final TypefaceTextView viewDemoChatMessageFooter;

    private DemoChatConsultantMessageRowBinding(ConstraintLayout rootView,
            ConstraintLayout viewDemoChatMessageConsultantLayout,
            TypefaceTextView viewDemoChatMessageConsultantText,
            TypefaceTextView viewDemoChatMessageFooter) {
        this.rootView = rootView;
        this.viewDemoChatMessageConsultantLayout = viewDemoChatMessageConsultantLayout;
        this.viewDemoChatMessageConsultantText = viewDemoChatMessageConsultantText;
        this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoChatConsultantMessageRowBinding inflate(LayoutInflater inflater) {
        // The tree is created with no parent and stays detached until the caller adds getRoot()
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static DemoChatConsultantMessageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false for attachment gives the root layout params for parent.
        // addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.demo_chat_consultant_message_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DemoChatConsultantMessageRowBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type throws
            // ClassCastException even if both text views exist.
            ConstraintLayout viewDemoChatMessageConsultantLayout = (ConstraintLayout) rootView;
            // The lookup covers descendants of rootView only. If both children are missing, this
            // id is the one reported.
            id = ViewIds.view_demo_chat_message_consultant_text;
            TypefaceTextView viewDemoChatMessageConsultantText = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageConsultantText == null) {
                break missingId;
            }

            id = ViewIds.view_demo_chat_message_footer;
            TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageFooter == null) {
                break missingId;
            }

            // This is reached only when both text views were found, and rootView is the same
            // object as viewDemoChatMessageConsultantLayout.
            return new DemoChatConsultantMessageRowBinding((ConstraintLayout) rootView, viewDemoChatMessageConsultantLayout,
                    viewDemoChatMessageConsultantText, viewDemoChatMessageFooter);
        }
        // The id of the failed lookup is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
