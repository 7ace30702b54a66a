/*
 * Binds a selectable payer card whose root is a TickCheckConstrainedCard holding a constraint
 * Barrier and five text views. inflate builds the tree from LayoutIds.itemSelveRiaPayer and hands
 * the root to bind. bind resolves every child before constructing, so callers get either a
 * complete binding or an exception naming the first missing id. The card field and getRoot refer
 * to the same object.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.calnono.one.pl.ui.view.list.TickCheckConstrainedCard;

/**
 * card and rootView are one object. barrier is a constraint helper found by id like the text
 * views.
 */
public final class ItemSelveRiaPayerBinding implements ViewBinding {
    @NonNull
    private final TickCheckConstrainedCard rootView;
    @NonNull
    public final TickCheckConstrainedCard card;

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    @NonNull
    public static ItemSelveRiaPayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching always happens through addView, never through the inflater. A null parent with
     * attachToParent true throws NullPointerException.
     */
    public static ItemSelveRiaPayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemSelveRiaPayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemSelveRiaPayerBinding(@NonNull TickCheckConstrainedCard rootView,
                                        @NonNull Barrier barrier,
                                        @NonNull TextView labelText,
                                        @NonNull TextView valueText,
                                        @NonNull TickCheckConstrainedCard card,
                                        @NonNull TextView titleText,
                                        @NonNull TextView subtitleText,
                                        @NonNull TextView statusText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.labelText = labelText;
        this.valueText = valueText;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemSelveRiaPayerBinding bind(@NonNull View view) {
        int viewId = ViewIds.payerBarrier;
        Barrier barrier = ((Barrier) ViewBindings.findChildViewById(view, viewId));
        if (barrier != null) {
            viewId = ViewIds.payerLabelText;
            TextView labelText = ((TextView) ViewBindings.findChildViewById(view, viewId));
            if (labelText != null) {
                // valueText and titleText come from payerPrimaryText and payerSecondaryText.
                // ItemSelveRiaFormPayerBinding reads the same ids into titleText and
                // subtitleText, so changing either id affects both bindings.
                viewId = ViewIds.payerPrimaryText;
                TextView valueText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                if (valueText != null) {
                    // Casts the root rather than searching for it, so viewId is not changed by
                    // this step.
                    TickCheckConstrainedCard card = ((TickCheckConstrainedCard) view);
                    viewId = ViewIds.payerSecondaryText;
                    TextView titleText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                    if (titleText != null) {
                        viewId = ViewIds.payerSubtitleText;
                        TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                        if (subtitleText != null) {
                            viewId = ViewIds.payerStatusText;
                            TextView statusText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                            if (statusText != null) {
                                // Positional arguments follow the constructor order, with the root
                                // passed as both rootView and card.
                                return new ItemSelveRiaPayerBinding((TickCheckConstrainedCard) view,
                                        barrier,
                                        labelText,
                                        valueText,
                                        card,
                                        titleText,
                                        subtitleText,
                                        statusText);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only payerStatusText is absent, viewId was last set to
        // ViewIds.payerStatusText and that resource name goes into the message.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public TickCheckConstrainedCard getRoot() {
        return rootView;
    }
}
