/*
 * Inflates the tooltip-content layout and resolves its title and description text views, both
 * required, on a LinearLayout root. The inflate overloads inflate detached, optionally attach to a
 * parent, then call bind. bind throws a NullPointerException naming the first text view whose id
 * found nothing.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for the purchases map tooltip content. */
public final class FragmentCardsPurchasesMapTooltipContentBinding implements ViewBinding {

    /** Root view of the tooltip content. */
    private final LinearLayout root;

    /** Title text of the tooltip. */
    public final TextView titleText;

    /** Description text of the tooltip. */
    public final TextView descriptionText;

    /**
     * Passes a null parent and no attaching; the returned root must be added to a container by the
     * caller.
     */
    public static FragmentCardsPurchasesMapTooltipContentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCardsPurchasesMapTooltipContentBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating detached keeps the tooltip's own root as the value handed to bind; addView
        // then attaches it when asked, which needs a non-null parent.
        final var root = inflater.inflate(LayoutIds.fragmentCardsPurchasesMapTooltipContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCardsPurchasesMapTooltipContentBinding bind(final View view) {
        // id names the lookup in progress: a null title stops here with tooltipTitleText reported,
        // and the description is never checked.
        var id = IdIds.tooltipTitleText;
        final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = IdIds.tooltipDescriptionText;
            // A view with this id that is not a TextView throws ClassCastException here rather
            // than the NullPointerException below.
            final var descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionText != null) {
                // The root cast requires the tooltip layout's root to be a LinearLayout.
                return new FragmentCardsPurchasesMapTooltipContentBinding(
                        (LinearLayout) view,
                        titleText,
                        descriptionText
                );
            }
        }
        // getResourceName gives the package:type/name form of id, so the message names the absent
        // text view.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCardsPurchasesMapTooltipContentBinding(
            final LinearLayout root,
            final TextView titleText,
            final TextView descriptionText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
