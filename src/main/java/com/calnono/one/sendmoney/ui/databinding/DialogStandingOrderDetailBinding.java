/*
 * Binds the standing-order detail dialog layout to typed view references. The inflate overloads
 * create the view tree and hand it to bind. bind fetches six required children in a fixed order,
 * casts the root to ConstraintLayout, and returns a binding holding them all. If any lookup
 * returns null, bind throws a NullPointerException naming that id, and later ids are never looked
 * up. The root serves as both rootView and contentLayout.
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

public final class DialogStandingOrderDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NestedScrollView scrollView;

    public final CardView firstCard;

    public final ImageButton closeButton;

    public final CardView secondCard;

    public final ConstraintLayout contentLayout;

    public final SummaryDetailView summaryDetail;

    public final TextView titleText;

    public static DialogStandingOrderDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogStandingOrderDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so viewGroup only contributes layout params. When z is
        // true the view is added afterwards, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.dialogStandingOrderDetail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private DialogStandingOrderDetailBinding(ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, CardView cardView, ImageButton imageButton, CardView cardView2, ConstraintLayout constraintLayout2, SummaryDetailView summaryDetailView, TextView textView) {
        this.rootView = constraintLayout;
        this.scrollView = nestedScrollView;
        this.firstCard = cardView;
        this.closeButton = imageButton;
        this.secondCard = cardView2;
        this.contentLayout = constraintLayout2;
        this.summaryDetail = summaryDetailView;
        this.titleText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogStandingOrderDetailBinding bind(View view) {
        // Lookup order is scrollView, firstCard, closeButton, secondCard, summaryDetail,
        // titleText. intId always holds the id of the lookup in progress, so the error reports the
        // first absent one. For example, a layout lacking secondCard fails naming secondCard even
        // if summaryDetail is also absent.
        int intId = ViewIds.scrollView;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, intId);
        if (nestedScrollView != null) {
            intId = ViewIds.firstCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, intId);
            if (cardView != null) {
                intId = ViewIds.closeButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, intId);
                if (imageButton != null) {
                    intId = ViewIds.secondCard;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, intId);
                    if (cardView2 != null) {
                        // The root cast happens only after the first four children are found, so a
                        // root of the wrong type shows up as ClassCastException only once those
                        // exist.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                        intId = ViewIds.summaryDetail;
                        SummaryDetailView summaryDetailView = (SummaryDetailView) ViewBindings.findChildViewById(view, intId);
                        if (summaryDetailView != null) {
                            intId = ViewIds.titleText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, intId);
                            if (textView != null) {
                                return new DialogStandingOrderDetailBinding(constraintLayout2, nestedScrollView, cardView, imageButton, cardView2, constraintLayout2, summaryDetailView, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the numeric id to its full resource name for the message. It
        // fails with Resources.NotFoundException if the id is not a known resource.
        String missingId = view.getResources().getResourceName(intId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
