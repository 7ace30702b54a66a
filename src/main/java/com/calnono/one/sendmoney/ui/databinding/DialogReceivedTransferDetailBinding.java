/*
 * Holds typed references to the root ConstraintLayout and six children of
 * LayoutIds.dialogReceivedTransferDetail: a scroll view, a close button, two cards, a title and a
 * SummaryDetailView. inflate builds the tree and passes it to bind. bind finds each child in a
 * fixed order and throws at the first one missing. The root view doubles as detailLayout, so two
 * fields point at it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class DialogReceivedTransferDetailBinding implements ViewBinding {
    public final CardView amountCard;
    public final ImageButton closeButton;
    /**
     * Filled from ViewIds.receivedFeeCard rather than from an ID named feeCard.
     */
    public final CardView feeCard;
    private final ConstraintLayout root;
    public final ConstraintLayout detailLayout;
    public final NestedScrollView scrollContent;
    public final SummaryDetailView summaryDetail;
    public final TextView titleText;

    public static DialogReceivedTransferDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogReceivedTransferDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToParent stays false so the inflated root itself reaches bind. Attaching is done
        // by hand below, and a true z with a null viewGroup throws NullPointerException there.
        View inflate = layoutInflater.inflate(LayoutIds.dialogReceivedTransferDetail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Arguments come in bind's lookup order. The fourth (amountCard) and sixth (fee card) are both
     * CardView, so exchanging them compiles but binds the wrong cards.
     */
    private DialogReceivedTransferDetailBinding(ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, ImageButton imageButton, CardView cardView, ConstraintLayout constraintLayout2, CardView cardView2, TextView textView, SummaryDetailView summaryDetailView) {
        this.root = constraintLayout;
        this.scrollContent = nestedScrollView;
        this.closeButton = imageButton;
        this.amountCard = cardView;
        this.detailLayout = constraintLayout2;
        this.feeCard = cardView2;
        this.titleText = textView;
        this.summaryDetail = summaryDetailView;
    }

    /**
     * Looks up six children in nested null checks. The view must be a ConstraintLayout, because it
     * is cast right after the third lookup; a wrong type there throws ClassCastException.
     */
    public static DialogReceivedTransferDetailBinding bind(View view) {
        int i = ViewIds.scrollContent;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
        if (nestedScrollView != null) {
            i = ViewIds.closeButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                i = ViewIds.amountCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    // This cast is reached only after scrollContent, closeButton and amountCard
                    // exist, and its result serves as both root and detailLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = ViewIds.receivedFeeCard;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView2 != null) {
                        i = ViewIds.titleText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIds.summaryDetail;
                            SummaryDetailView summaryDetailView = (SummaryDetailView) ViewBindings.findChildViewById(view, i);
                            if (summaryDetailView != null) {
                                // The same constraintLayout fills the first and fifth arguments,
                                // making detailLayout identical to getRoot().
                                return new DialogReceivedTransferDetailBinding(constraintLayout, nestedScrollView, imageButton, cardView, constraintLayout, cardView2, textView, summaryDetailView);
                            }
                        }
                    }
                }
            }
        }
        // i names the lookup that returned null, for example ViewIds.summaryDetail when the sixth
        // lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
