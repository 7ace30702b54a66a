/*
 * Binds the exchange rate table container layout to typed fields. inflate builds the view tree
 * from ExchangeRateTableLayoutIds.exchangeRateTableContainerLayout and hands the root to bind.
 * bind looks up the content container and the toolbar by ExchangeRateTableViewIds ids and wraps
 * them together with the root.
 */
package com.calnono.one.pl.exchangeratetable.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import exchangeratetable.ExchangeRateTableLayoutIds;
import exchangeratetable.ExchangeRateTableViewIds;

public final class FragmentExchangeRateTableContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout contentContainer;

    public final OneTopBar toolbar;

    private FragmentExchangeRateTableContainerBinding(LinearLayout rootView, FrameLayout contentContainer, OneTopBar toolbar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentExchangeRateTableContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root receives no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentExchangeRateTableContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView runs only when attachToParent is
        // true. Passing true with a null parent therefore throws NullPointerException at addView.
        View root = inflater.inflate(ExchangeRateTableLayoutIds.exchangeRateTableContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExchangeRateTableContainerBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so when the labeled block is left early, id names
        // the first missing view. For example, a layout that lacks only the toolbar reports the
        // toolbar's resource name.
        missingId: {
            id = ExchangeRateTableViewIds.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = ExchangeRateTableViewIds.toolbar;
            OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, even when both
            // children were found.
            return new FragmentExchangeRateTableContainerBinding((LinearLayout) rootView, contentContainer, toolbar);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
