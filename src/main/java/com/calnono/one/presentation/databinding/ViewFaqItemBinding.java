/*
 * Binds view_faq_item, exposing an icon, a title and a description (both MarkedTextView), a
 * RelativeLayout container, and the root. The root is exposed both through getRoot() and as
 * contentLayout. Both inflate overloads end in bind, which looks up the four children in order and
 * then casts the root. Any missing child stops the lookups and throws, naming that id.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MarkedTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewFaqItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MarkedTextView titleText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final MarkedTextView descriptionText;

    /**
     * Not looked up by id. It is the root cast to ConstraintLayout, so contentLayout and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private ViewFaqItemBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final ImageView icon,
                               @NonNull final MarkedTextView titleText,
                               @NonNull final RelativeLayout container,
                               @NonNull final MarkedTextView descriptionText,
                               @NonNull final ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFaqItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFaqItemBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent,
                                             final boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. Attaching below needs a
        // non-null parent.
        final View root = inflater.inflate(LayoutIds.view_faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFaqItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final throw can name it. For example, a missing
        // description leaves id at faq_description_text.
        int id = Ids.faq_icon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = Ids.faq_title_text;
            final MarkedTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = Ids.faq_container;
                // faq_container is read here as a RelativeLayout, while ViewFaqListItemBinding
                // reads the same id as a ConstraintLayout. In each layout, the view under that id
                // must match the type its binding declares, or the assignment throws a
                // ClassCastException.
                final RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = Ids.faq_description_text;
                    final MarkedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionText != null) {
                        // The root is cast only after all four children are found. It is then used
                        // both as rootView and as contentLayout.
                        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        return new ViewFaqItemBinding(contentLayout,
                                                      icon,
                                                      titleText,
                                                      container,
                                                      descriptionText,
                                                      contentLayout);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
