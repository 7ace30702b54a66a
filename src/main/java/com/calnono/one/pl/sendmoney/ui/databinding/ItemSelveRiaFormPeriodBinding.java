/*
 * Binds a period form row with a FrameLayout root holding an icon and four text views: label,
 * value, hint and detail. inflate builds the tree from LayoutIds.itemSelveRiaFormPeriod and passes
 * the root to bind. bind resolves every child id in turn before constructing, so a returned
 * binding has no null field. getRoot and the container field are the same FrameLayout.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * rootView and container hold one object, the cast root.
 */
public final class ItemSelveRiaFormPeriodBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView detailText;

    @NonNull
    public static ItemSelveRiaFormPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView does it when asked, and then parent must not be null.
     */
    public static ItemSelveRiaFormPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemSelveRiaFormPeriod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemSelveRiaFormPeriodBinding(@NonNull FrameLayout rootView,
                                             @NonNull ImageView icon,
                                             @NonNull TextView labelText,
                                             @NonNull TextView valueText,
                                             @NonNull TextView hintText,
                                             @NonNull FrameLayout container,
                                             @NonNull TextView detailText) {
        this.rootView = rootView;
        this.icon = icon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.container = container;
        this.detailText = detailText;
    }

    @NonNull
    public static ItemSelveRiaFormPeriodBinding bind(@NonNull View view) {
        int viewId = ViewIds.formPeriodIcon;
        ImageView icon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
        if (icon != null) {
            viewId = ViewIds.formPeriodLabelText;
            TextView labelText = ((TextView) ViewBindings.findChildViewById(view, viewId));
            if (labelText != null) {
                viewId = ViewIds.formPeriodValueText;
                TextView valueText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                if (valueText != null) {
                    viewId = ViewIds.formPeriodHintText;
                    TextView hintText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                    if (hintText != null) {
                        // The cast throws ClassCastException if the layout's root is another view
                        // type. It does not go through the missing-view message.
                        FrameLayout container = ((FrameLayout) view);
                        viewId = ViewIds.formPeriodDetailText;
                        TextView detailText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                        if (detailText != null) {
                            return new ItemSelveRiaFormPeriodBinding((FrameLayout) view,
                                    icon,
                                    labelText,
                                    valueText,
                                    hintText,
                                    container,
                                    detailText);
                        }
                    }
                }
            }
        }
        // viewId is the id whose lookup failed. If formPeriodDetailText is missing, that is the
        // name reported, even though the cast and the earlier lookups succeeded.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
