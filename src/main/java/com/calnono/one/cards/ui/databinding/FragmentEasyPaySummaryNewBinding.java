/*
 * Binds the easy-pay summary layout, rooted at a ScrollView, to six required children: title and
 * footer texts, an image, a detail view and two button containers from the presentation module.
 * inflate produces the root and passes it to bind. bind looks up each id in turn inside a labeled
 * block and breaks out at the first one missing. Only when all six resolve does it cast the root
 * and call the private constructor; otherwise it throws with the name of the missing resource.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

/**
 * A class that provides the mechanism binding the view of the implementing class with the fields.
 */
@SuppressWarnings("PMD.CommentRequired")
public final class FragmentEasyPaySummaryNewBinding implements ViewBinding {
    /**
     * A ScrollView can hold only one direct child, so the bound views sit deeper in the tree;
     * findChildViewById still reaches them because it searches the whole subtree of each child.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final OperativeSummaryButtons summaryButtons;

    @NonNull
    public final HorizontalOptionsButtonList optionsButtonList;

    @NonNull
    public final ImageView summaryImageView;

    @NonNull
    public final SummaryDetailView summaryDetailView;

    @NonNull
    public final TextView footerTextView;

    /**
     * Stores the references without checks; the guarantee that none is null comes from bind, which
     * is the only caller.
     */
    private FragmentEasyPaySummaryNewBinding(@NonNull ScrollView rootView,
                                             @NonNull TextView titleTextView,
                                             @NonNull OperativeSummaryButtons summaryButtons,
                                             @NonNull HorizontalOptionsButtonList optionsButtonList,
                                             @NonNull ImageView summaryImageView,
                                             @NonNull SummaryDetailView summaryDetailView,
                                             @NonNull TextView footerTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.summaryButtons = summaryButtons;
        this.optionsButtonList = optionsButtonList;
        this.summaryImageView = summaryImageView;
        this.summaryDetailView = summaryDetailView;
        this.footerTextView = footerTextView;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEasyPaySummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false and attaches by hand, so bind always receives the summary root
     * rather than parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentEasyPaySummaryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_easy_pay_summary_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEasyPaySummaryNewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name whichever
        // lookup failed.
        int id;
        missingId:
        {
            id = IdIds.easy_pay_summary_title;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_summary_buttons;
            // The declared type is enforced by the cast inserted at this assignment; a view with
            // this id but another class throws ClassCastException here instead of breaking out of
            // the block.
            OperativeSummaryButtons summaryButtons = ViewBindings.findChildViewById(rootView, id);
            if (summaryButtons == null) {
                break missingId;
            }
            id = IdIds.easy_pay_summary_options_list;
            HorizontalOptionsButtonList optionsButtonList = ViewBindings.findChildViewById(rootView, id);
            if (optionsButtonList == null) {
                break missingId;
            }
            id = IdIds.easy_pay_summary_image;
            ImageView summaryImageView = ViewBindings.findChildViewById(rootView, id);
            if (summaryImageView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_summary_detail;
            SummaryDetailView summaryDetailView = ViewBindings.findChildViewById(rootView, id);
            if (summaryDetailView == null) {
                break missingId;
            }
            id = IdIds.easy_pay_summary_footer;
            TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
            if (footerTextView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the ScrollView cast here is the one
            // place where the root's type is checked.
            return new FragmentEasyPaySummaryNewBinding((ScrollView) rootView, titleTextView, summaryButtons,
                    optionsButtonList, summaryImageView, summaryDetailView, footerTextView);
        }
        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // turns that integer into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
