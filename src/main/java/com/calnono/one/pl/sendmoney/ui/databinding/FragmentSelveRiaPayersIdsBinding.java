/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds two label-and-card pairs
 * and a footer TextView. Both cards are TickCheckConstrainedCard instances. Both inflate methods
 * end in bind, which checks the five children in a fixed order, each label before its card, and
 * throws on the first one missing.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.ui.view.list.TickCheckConstrainedCard;

public final class FragmentSelveRiaPayersIdsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView firstIdLabel;

    /**
     * firstIdCard and secondIdCard share a type and sit next to each other in the constructor.
     * Only their ids keep them apart, so keep ViewIds.firstIdCard and ViewIds.secondIdCard aligned
     * with the matching fields.
     */
    public final TickCheckConstrainedCard firstIdCard;

    public final TextView secondIdLabel;

    public final TickCheckConstrainedCard secondIdCard;

    public final TextView footerText;

    public static FragmentSelveRiaPayersIdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelveRiaPayersIdsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, then added to parent when attachToParent is true; a
        // null parent with true fails at addView. bind runs after that, so a missing child throws
        // after the view has joined parent.
        View root = inflater.inflate(LayoutIds.fragmentSelveRiaPayersIds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentSelveRiaPayersIdsBinding(ConstraintLayout rootLayout,
            TextView firstIdLabel,
            TickCheckConstrainedCard firstIdCard, TextView secondIdLabel,
            TickCheckConstrainedCard secondIdCard, TextView footerText) {
        this.rootLayout = rootLayout;
        this.firstIdLabel = firstIdLabel;
        this.firstIdCard = firstIdCard;
        this.secondIdLabel = secondIdLabel;
        this.secondIdCard = secondIdCard;
        this.footerText = footerText;
    }

    /**
     * id tracks the latest lookup, so the throw reports the first missing child. For example, if
     * the first label and card exist but secondIdLabel does not, two checks pass, the third fails,
     * and the message names ViewIds.secondIdLabel.
     */
    public static FragmentSelveRiaPayersIdsBinding bind(View rootView) {
        int id;
        id = ViewIds.firstIdLabel;
        TextView firstIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstIdLabel != null) {
            id = ViewIds.firstIdCard;
            TickCheckConstrainedCard firstIdCard = (TickCheckConstrainedCard) ViewBindings.findChildViewById(rootView, id);
            if (firstIdCard != null) {
                id = ViewIds.secondIdLabel;
                TextView secondIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondIdLabel != null) {
                    id = ViewIds.secondIdCard;
                    TickCheckConstrainedCard secondIdCard = (TickCheckConstrainedCard) ViewBindings.findChildViewById(rootView, id);
                    if (secondIdCard != null) {
                        id = ViewIds.footerText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // The root is cast only here, after all five lookups have succeeded,
                            // so a non-ConstraintLayout root throws ClassCastException at this
                            // point.
                            return new FragmentSelveRiaPayersIdsBinding((ConstraintLayout) rootView, firstIdLabel, firstIdCard, secondIdLabel, secondIdCard, footerText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the "package:id/name" text that getResourceName returns for the
        // first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
