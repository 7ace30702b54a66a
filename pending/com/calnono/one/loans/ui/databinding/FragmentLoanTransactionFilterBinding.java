/*
 * Wraps one loan transaction filter view tree so callers reach its child views through typed
 * fields rather than repeated id lookups. Both inflate overloads build the tree from the layout
 * held in StringIds.loanTransactionFilter, optionally add it to a parent and pass the root to
 * bind, which callers holding an already inflated tree can also call directly. bind resolves
 * twenty-two children in a fixed order, wraps one of them in a nested binding, and constructs the
 * object only when every lookup succeeds, otherwise throwing with the first missing id. The fields
 * are final, and getRoot returns the root given to bind.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;
import com.calnono.one.ui.compose.product.filter.expenseincome.ExpenseIncomeFilterTabView;

/**
 * Every view field is non-null once construction finishes, because the only constructor is private
 * and bind reaches it only after all lookups returned a view; the root is kept private and is
 * exposed through getRoot as the ViewBinding interface requires.
 */
public final class FragmentLoanTransactionFilterBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout there; a root of another
     * type fails with ClassCastException only after all child lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View headerDivider;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so hiding this
     * one hides that whole set without touching each view; amountGroup and typeGroup behave the
     * same way.
     */
    @NonNull
    public final Group dateRangeGroup;

    /**
     * Holds a nested binding, not a View; its root is the child found under
     * ViewIds.dateRangeBinding, so callers reach that child's own views through this object.
     */
    @NonNull
    public final ViewDateRangeTransactionFilterLoanBinding dateRangeBinding;

    @NonNull
    public final View amountDivider;

    @NonNull
    public final View typeDivider;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final View periodDivider;

    @NonNull
    public final AmountEditText minAmountInput;

    @NonNull
    public final Group amountGroup;

    @NonNull
    public final Group typeGroup;

    @NonNull
    public final Barrier labelBarrier;

    @NonNull
    public final TextView minAmountLabel;

    @NonNull
    public final AmountEditText maxAmountInput;

    @NonNull
    public final ExpenseIncomeFilterTabView expenseIncomeTabs;

    @NonNull
    public final View typeDividerBottom;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final DebouncingButton applyButton;

    @NonNull
    public final GenericEditText searchInput;

    @NonNull
    public final TextView resultText;

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container; use the three-argument overload when the caller's container should supply them.
     */
    @NonNull
    public static FragmentLoanTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout attributes become that parent's layout params,
     * but always with attachToRoot false; attaching is done afterwards with addView when
     * attachToParent is true, and bind runs last in both cases.
     */
    @NonNull
    public static FragmentLoanTransactionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.loanTransactionFilter, parent, false);
        // attachToParent true needs a non-null parent, since parent.addView is called on this
        // branch; with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reached only from bind, which supplies arguments in exactly this order; seven parameters
     * share the type View, so reordering either list would silently swap dividers between fields
     * rather than fail to compile.
     */
    private FragmentLoanTransactionFilterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View headerDivider,
            @NonNull Group dateRangeGroup,
            @NonNull ViewDateRangeTransactionFilterLoanBinding dateRangeBinding,
            @NonNull View amountDivider,
            @NonNull View typeDivider,
            @NonNull Space spacer,
            @NonNull ImageView filterIcon,
            @NonNull View periodDivider,
            @NonNull AmountEditText minAmountInput,
            @NonNull Group amountGroup,
            @NonNull Group typeGroup,
            @NonNull Barrier labelBarrier,
            @NonNull TextView minAmountLabel,
            @NonNull AmountEditText maxAmountInput,
            @NonNull ExpenseIncomeFilterTabView expenseIncomeTabs,
            @NonNull View typeDividerBottom,
            @NonNull NestedScrollView scrollContainer,
            @NonNull View sectionDivider,
            @NonNull View footerDivider,
            @NonNull DebouncingButton applyButton,
            @NonNull GenericEditText searchInput,
            @NonNull TextView resultText
    ) {
        this.rootLayout = rootLayout;
        this.headerDivider = headerDivider;
        this.dateRangeGroup = dateRangeGroup;
        this.dateRangeBinding = dateRangeBinding;
        this.amountDivider = amountDivider;
        this.typeDivider = typeDivider;
        this.spacer = spacer;
        this.filterIcon = filterIcon;
        this.periodDivider = periodDivider;
        this.minAmountInput = minAmountInput;
        this.amountGroup = amountGroup;
        this.typeGroup = typeGroup;
        this.labelBarrier = labelBarrier;
        this.minAmountLabel = minAmountLabel;
        this.maxAmountInput = maxAmountInput;
        this.expenseIncomeTabs = expenseIncomeTabs;
        this.typeDividerBottom = typeDividerBottom;
        this.scrollContainer = scrollContainer;
        this.sectionDivider = sectionDivider;
        this.footerDivider = footerDivider;
        this.applyButton = applyButton;
        this.searchInput = searchInput;
        this.resultText = resultText;
    }

    /**
     * Works on any already inflated tree, whether it comes from inflate or from elsewhere. Each
     * nested if runs one lookup and proceeds only when it found a view, so the object is built
     * only when all twenty-two are present; each cast assumes the layout declares that id with
     * that class, and a mismatch throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static FragmentLoanTransactionFilterBinding bind(@NonNull View root) {
        // Declared outside the nested lookups and overwritten before each one, so when a lookup
        // returns null the final throw still holds the id that failed; for example, if
        // minAmountInput is absent, id equals ViewIds.minAmountInput and the message names it.
        int id;
        // First of the twenty-two checks; when several views are missing, this order decides which
        // id the exception reports, because the chain stops at the first null.
        id = ViewIds.headerDivider;
        View headerDivider = ViewBindings.findChildViewById(root, id);
        if (headerDivider != null) {
            id = ViewIds.dateRangeGroup;
            Group dateRangeGroup = (Group) ViewBindings.findChildViewById(root, id);
            if (dateRangeGroup != null) {
                id = ViewIds.dateRangeBinding;
                View dateRangeBinding = ViewBindings.findChildViewById(root, id);
                if (dateRangeBinding != null) {
                    // The child is first found as a plain View, then handed to the nested
                    // binding's bind before the remaining lookups, so it is bound before
                    // amountDivider is even looked up; only the nested binding is stored, not the
                    // raw view.
                    ViewDateRangeTransactionFilterLoanBinding dateRangeBindingBinding = ViewDateRangeTransactionFilterLoanBinding.bind(dateRangeBinding);
                    id = ViewIds.amountDivider;
                    View amountDivider = ViewBindings.findChildViewById(root, id);
                    if (amountDivider != null) {
                        id = ViewIds.typeDivider;
                        View typeDivider = ViewBindings.findChildViewById(root, id);
                        if (typeDivider != null) {
                            id = ViewIds.spacer;
                            Space spacer = (Space) ViewBindings.findChildViewById(root, id);
                            if (spacer != null) {
                                id = ViewIds.filterIcon;
                                ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (filterIcon != null) {
                                    id = ViewIds.periodDivider;
                                    View periodDivider = ViewBindings.findChildViewById(root, id);
                                    if (periodDivider != null) {
                                        id = ViewIds.minAmountInput;
                                        AmountEditText minAmountInput = (AmountEditText) ViewBindings.findChildViewById(root, id);
                                        if (minAmountInput != null) {
                                            id = ViewIds.amountGroup;
                                            Group amountGroup = (Group) ViewBindings.findChildViewById(root, id);
                                            if (amountGroup != null) {
                                                id = ViewIds.typeGroup;
                                                Group typeGroup = (Group) ViewBindings.findChildViewById(root, id);
                                                if (typeGroup != null) {
                                                    id = ViewIds.labelBarrier;
                                                    Barrier labelBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
                                                    if (labelBarrier != null) {
                                                        id = ViewIds.minAmountLabel;
                                                        TextView minAmountLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (minAmountLabel != null) {
                                                            id = ViewIds.maxAmountInput;
                                                            AmountEditText maxAmountInput = (AmountEditText) ViewBindings.findChildViewById(root, id);
                                                            if (maxAmountInput != null) {
                                                                id = ViewIds.expenseIncomeTabs;
                                                                ExpenseIncomeFilterTabView expenseIncomeTabs = (ExpenseIncomeFilterTabView) ViewBindings.findChildViewById(root, id);
                                                                if (expenseIncomeTabs != null) {
                                                                    id = ViewIds.typeDividerBottom;
                                                                    View typeDividerBottom = ViewBindings.findChildViewById(root, id);
                                                                    if (typeDividerBottom != null) {
                                                                        id = ViewIds.scrollContainer;
                                                                        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(root, id);
                                                                        if (scrollContainer != null) {
                                                                            id = ViewIds.sectionDivider;
                                                                            View sectionDivider = ViewBindings.findChildViewById(root, id);
                                                                            if (sectionDivider != null) {
                                                                                id = ViewIds.footerDivider;
                                                                                View footerDivider = ViewBindings.findChildViewById(root, id);
                                                                                if (footerDivider != null) {
                                                                                    id = ViewIds.applyButton;
                                                                                    DebouncingButton applyButton = (DebouncingButton) ViewBindings.findChildViewById(root, id);
                                                                                    if (applyButton != null) {
                                                                                        id = ViewIds.searchInput;
                                                                                        GenericEditText searchInput = (GenericEditText) ViewBindings.findChildViewById(root, id);
                                                                                        if (searchInput != null) {
                                                                                            id = ViewIds.resultText;
                                                                                            TextView resultText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                            if (resultText != null) {
                                                                                                // Reached only after all twenty-two lookups returned
                                                                                                // a view; the root is cast here, so its type is
                                                                                                // checked last.
                                                                                                return new FragmentLoanTransactionFilterBinding(
                                                                                                        (ConstraintLayout) root,
                                                                                                        headerDivider,
                                                                                                        dateRangeGroup,
                                                                                                        dateRangeBindingBinding,
                                                                                                        amountDivider,
                                                                                                        typeDivider,
                                                                                                        spacer,
                                                                                                        filterIcon,
                                                                                                        periodDivider,
                                                                                                        minAmountInput,
                                                                                                        amountGroup,
                                                                                                        typeGroup,
                                                                                                        labelBarrier,
                                                                                                        minAmountLabel,
                                                                                                        maxAmountInput,
                                                                                                        expenseIncomeTabs,
                                                                                                        typeDividerBottom,
                                                                                                        scrollContainer,
                                                                                                        sectionDivider,
                                                                                                        footerDivider,
                                                                                                        applyButton,
                                                                                                        searchInput,
                                                                                                        resultText
                                                                                                );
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
        // Reached whenever any lookup returned null, since every successful path returns above;
        // getResourceName turns the saved id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, typed as ConstraintLayout through the covariant return.
        return rootLayout;
    }
}
