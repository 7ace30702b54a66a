/*
 * Binds the summary screen layout, whose root is a NestedScrollView, and exposes its child views
 * as typed final fields. A caller either calls inflate, which builds the tree from
 * LayoutIds.fragmentIxteFenSummary and hands the root to bind, or calls bind on a tree it already
 * holds. bind resolves every child before the private constructor runs, so a binding is either
 * returned with every field set or not created at all. The root is used twice: getRoot and the
 * scrollView field return the same scroll view.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

/**
 * Every field is final and is set once in the private constructor. rootView and scrollView refer
 * to the same object because bind passes the cast root for both.
 */
public final class FragmentIxteFenSummaryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final HorizontalOptionsButtonList optionsList;

    @NonNull
    public final OperativeSummaryButtons buttons;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView amountText;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final SummaryDetailView summaryDetail;

    @NonNull
    public static FragmentIxteFenSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build matching layout parameters. Attach is
     * always false there, and attaching is done here by addView instead. When attachToParent is
     * true, parent must be non-null, or addView throws NullPointerException before bind runs.
     */
    public static FragmentIxteFenSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentIxteFenSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentIxteFenSummaryBinding(@NonNull NestedScrollView rootView,
                                              @NonNull HorizontalOptionsButtonList optionsList,
                                              @NonNull ConstraintLayout layout,
                                              @NonNull SummaryDetailView summaryDetail,
                                              @NonNull OperativeSummaryButtons buttons,
                                              @NonNull NestedScrollView scrollView,
                                              @NonNull TextView amountText,
                                              @NonNull ImageView icon,
                                              @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.optionsList = optionsList;
        this.layout = layout;
        this.summaryDetail = summaryDetail;
        this.buttons = buttons;
        this.scrollView = scrollView;
        this.amountText = amountText;
        this.icon = icon;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static FragmentIxteFenSummaryBinding bind(@NonNull View view) {
        int viewId = ViewIds.zusSummaryOptionsList;
        HorizontalOptionsButtonList optionsList = ((HorizontalOptionsButtonList) ViewBindings.findChildViewById(view, viewId));
        if (optionsList != null) {
            viewId = ViewIds.zusSummaryLayout;
            ConstraintLayout layout = ((ConstraintLayout) ViewBindings.findChildViewById(view, viewId));
            if (layout != null) {
                viewId = ViewIds.zusSummaryDetail;
                SummaryDetailView summaryDetail = ((SummaryDetailView) ViewBindings.findChildViewById(view, viewId));
                if (summaryDetail != null) {
                    viewId = ViewIds.zusSummaryButtons;
                    OperativeSummaryButtons buttons = ((OperativeSummaryButtons) ViewBindings.findChildViewById(view, viewId));
                    if (buttons != null) {
                        // The root itself is cast, not searched for. A layout whose root is not a
                        // NestedScrollView fails here with ClassCastException, not with the
                        // missing-view message, and only after the first four lookups have
                        // succeeded.
                        NestedScrollView scrollView = ((NestedScrollView) view);
                        viewId = ViewIds.zusSummaryAmountText;
                        TextView amountText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                        if (amountText != null) {
                            viewId = ViewIds.zusSummaryIcon;
                            ImageView icon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                            if (icon != null) {
                                viewId = ViewIds.zusSummaryDescriptionText;
                                TextView descriptionText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                                if (descriptionText != null) {
                                    // Arguments follow the constructor's parameter order, which
                                    // differs from the order the fields are declared in, so
                                    // matching by position is what keeps each view in its right
                                    // field.
                                    return new FragmentIxteFenSummaryBinding((NestedScrollView) view,
                                            optionsList,
                                            layout,
                                            summaryDetail,
                                            buttons,
                                            scrollView,
                                            amountText,
                                            icon,
                                            descriptionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the exception message.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
