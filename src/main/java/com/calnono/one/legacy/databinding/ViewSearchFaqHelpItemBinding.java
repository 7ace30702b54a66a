/*
 * Binds the view_search_faq_help_item layout: a ConstraintLayout root, exposed again as view,
 * holding two MarkedTextViews, a divider View and an ImageView, all required. The inflate
 * overloads build the tree and call bind. bind casts the root first, then resolves the four
 * children in a fixed order and throws at the first one not found, naming the id. A returned
 * binding thus has every field set to a view from the same tree.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class ViewSearchFaqHelpItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself, assigned from the cast at the start of bind.
     */
    @NonNull
    public final ConstraintLayout view;

    @NonNull
    public final MarkedTextView questionText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MarkedTextView answerText;

    @NonNull
    public final ImageView arrowImage;

    private ViewSearchFaqHelpItemBinding(
                                         @NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout view,
                                         @NonNull MarkedTextView questionText,
                                         @NonNull View dividerView, @NonNull MarkedTextView answerText,
                                         @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.view = view;
        this.questionText = questionText;
        this.dividerView = dividerView;
        this.answerText = answerText;
        this.arrowImage = arrowImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchFaqHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root lacks a parent's layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchFaqHelpItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the item root that bind
        // needs.
        View root = inflater.inflate(LayoutIds.view_search_faq_help_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchFaqHelpItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root cast happens before any lookup, so a non-ConstraintLayout root throws
            // ClassCastException even when all children exist.
            ConstraintLayout view = (ConstraintLayout) rootView;

            // Order matters for the error: with the question text present and the divider missing,
            // id is faq_help_divider_view at the break and the later two lookups are skipped.
            id = ResourceIds.faq_help_question_text;
            MarkedTextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = ResourceIds.faq_help_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.faq_help_answer_text;
            MarkedTextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            id = ResourceIds.faq_help_arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            return new ViewSearchFaqHelpItemBinding((ConstraintLayout) rootView, view, questionText,
                    dividerView, answerText, arrowImage);
        }
        // Reached only through the break; getResourceName turns the id kept in id into its
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
