/*
 * Binds view_faq_list_item, exposing a divider, an icon, a title and a description (both
 * MarkedTextView), a details ConstraintLayout, and the root. The root is exposed both through
 * getRoot() and as itemLayout. Both inflate overloads end in bind, which looks up the children in
 * a fixed order and casts the root partway through. A missing view stops the sequence and throws,
 * naming that id.
 */
package com.calnono.one.presentation.databinding;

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

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewFaqListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MarkedTextView titleText;

    /**
     * The same object as rootView. bind casts the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * Found under faq_container, typed here as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final MarkedTextView descriptionText;

    private ViewFaqListItemBinding(@NonNull final ConstraintLayout rootView,
                                   @NonNull final View divider,
                                   @NonNull final ImageView icon,
                                   @NonNull final MarkedTextView titleText,
                                   @NonNull final ConstraintLayout itemLayout,
                                   @NonNull final ConstraintLayout detailsLayout,
                                   @NonNull final MarkedTextView descriptionText) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
        this.detailsLayout = detailsLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFaqListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFaqListItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // Inflated unattached so bind gets the item root. Attaching below needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.view_faq_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFaqListItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the throw names the first view that came back null. For
        // example, a missing icon leaves id at faq_icon.
        int id = Ids.faq_divider;
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = Ids.faq_icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = Ids.faq_title_text;
                final MarkedTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root cast sits between the title and details lookups. A root that is not
                    // a ConstraintLayout throws a ClassCastException before faq_container is
                    // searched.
                    final ConstraintLayout itemLayout = (ConstraintLayout) rootView;
                    id = Ids.faq_container;
                    // The same faq_container id is read as a RelativeLayout in ViewFaqItemBinding.
                    // The view in this layout has to be a ConstraintLayout for this assignment to
                    // succeed.
                    final ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (detailsLayout != null) {
                        id = Ids.faq_description_text;
                        final MarkedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            // itemLayout is passed twice, once as rootView and once as the public
                            // field, so both refer to the root.
                            return new ViewFaqListItemBinding(itemLayout,
                                                              divider,
                                                              icon,
                                                              titleText,
                                                              itemLayout,
                                                              detailsLayout,
                                                              descriptionText);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five id lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
