/*
 * Binds the order-and-transactions row layout, whose root is a ConstraintLayout, to typed fields
 * for each of its child views, including a nested binding for the details section. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, then hand
 * the root to bind. bind looks up every required child by id in a fixed order and stops at the
 * first one not found, reporting its resource name. Otherwise it builds the binding in one
 * constructor call, so every public field is set once and never changes.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link ConstraintLayout}.
 */
public final class ItemFundOrderAndTransactionsBinding implements ViewBinding {
    /**
     * The view returned by getRoot. bind passes the same ConstraintLayout here as it passes to
     * actionLayout, so both refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View separator;

    @NonNull
    public final Flow topFlow;

    @NonNull
    public final Flow bottomFlow;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Not looked up by id: bind fills it with the root view itself, the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final ConstraintLayout detailsLayout;

    /**
     * Binding for the nested details view, made by passing the view found under the orderDetails
     * id to that binding's own bind, so binding this row depends on that nested bind succeeding.
     */
    @NonNull
    public final ViewFundsOrdersAndTransactionsDetailsBinding detailsBinding;

    @NonNull
    public static ItemFundOrderAndTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached. Use the three-argument overload to supply a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundOrderAndTransactionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only to build layout params, and attaching is left to the
        // next step, so attachToParent alone decides it. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(LayoutIds.itemFundOrderAndTransactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which makes sure every argument was found in the
     * layout. Argument order must match the call in bind, where several adjacent parameters share
     * a type and a swap would still compile.
     */
    private ItemFundOrderAndTransactionsBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout container,
                                                @NonNull View divider,
                                                @NonNull AppCompatImageView icon,
                                                @NonNull View separator,
                                                @NonNull Flow topFlow,
                                                @NonNull Flow bottomFlow,
                                                @NonNull AppCompatTextView titleText,
                                                @NonNull AppCompatTextView subtitleText,
                                                @NonNull Group group,
                                                @NonNull ConstraintLayout contentLayout,
                                                @NonNull AppCompatTextView valueText,
                                                @NonNull AppCompatTextView dateText,
                                                @NonNull AppCompatTextView statusText,
                                                @NonNull ConstraintLayout actionLayout,
                                                @NonNull AppCompatTextView amountText,
                                                @NonNull ConstraintLayout detailsLayout,
                                                @NonNull ViewFundsOrdersAndTransactionsDetailsBinding detailsBinding) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.separator = separator;
        this.topFlow = topFlow;
        this.bottomFlow = bottomFlow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.group = group;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.amountText = amountText;
        this.detailsLayout = detailsLayout;
        this.detailsBinding = detailsBinding;
    }

    @NonNull
    public static ItemFundOrderAndTransactionsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step. When a lookup returns null and the code
        // breaks out of the labelled block, id still names the missing view for the error message.
        int id;
        missingId:
        {
            id = WidgetIds.orderContainer;
            // Each cast assumes the layout declares that widget type for the id. A different type
            // raises ClassCastException rather than the missing-view error.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = WidgetIds.orderDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = WidgetIds.orderIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = WidgetIds.orderSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = WidgetIds.orderTopFlow;
            Flow topFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (topFlow == null) {
                break missingId;
            }

            id = WidgetIds.orderBottomFlow;
            Flow bottomFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (bottomFlow == null) {
                break missingId;
            }

            id = WidgetIds.orderTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = WidgetIds.orderSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = WidgetIds.orderGroup;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = WidgetIds.orderContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = WidgetIds.orderValue;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = WidgetIds.orderDate;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = WidgetIds.orderStatus;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root itself needs no lookup, so there is no id to record and no null check. The
            // cast requires the root to be a ConstraintLayout.
            ConstraintLayout actionLayout = (ConstraintLayout) rootView;

            id = WidgetIds.orderAmount;
            AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = WidgetIds.orderDetailsLayout;
            ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = WidgetIds.orderDetails;
            View detailsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailsBindingView == null) {
                break missingId;
            }

            // Runs only after the view under orderDetails was found, handing that view, not the
            // row root, to the nested binding.
            ViewFundsOrdersAndTransactionsDetailsBinding detailsBinding
                    = ViewFundsOrdersAndTransactionsDetailsBinding.bind(detailsBindingView);
            // actionLayout appears twice: first as the root and again as the actionLayout field.
            return new ItemFundOrderAndTransactionsBinding(
                    actionLayout, container, divider, icon, separator,
                    topFlow, bottomFlow, titleText, subtitleText, group,
                    contentLayout, valueText, dateText, statusText, actionLayout,
                    amountText, detailsLayout, detailsBinding
            );
        }
        // Reached only through a break, with id holding the first missing view. For example, if
        // orderIcon is absent, container and divider were already found, and the message names the
        // orderIcon resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
