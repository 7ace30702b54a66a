/*
 * Wraps a summary screen whose root is a NestedScrollView containing an options list, a
 * ConstraintLayout, a SummaryDetailView, an OperativeSummaryButtons view, two TextViews and an
 * ImageView. The inflate overloads produce the tree and pass its root to bind, which resolves
 * seven children in order and throws on the first missing one. The root instance is stored both as
 * root and as scrollView.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import sendmoneyresources.ViewIds;
import sendmoneyresources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentBelsaFenSummaryBinding implements ViewBinding {
    private final NestedScrollView root;

    public final HorizontalOptionsButtonList optionsList;

    /**
     * Here container is a separate child found by ViewIds.charitySummaryContainer, not the root
     * itself as in the container and confirmation bindings.
     */
    public final ConstraintLayout container;

    public final SummaryDetailView summary;

    public final OperativeSummaryButtons operativeButtons;

    public final NestedScrollView scrollView;

    public final TextView titleText;

    public final ImageView icon;

    public final TextView subtitleText;

    public static FragmentBelsaFenSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBelsaFenSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the NestedScrollView root itself for bind; attachToParent
        // true adds it to parent afterwards and requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.fragmentBelsaFenSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentBelsaFenSummaryBinding(NestedScrollView root,
            HorizontalOptionsButtonList optionsList, ConstraintLayout container,
            SummaryDetailView summary, OperativeSummaryButtons operativeButtons,
            NestedScrollView scrollView, TextView titleText, ImageView icon,
            TextView subtitleText) {
        this.root = root;
        this.optionsList = optionsList;
        this.container = container;
        this.summary = summary;
        this.operativeButtons = operativeButtons;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentBelsaFenSummaryBinding bind(View rootView) {
        int id;
        id = ViewIds.charitySummaryOptionsList;
        HorizontalOptionsButtonList optionsList = ViewBindings.findChildViewById(rootView, id);
        if (optionsList != null) {
            id = ViewIds.charitySummaryContainer;
            // container is a looked-up child, and findChildViewById searches below rootView, so
            // the root itself does not satisfy this check.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ViewIds.charitySummaryDetail;
                SummaryDetailView summary = ViewBindings.findChildViewById(rootView, id);
                if (summary != null) {
                    id = ViewIds.charitySummaryButtons;
                    OperativeSummaryButtons operativeButtons = ViewBindings.findChildViewById(rootView, id);
                    if (operativeButtons != null) {
                        // The root cast sits after four successful lookups, so a missing
                        // optionsList, container, summary or operativeButtons is reported before a
                        // root that is not a NestedScrollView would raise ClassCastException.
                        NestedScrollView scrollView0 = (NestedScrollView) rootView;
                        id = ViewIds.charitySummaryTitle;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.charitySummaryIcon;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = ViewIds.charitySummarySubtitle;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    // scrollView0 fills both the root and scrollView parameters,
                                    // so getRoot() and scrollView return one object.
                                    return new FragmentBelsaFenSummaryBinding(scrollView0, optionsList, container, summary, operativeButtons, scrollView0, titleText, icon, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is named: if summary and icon are both absent, the message
        // uses ViewIds.charitySummaryDetail, because the icon lookup is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
