/*
 * Inflates LayoutIds.bottomSheetDialogFragmentFaqs and holds typed references to its root
 * LinearLayoutCompat and four children: a close button, a FaqList, a scroll view and a logo image.
 * Both inflate overloads funnel into bind. bind looks the children up one at a time and builds the
 * binding only when all four are found; otherwise it throws.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.list.FaqList;

public final class BottomSheetDialogFragmentFaqsBinding implements ViewBinding {
    public final AppCompatImageView closeButton;
    public final NestedScrollView contentScrollView;
    public final FaqList faqList;
    public final AppCompatImageView logoImage;
    private final LinearLayoutCompat rootView;

    private BottomSheetDialogFragmentFaqsBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, FaqList faqList, NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView2) {
        this.rootView = linearLayoutCompat;
        this.closeButton = appCompatImageView;
        this.faqList = faqList;
        this.contentScrollView = nestedScrollView;
        this.logoImage = appCompatImageView2;
    }

    /**
     * Inflates with a null parent and without attaching, so layout params that depend on a parent
     * are not applied.
     */
    public static BottomSheetDialogFragmentFaqsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BottomSheetDialogFragmentFaqsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToParent false and attaches by hand below, so the inflated
        // view itself, not the parent, reaches bind. When z is true, viewGroup must be non-null or
        // addView throws NullPointerException.
        View inflate = layoutInflater.inflate(LayoutIds.bottomSheetDialogFragmentFaqs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The passed view must be a LinearLayoutCompat. The cast runs only after all four lookups
     * succeed, so a missing child is reported before a wrong root type.
     */
    public static BottomSheetDialogFragmentFaqsBinding bind(View view) {
        int i = ViewIds.faqsCloseButton;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (closeButton != null) {
            i = ViewIds.faqList;
            FaqList faqList = (FaqList) ViewBindings.findChildViewById(view, i);
            if (faqList != null) {
                i = ViewIds.contentScrollView;
                NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                if (contentScrollView != null) {
                    i = ViewIds.logoImage;
                    AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (logoImage != null) {
                        return new BottomSheetDialogFragmentFaqsBinding((LinearLayoutCompat) view, closeButton, faqList, contentScrollView, logoImage);
                    }
                }
            }
        }
        // i still holds the ID of the first lookup that returned null. For example, a missing
        // faqList makes the message carry the resource name of ViewIds.faqList.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
