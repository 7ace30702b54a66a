/*
 * Maps a package list row onto typed fields: a ConstraintLayout root holding six text views, a
 * divider, an icon and a guideline. inflate builds the row from item_list_package and hands it to
 * bind, which looks up nine children in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. contentLayout and the private root field receive the same
 * ConstraintLayout instance, so a change made through either one affects a single view.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

/**
 * Inflate the existing layout and map each view by ID.
 */
public final class ItemListPackageBinding implements ViewBinding {
    /**
     * Root of the row; bind stores the same instance in contentLayout as well.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Typed as plain View, so whatever view class carries this ID is accepted without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Cast to Guideline in bind, so the view with this ID must be a ConstraintLayout Guideline or
     * binding fails with ClassCastException.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView thirdText;

    /**
     * Not a separate child: bind fills it with root itself, so it is the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public static ItemListPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container is used to build the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListPackageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is given to the inflater only for layout params; attaching happens through
        // addView below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_list_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemListPackageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull View dividerView,
            @NonNull AppCompatImageView iconImage,
            @NonNull Guideline guideline,
            @NonNull TextView thirdText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.thirdText = thirdText;
        this.contentLayout = contentLayout;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @NonNull
    public static ItemListPackageBinding bind(@NonNull View root) {
        // Lookups run in field order and stop at the first absent ID, so when several children are
        // missing only the earliest one is reported.
        int viewId = ViewIds.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (firstText == null) {
            throw missingViewError(root, viewId);
        }

        // Uses package_second_text, an ID distinct from transaction_second_text used by the
        // transaction row.
        viewId = ViewIds.package_second_text;
        TextView secondText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (secondText == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.divider_view;
        // No cast, unlike the other lookups, so any View under divider_view is accepted.
        View dividerView = ViewBindings.findChildViewById(root, viewId);
        if (dividerView == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.icon_image;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
        if (iconImage == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, viewId);
        if (guideline == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.third_text;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (thirdText == null) {
            throw missingViewError(root, viewId);
        }

        // Root is cast here after six successful lookups; a root that is not a ConstraintLayout
        // fails with ClassCastException only once those children have been found.
        ConstraintLayout contentLayout = (ConstraintLayout) root;

        viewId = ViewIds.fourth_text;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (fourthText == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.fifth_text;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (fifthText == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.sixth_text;
        TextView sixthText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (sixthText == null) {
            throw missingViewError(root, viewId);
        }

        // contentLayout fills both the root slot and the contentLayout slot.
        return new ItemListPackageBinding(
                contentLayout,
                firstText,
                secondText,
                dividerView,
                iconImage,
                guideline,
                thirdText,
                contentLayout,
                fourthText,
                fifthText,
                sixthText
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        // The exception is built here but thrown by bind, so the stack trace points at the failing
        // lookup.
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
