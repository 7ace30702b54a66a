/*
 * Binds the views of the payee summary layout, whose root is a NestedScrollView, to typed public
 * fields. inflate builds the view tree and passes its root to bind. bind looks up every required
 * child by id in a fixed nested order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. getRoot
 * returns the scroll view.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.flame.components.view.footer.FooterOperativeView;
import com.calnono.flame.components.view.v2.list.summarylist.SummaryListView;

/**
 * Holds references only. Every field is final and set once by the private constructor, so a
 * binding refers to exactly one inflated summary tree.
 */
public final class FragmentPayeeOneSummaryBinding implements ViewBinding {
    /**
     * Unlike the other fields, this one has no public copy. The root is reached only through
     * getRoot, and bind takes it from a cast rather than from a lookup.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout summaryFirstLayout;

    @NonNull
    public final ConstraintLayout summarySecondLayout;

    @NonNull
    public final FooterOperativeView summaryFooter;

    @NonNull
    public final ImageView summaryImage;

    @NonNull
    public final SummaryListView summaryList;

    @NonNull
    public final ConstraintLayout summaryThirdLayout;

    @NonNull
    public final ConstraintLayout summaryFourthLayout;

    @NonNull
    public final ConstraintLayout summaryFifthLayout;

    @NonNull
    public final AppCompatTextView summaryFirstText;

    @NonNull
    public final AppCompatTextView summarySecondText;

    @NonNull
    public final AppCompatTextView summaryThirdText;

    /**
     * Only bind calls this constructor. Five ConstraintLayout and three AppCompatTextView
     * parameters share types, so their order must match the call in bind, or views are stored in
     * the wrong fields without any compile error.
     */
    private FragmentPayeeOneSummaryBinding(@NonNull final NestedScrollView rootView,
                                           @NonNull final ConstraintLayout summaryFirstLayout,
                                           @NonNull final ConstraintLayout summarySecondLayout,
                                           @NonNull final FooterOperativeView summaryFooter,
                                           @NonNull final ImageView summaryImage,
                                           @NonNull final SummaryListView summaryList,
                                           @NonNull final ConstraintLayout summaryThirdLayout,
                                           @NonNull final ConstraintLayout summaryFourthLayout,
                                           @NonNull final ConstraintLayout summaryFifthLayout,
                                           @NonNull final AppCompatTextView summaryFirstText,
                                           @NonNull final AppCompatTextView summarySecondText,
                                           @NonNull final AppCompatTextView summaryThirdText) {
        this.rootView = rootView;
        this.summaryFirstLayout = summaryFirstLayout;
        this.summarySecondLayout = summarySecondLayout;
        this.summaryFooter = summaryFooter;
        this.summaryImage = summaryImage;
        this.summaryList = summaryList;
        this.summaryThirdLayout = summaryThirdLayout;
        this.summaryFourthLayout = summaryFourthLayout;
        this.summaryFifthLayout = summaryFifthLayout;
        this.summaryFirstText = summaryFirstText;
        this.summarySecondText = summarySecondText;
        this.summaryThirdText = summaryThirdText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayeeOneSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static FragmentPayeeOneSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root, which
        // is what bind expects. Attaching, if asked for, is done by the explicit addView below.
        View root = inflater.inflate(LayoutIds.fragment_payee_one_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded. The result is either a full binding or
     * an exception, and never null.
     */
    @NonNull
    public static FragmentPayeeOneSummaryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on failure it still holds the id that was not
        // found.
        id = ViewIds.summary_first_layout;
        ConstraintLayout summaryFirstLayout = ViewBindings.findChildViewById(rootView, id);
        if (summaryFirstLayout != null) {
            id = ViewIds.summary_second_layout;
            ConstraintLayout summarySecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (summarySecondLayout != null) {
                id = ViewIds.summary_footer;
                FooterOperativeView summaryFooter = ViewBindings.findChildViewById(rootView, id);
                if (summaryFooter != null) {
                    id = ViewIds.summary_image;
                    ImageView summaryImage = ViewBindings.findChildViewById(rootView, id);
                    if (summaryImage != null) {
                        id = ViewIds.summary_list;
                        SummaryListView summaryList = ViewBindings.findChildViewById(rootView, id);
                        if (summaryList != null) {
                            id = ViewIds.summary_third_layout;
                            ConstraintLayout summaryThirdLayout = ViewBindings.findChildViewById(rootView, id);
                            if (summaryThirdLayout != null) {
                                id = ViewIds.summary_fourth_layout;
                                ConstraintLayout summaryFourthLayout = ViewBindings.findChildViewById(rootView, id);
                                if (summaryFourthLayout != null) {
                                    id = ViewIds.summary_fifth_layout;
                                    ConstraintLayout summaryFifthLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (summaryFifthLayout != null) {
                                        id = ViewIds.summary_first_text;
                                        AppCompatTextView summaryFirstText = ViewBindings.findChildViewById(rootView, id);
                                        if (summaryFirstText != null) {
                                            id = ViewIds.summary_second_text;
                                            AppCompatTextView summarySecondText = ViewBindings.findChildViewById(rootView, id);
                                            if (summarySecondText != null) {
                                                id = ViewIds.summary_third_text;
                                                AppCompatTextView summaryThirdText = ViewBindings.findChildViewById(rootView, id);
                                                if (summaryThirdText != null) {
                                                    // The root is cast to NestedScrollView only here,
                                                    // after all the child lookups. If the layout's root
                                                    // has a different type, ClassCastException comes
                                                    // only once every child has been found.
                                                    return new FragmentPayeeOneSummaryBinding((NestedScrollView) rootView, summaryFirstLayout,
                                                            summarySecondLayout, summaryFooter, summaryImage, summaryList, summaryThirdLayout, summaryFourthLayout, summaryFifthLayout,
                                                            summaryFirstText, summarySecondText, summaryThirdText);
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
        // Example: if summary_first_layout through summary_list are found but summary_third_layout
        // is missing, id holds ViewIds.summary_third_layout and the message carries its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even when more are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
