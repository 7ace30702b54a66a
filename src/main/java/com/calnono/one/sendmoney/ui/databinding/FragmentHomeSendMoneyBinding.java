/*
 * Binds the send-money home screen layout to typed view references. The inflate overloads build
 * the tree and delegate to bind. bind walks twelve required children in a fixed order through
 * nested null checks, then builds the binding with the root cast to RelativeLayout. Unlike the
 * dialog bindings, contentLayout here is a separate RelativeLayout child found by id, so rootView
 * and contentLayout are different objects. A missing child ends bind with a NullPointerException
 * naming the first absent id.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.list.FaqList;

public final class FragmentHomeSendMoneyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FaqList faqList;

    public final RecyclerView firstList;

    public final NestedScrollView scrollView;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RelativeLayout contentLayout;

    public final View firstDivider;

    public final View secondDivider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final TextView actionText;

    public static FragmentHomeSendMoneyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHomeSendMoneyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached. It is added to viewGroup below only when z is true, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.fragmentHomeSendMoney, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Three RecyclerViews, two Views and four TextViews share types, so only argument position
     * keeps firstList, secondList, thirdList, the dividers and the text fields apart. bind must
     * pass them in this same order.
     */
    private FragmentHomeSendMoneyBinding(RelativeLayout relativeLayout, FaqList faqList, RecyclerView recyclerView, NestedScrollView nestedScrollView, RecyclerView recyclerView2, RecyclerView recyclerView3, RelativeLayout relativeLayout2, View view, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.faqList = faqList;
        this.firstList = recyclerView;
        this.scrollView = nestedScrollView;
        this.secondList = recyclerView2;
        this.thirdList = recyclerView3;
        this.contentLayout = relativeLayout2;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.actionText = textView4;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeSendMoneyBinding bind(View view) {
        // id is overwritten before each of the twelve lookups and kept after a failure. For
        // example, if every child up to secondDivider exists but homeTitleText does not, the
        // exception names homeTitleText and the three later text views are not searched.
        int id = ViewIds.faqList;
        FaqList faqList = (FaqList) ViewBindings.findChildViewById(view, id);
        if (faqList != null) {
            id = ViewIds.firstList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // Several fields come from ids with a home prefix: scrollView from homeScrollView
                // here, contentLayout from homeContentLayout, and titleText, subtitleText,
                // footerText and actionText from the matching home ids.
                id = ViewIds.homeScrollView;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (nestedScrollView != null) {
                    id = ViewIds.secondList;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView2 != null) {
                        id = ViewIds.thirdList;
                        RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView3 != null) {
                            id = ViewIds.homeContentLayout;
                            // This RelativeLayout is a child, not the root, and becomes
                            // contentLayout.
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = ViewIds.firstDivider;
                                View firstDivider = ViewBindings.findChildViewById(view, id);
                                if (firstDivider != null) {
                                    id = ViewIds.secondDivider;
                                    View secondDivider = ViewBindings.findChildViewById(view, id);
                                    if (secondDivider != null) {
                                        id = ViewIds.homeTitleText;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = ViewIds.homeSubtitleText;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = ViewIds.homeFooterText;
                                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (footerText != null) {
                                                    id = ViewIds.homeActionText;
                                                    TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (actionText != null) {
                                                        // The root is cast inline only after all twelve
                                                        // children are found. A root that is not a
                                                        // RelativeLayout throws ClassCastException here
                                                        // instead of the NullPointerException below.
                                                        return new FragmentHomeSendMoneyBinding((RelativeLayout) view, faqList, recyclerView, nestedScrollView, recyclerView2, recyclerView3, relativeLayout, firstDivider, secondDivider, titleText, subtitleText, footerText, actionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
