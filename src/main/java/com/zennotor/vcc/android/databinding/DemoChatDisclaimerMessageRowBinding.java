/*
 * Binds the disclaimer message row, whose only required child is one text view under a
 * ConstraintLayout root. inflate builds the tree from LayoutIds.demo_chat_disclaimer_message_row
 * and passes it to bind.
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

public final class DemoChatDisclaimerMessageRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TypefaceTextView disclaimerText;

    private DemoChatDisclaimerMessageRowBinding(ConstraintLayout rootView,
            TypefaceTextView disclaimerText) {
        this.rootView = rootView;
        this.disclaimerText = disclaimerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoChatDisclaimerMessageRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it receives addView.
     */
    public static DemoChatDisclaimerMessageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.demo_chat_disclaimer_message_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one lookup, the failure check is a plain if statement rather than a labeled block.
     */
    public static DemoChatDisclaimerMessageRowBinding bind(View rootView) {
        int id = ViewIds.disclaimer_text;
        // This searches descendants of rootView only, so the disclaimer_text id on the root itself
        // would not be found.
        TypefaceTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerText == null) {
            // The message names the disclaimer_text resource, since it is the only id checked.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens only after the text view has been found, so a wrong root type
        // throws ClassCastException here.
        return new DemoChatDisclaimerMessageRowBinding((ConstraintLayout) rootView, disclaimerText);
    }
}
