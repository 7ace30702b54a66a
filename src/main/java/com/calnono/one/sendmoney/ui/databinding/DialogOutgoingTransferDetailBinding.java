/*
 * Holds typed references to the root ConstraintLayout and six children of
 * LayoutIds.dialogOutgoingTransferDetail: a scroll view, a close button, two cards, a title and a
 * SummaryDetailView. inflate creates the tree and calls bind. bind looks up the children in order
 * and throws at the first missing one. The root is stored both as root and as detailLayout.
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

public final class DialogOutgoingTransferDetailBinding implements ViewBinding {
    public final CardView amountCard;
    public final ImageButton closeButton;
    /**
     * Filled from ViewIds.outgoingFeeCard rather than from an ID named feeCard.
     */
    public final CardView feeCard;
    private final ConstraintLayout root;
    public final ConstraintLayout detailLayout;
    public final NestedScrollView scrollContent;
    public final SummaryDetailView summaryDetail;
    public final TextView titleText;

    public static DialogOutgoingTransferDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogOutgoingTransferDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached so that bind receives the inflated root. A true z with a null
        // viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(LayoutIds.dialogOutgoingTransferDetail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The two CardView parameters differ only by position: the fourth is amountCard and the sixth
     * is the fee card. Swapping them still compiles, so keep the order in step with the call in
     * bind.
     */
    private DialogOutgoingTransferDetailBinding(ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, ImageButton imageButton, CardView cardView, ConstraintLayout constraintLayout2, CardView cardView2, TextView textView, SummaryDetailView summaryDetailView) {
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
     * Six lookups run as nested null checks. The view must be a ConstraintLayout, or the cast
     * after the third lookup throws ClassCastException.
     */
    public static DialogOutgoingTransferDetailBinding bind(View view) {
        int i = ViewIds.scrollContent;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
        if (nestedScrollView != null) {
            i = ViewIds.closeButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                i = ViewIds.amountCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    // The root is cast here and reused as detailLayout. This only happens once
                    // scrollContent, closeButton and amountCard have been found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = ViewIds.outgoingFeeCard;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView2 != null) {
                        i = ViewIds.titleText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIds.summaryDetail;
                            SummaryDetailView summaryDetailView = (SummaryDetailView) ViewBindings.findChildViewById(view, i);
                            if (summaryDetailView != null) {
                                // constraintLayout is passed twice, as root and as detailLayout,
                                // so getRoot() and detailLayout return the same view.
                                return new DialogOutgoingTransferDetailBinding(constraintLayout, nestedScrollView, imageButton, cardView, constraintLayout, cardView2, textView, summaryDetailView);
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the lookup that failed, for example ViewIds.outgoingFeeCard if the
        // fourth lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
