/*
 * Binds the view-more row, a ConstraintLayout with one ActionLinkView, to typed fields. The
 * inflate overloads feed bind, which requires only the link to be present and otherwise exposes
 * the root twice, as rootView and as content.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.ActionLinkView;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link ConstraintLayout}.
 */
public final class ItemZenviVelMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionLinkView viewMoreLink;

    /**
     * Same object as the root: bind passes the root ConstraintLayout for both this field and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public static ItemZenviVelMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZenviVelMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so attachToParent alone decides whether the view joins
        // parent. When it is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.itemZenviVelMore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemZenviVelMoreBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ActionLinkView viewMoreLink,
                                     @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.viewMoreLink = viewMoreLink;
        this.content = content;
    }

    @NonNull
    public static ItemZenviVelMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = WidgetIds.viewMoreLink;
            // The only lookup. If it returns null, the labelled block is left with id still set to
            // viewMoreLink, which the error message then names.
            ActionLinkView viewMoreLink = (ActionLinkView) ViewBindings.findChildViewById(rootView, id);
            if (viewMoreLink == null) {
                break missingId;
            }

            // Cast after the link lookup, so a missing link is reported before a root of the wrong
            // type raises ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ItemZenviVelMoreBinding(rootLayout, viewMoreLink, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
