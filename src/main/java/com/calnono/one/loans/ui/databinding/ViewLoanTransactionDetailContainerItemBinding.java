/*
 * Binds layout StringIds.C, a CardView root with three text views, an icon, a Lottie animation and
 * two RecyclerViews. bind walks seven ids in the order a2, b2, e2, f2, i2, j2, k2 through nested
 * null checks. It builds the binding only when all seven are found, and otherwise throws a
 * NullPointerException naming the first missing id. The two lists are exposed as plain
 * RecyclerView fields; this class sets no adapter or layout manager on them.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewLoanTransactionDetailContainerItemBinding implements ViewBinding {
    private final CardView root;

    public final TextView firstText;
    public final TextView secondText;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final TextView thirdText;
    /**
     * firstList comes from id j2 and secondList from k2. Since j2 is checked first, a layout
     * missing both reports j2.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public static ViewLoanTransactionDetailContainerItemBinding inflate(LayoutInflater inflater) {
        return ViewLoanTransactionDetailContainerItemBinding.inflate(inflater, null, false);
    }
    public static ViewLoanTransactionDetailContainerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when attachToParent is true; parent must then be
        // non-null or addView throws.
        View view = inflater.inflate(StringIds.C, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewLoanTransactionDetailContainerItemBinding(CardView root, TextView firstText, TextView secondText, ImageView icon, LottieAnimationView animation, TextView thirdText, RecyclerView firstList, RecyclerView secondList) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
        this.animation = animation;
        this.thirdText = thirdText;
        this.firstList = firstList;
        this.secondList = secondList;
    }
    public static ViewLoanTransactionDetailContainerItemBinding bind(View view) {
        int id;
        id = ViewIds.a2;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewIds.b2;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ViewIds.e2;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = ViewIds.f2;
                    // The found view must be a LottieAnimationView; another type under f2 throws
                    // ClassCastException instead of the missing-view error.
                    LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                    if (animation != null) {
                        id = ViewIds.i2;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (thirdText != null) {
                            id = ViewIds.j2;
                            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (firstList != null) {
                                id = ViewIds.k2;
                                RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (secondList != null) {
                                    // The root is cast to CardView only after all seven lookups
                                    // succeed, so a wrong root type surfaces last.
                                    return new ViewLoanTransactionDetailContainerItemBinding((CardView) view, firstText, secondText, icon, animation, thirdText, firstList, secondList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five ids resolve but j2 is absent, id is j2, the message names
        // it and k2 is never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
