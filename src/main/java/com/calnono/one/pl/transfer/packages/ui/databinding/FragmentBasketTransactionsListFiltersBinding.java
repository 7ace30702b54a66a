/*
 * Gives typed access to the views of the transactions list filter layout. A caller gets an
 * instance either from inflate, which inflates the layout resource and then delegates to bind, or
 * from bind on a tree inflated elsewhere. Both paths end in the private constructor, which only
 * stores the views. bind demands all twenty child views and throws on the first one it cannot
 * find, so a returned binding has every public field set. getRoot returns the top ConstraintLayout
 * that bind received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;

/**
 * Final with a private constructor, so the static factories below are the only way to get an
 * instance.
 */
public final class FragmentBasketTransactionsListFiltersBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and reached through getRoot. bind casts its argument to
     * this type, so a tree whose top is another view class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final DebouncingButton applyButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final OneAppTextInputEditText fifthInput;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final OneAppTextInputEditText firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final OneAppTextInputEditText fourthInput;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatTextView resetText;

    @NonNull
    public final OneAppTextInputEditText secondInput;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final OneAppTextInputEditText thirdInput;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final View dividerView;

    /**
     * Filled from the filtersTitleText ID, not from an ID matching the field name, so renaming
     * either side must keep bind in step.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Performs no checks and relies on bind having rejected any absent view. Several parameters
     * share a type, such as the five inputs and the five labels, so swapping two of them in the
     * call from bind still compiles but wires the wrong view to a field.
     */
    private FragmentBasketTransactionsListFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull View bottomDivider, @NonNull ConstraintLayout filterContainer, @NonNull DebouncingButton applyButton,
            @NonNull AppCompatImageView closeIcon, @NonNull OneAppTextInputEditText fifthInput,
            @NonNull TextView fifthLabel, @NonNull OneAppTextInputEditText firstInput, @NonNull TextView firstLabel,
            @NonNull OneAppTextInputEditText fourthInput, @NonNull TextView fourthLabel, @NonNull Guideline endGuideline,
            @NonNull Guideline startGuideline, @NonNull AppCompatTextView resetText,
            @NonNull OneAppTextInputEditText secondInput, @NonNull TextView secondLabel,
            @NonNull OneAppTextInputEditText thirdInput, @NonNull TextView thirdLabel, @NonNull View dividerView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bottomDivider = bottomDivider;
        this.filterContainer = filterContainer;
        this.applyButton = applyButton;
        this.closeIcon = closeIcon;
        this.fifthInput = fifthInput;
        this.fifthLabel = fifthLabel;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.fourthInput = fourthInput;
        this.fourthLabel = fourthLabel;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.resetText = resetText;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.thirdInput = thirdInput;
        this.thirdLabel = thirdLabel;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    /**
     * Returns the exact view handed to bind, so attaching or measuring it affects the same tree
     * the fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent and no attachment; with no parent, the inflater has nothing to
     * build layout params for the root from.
     */
    @NonNull
    public static FragmentBasketTransactionsListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. A caller passing attachToParent true must also pass a
     * non-null parent, because addView is then called on it.
     */
    @NonNull
    public static FragmentBasketTransactionsListFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
         // The parent is given but the attach flag is false, so the inflater can create layout
         // params suited to the parent while the add itself is left to the explicit step below.
         View root = inflater.inflate(LayoutIds.fragment_basket_transactions_list_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only when all are
     * found. A failed lookup breaks out of the labeled block to the error code after it, skipping
     * the constructor.
     */
    @NonNull
    public static FragmentBasketTransactionsListFiltersBinding bind(@NonNull View rootView) {
         // Updated before every lookup, so on leaving the block it holds the first ID not found. A
         // layout lacking both resetText and closeIcon reports resetText, because resetText is
         // searched third and closeIcon fifth.
         int id;
        missingId: {
            id = ViewIds.backgroundView;
            // The search covers the root's descendants, and a null result means the ID is absent
            // from the tree.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            id = ViewIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = ViewIds.resetText;
            // The generic result is cast to the local's type on assignment, so a view of a
            // different class under this ID throws ClassCastException instead of taking the
            // missing-ID path.
            AppCompatTextView resetText = ViewBindings.findChildViewById(rootView, id);
            if (resetText == null) {
                break missingId;
            }
            id = ViewIds.filterContainer;
            ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }
            id = ViewIds.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = ViewIds.filtersTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.applyButton;
            DebouncingButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = ViewIds.firstInput;
            OneAppTextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = ViewIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = ViewIds.secondInput;
            OneAppTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }
            id = ViewIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }
            id = ViewIds.thirdInput;
            OneAppTextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }
            id = ViewIds.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }
            id = ViewIds.fourthInput;
            OneAppTextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }
            id = ViewIds.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }
            id = ViewIds.fifthInput;
            OneAppTextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }
            id = ViewIds.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }
            id = ViewIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }
            id = ViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, not the lookup order above, so
            // each must be matched by name. The cast succeeds only when the top of the tree is a
            // ConstraintLayout.
            return new FragmentBasketTransactionsListFiltersBinding((ConstraintLayout) rootView, backgroundView,
                    bottomDivider, filterContainer, applyButton, closeIcon, fifthInput, fifthLabel, firstInput, firstLabel,
                    fourthInput, fourthLabel, endGuideline, startGuideline, resetText, secondInput, secondLabel, thirdInput,
                    thirdLabel, dividerView, titleText);
        }
        // Reached only through a break, never after a successful return. getResourceName turns the
        // numeric id into a name of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so a missing closeIcon yields the
        // prefix plus the full resource name of closeIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
