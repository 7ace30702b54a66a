/*
 * Binds the transaction details layout: a ConstraintLayout root holding a spacer, three labels,
 * eighteen TransactionDetailsItemView rows, four icons, two nested ConstraintLayout sections and a
 * RecyclerView. inflate builds it from item_transaction_details and passes the root to bind, which
 * resolves all 29 children one after another in field order. The first ID not found ends binding
 * with a NullPointerException naming that resource, and a view of the wrong class under an
 * expected ID raises ClassCastException instead. Only after every lookup succeeds is the root cast
 * and all 30 references handed to the private constructor, which stores them in final fields.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView;

/**
 * Inflate the existing layout and map each view by ID.
 */
public final class ItemTransactionDetailsBinding implements ViewBinding {
    /**
     * Root of the details layout, cast only at the end of bind, after every child has been found.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Cast to android.widget.Space, so the view with this ID must be a Space or a subclass of it.
     */
    @NonNull
    public final Space spacer;

    /**
     * One of three TextView labels; each is cast to TextView, so subclasses such as
     * AppCompatTextView are accepted.
     */
    @NonNull
    public final TextView labelTop;

    /**
     * First of eighteen TransactionDetailsItemView rows; each row ID must resolve to that custom
     * class or bind fails with ClassCastException.
     */
    @NonNull
    public final TransactionDetailsItemView itemFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TransactionDetailsItemView itemSecond;

    @NonNull
    public final TransactionDetailsItemView itemThird;

    /**
     * A nested ConstraintLayout looked up by its own ID, unlike the root, which is taken directly
     * from the argument.
     */
    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final TransactionDetailsItemView itemFourth;

    @NonNull
    public final TransactionDetailsItemView itemFifth;

    /**
     * First of four ImageView fields; the cast allows ImageView subclasses.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final TransactionDetailsItemView itemSixth;

    @NonNull
    public final TransactionDetailsItemView itemSeventh;

    @NonNull
    public final TransactionDetailsItemView itemEighth;

    /**
     * Second nested ConstraintLayout section, found by section_layout_two.
     */
    @NonNull
    public final ConstraintLayout sectionLayoutTwo;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TransactionDetailsItemView itemNinth;

    @NonNull
    public final TransactionDetailsItemView itemTenth;

    @NonNull
    public final TransactionDetailsItemView itemEleventh;

    @NonNull
    public final TransactionDetailsItemView itemTwelfth;

    /**
     * Only located here; this class sets no adapter or layout manager, so the caller supplies
     * those.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TransactionDetailsItemView itemThirteenth;

    @NonNull
    public final TransactionDetailsItemView itemFourteenth;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final TransactionDetailsItemView itemFifteenth;

    @NonNull
    public final TransactionDetailsItemView itemSixteenth;

    @NonNull
    public final TransactionDetailsItemView itemSeventeenth;

    /**
     * Last field, matching the last lookup in bind.
     */
    @NonNull
    public final TransactionDetailsItemView itemEighteenth;

    @NonNull
    public static ItemTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container is used to build the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is passed only so the inflater can build layout params; a true attachToParent
        // adds the root with addView and then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemTransactionDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Space spacer,
            @NonNull TextView labelTop,
            @NonNull TransactionDetailsItemView itemFirst,
            @NonNull TextView labelSecond,
            @NonNull TransactionDetailsItemView itemSecond,
            @NonNull TransactionDetailsItemView itemThird,
            @NonNull ConstraintLayout sectionLayout,
            @NonNull TransactionDetailsItemView itemFourth,
            @NonNull TransactionDetailsItemView itemFifth,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull TransactionDetailsItemView itemSixth,
            @NonNull TransactionDetailsItemView itemSeventh,
            @NonNull TransactionDetailsItemView itemEighth,
            @NonNull ConstraintLayout sectionLayoutTwo,
            @NonNull TextView labelThird,
            @NonNull TransactionDetailsItemView itemNinth,
            @NonNull TransactionDetailsItemView itemTenth,
            @NonNull TransactionDetailsItemView itemEleventh,
            @NonNull TransactionDetailsItemView itemTwelfth,
            @NonNull RecyclerView recyclerView,
            @NonNull TransactionDetailsItemView itemThirteenth,
            @NonNull TransactionDetailsItemView itemFourteenth,
            @NonNull ImageView iconFourth,
            @NonNull TransactionDetailsItemView itemFifteenth,
            @NonNull TransactionDetailsItemView itemSixteenth,
            @NonNull TransactionDetailsItemView itemSeventeenth,
            @NonNull TransactionDetailsItemView itemEighteenth
    ) {
        // Thirty references are stored once each; every field is final, so later code cannot
        // repoint them to other views.
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.labelTop = labelTop;
        this.itemFirst = itemFirst;
        this.labelSecond = labelSecond;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.sectionLayout = sectionLayout;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.itemSixth = itemSixth;
        this.itemSeventh = itemSeventh;
        this.itemEighth = itemEighth;
        this.sectionLayoutTwo = sectionLayoutTwo;
        this.labelThird = labelThird;
        this.itemNinth = itemNinth;
        this.itemTenth = itemTenth;
        this.itemEleventh = itemEleventh;
        this.itemTwelfth = itemTwelfth;
        this.recyclerView = recyclerView;
        this.itemThirteenth = itemThirteenth;
        this.itemFourteenth = itemFourteenth;
        this.iconFourth = iconFourth;
        this.itemFifteenth = itemFifteenth;
        this.itemSixteenth = itemSixteenth;
        this.itemSeventeenth = itemSeventeenth;
        this.itemEighteenth = itemEighteenth;
    }

    @NonNull
    public static ItemTransactionDetailsBinding bind(@NonNull View root) {
        // Lookups start with the spacer and follow field order, so if several children are missing
        // the error names the earliest in this sequence.
        int viewId = ViewIds.spacer;
        Space spacer = (Space) ViewBindings.findChildViewById(root, viewId);
        if (spacer == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.label_top;
        TextView labelTop = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (labelTop == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_first;
        // The cast to the custom row class happens right after lookup, so a wrong class fails here
        // before the null check.
        TransactionDetailsItemView itemFirst = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemFirst == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.label_second;
        TextView labelSecond = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (labelSecond == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_second;
        TransactionDetailsItemView itemSecond = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemSecond == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_third;
        TransactionDetailsItemView itemThird = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemThird == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.section_layout;
        // section_layout must resolve to a ConstraintLayout; another layout class raises
        // ClassCastException.
        ConstraintLayout sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
        if (sectionLayout == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_fourth;
        TransactionDetailsItemView itemFourth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemFourth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_fifth;
        TransactionDetailsItemView itemFifth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemFifth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.icon_first;
        // The three icons are resolved one after another, after the fifth row and before the
        // sixth.
        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (iconFirst == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.icon_second;
        ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (iconSecond == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.icon_third;
        ImageView iconThird = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (iconThird == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_sixth;
        TransactionDetailsItemView itemSixth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemSixth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_seventh;
        TransactionDetailsItemView itemSeventh = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemSeventh == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_eighth;
        TransactionDetailsItemView itemEighth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemEighth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.section_layout_two;
        // Second section lookup; it comes after the eighth row, so a missing section_layout_two is
        // reported only when the earlier children all exist.
        ConstraintLayout sectionLayoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
        if (sectionLayoutTwo == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.label_third;
        TextView labelThird = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (labelThird == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_ninth;
        TransactionDetailsItemView itemNinth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemNinth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_tenth;
        TransactionDetailsItemView itemTenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemTenth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_eleventh;
        TransactionDetailsItemView itemEleventh = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemEleventh == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_twelfth;
        TransactionDetailsItemView itemTwelfth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemTwelfth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.recycler_view;
        // Cast to RecyclerView, so a view of another class under recycler_view fails with
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
        if (recyclerView == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_thirteenth;
        TransactionDetailsItemView itemThirteenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemThirteenth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_fourteenth;
        TransactionDetailsItemView itemFourteenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemFourteenth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.icon_fourth;
        // The fourth icon is resolved among the last rows, after the fourteenth row rather than
        // with the other three icons.
        ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (iconFourth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_fifteenth;
        TransactionDetailsItemView itemFifteenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemFifteenth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_sixteenth;
        TransactionDetailsItemView itemSixteenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemSixteenth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_seventeenth;
        TransactionDetailsItemView itemSeventeenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemSeventeenth == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.item_eighteenth;
        // Final lookup; reaching the return below means all 29 children were found with the
        // expected classes.
        TransactionDetailsItemView itemEighteenth = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (itemEighteenth == null) {
            throw missingViewError(root, viewId);
        }

        // The root is cast here, after 29 lookups, and a non-ConstraintLayout root fails only at
        // this point.
        return new ItemTransactionDetailsBinding(
                (ConstraintLayout) root,
                spacer,
                labelTop,
                itemFirst,
                labelSecond,
                itemSecond,
                itemThird,
                sectionLayout,
                itemFourth,
                itemFifth,
                iconFirst,
                iconSecond,
                iconThird,
                itemSixth,
                itemSeventh,
                itemEighth,
                sectionLayoutTwo,
                labelThird,
                itemNinth,
                itemTenth,
                itemEleventh,
                itemTwelfth,
                recyclerView,
                itemThirteenth,
                itemFourteenth,
                iconFourth,
                itemFifteenth,
                itemSixteenth,
                itemSeventeenth,
                itemEighteenth
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        // The int ID is turned into its resource name for the message; an ID these resources do
        // not know throws Resources.NotFoundException instead.
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
