/*
 * Wraps a transfer form screen whose root is a NestedScrollView, holding sixteen directly bound
 * views plus two included layouts wrapped in their own binding classes. The inflate overloads
 * create the tree and give its root to bind, which resolves eighteen children in a fixed order,
 * one nested check per child, and throws on the first one missing. The same NestedScrollView
 * instance fills both root and scrollView, and the constructor is reached only from bind, so every
 * looked-up view is checked non-null before a binding exists.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import sendmoneyresources.ViewIds;
import sendmoneyresources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.ui.databinding.ItemDateSelectorBinding;
import com.calnono.one.pl.ui.databinding.ViewTransferFormBankAccountBinding;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class FragmentBelsaFenFormBinding implements ViewBinding {
    /**
     * Same object as scrollView; bind passes the cast root for both.
     */
    private final NestedScrollView root;

    public final NestedScrollView scrollView;

    public final TextView labelFrom;

    public final TextView labelTo;

    public final View separator;

    public final TextView labelAmount;

    public final ImageView amountIcon;

    /**
     * Holds a binding object built from the included layout's root view, not the view itself; its
     * inner views are reached through that object.
     */
    public final ItemDateSelectorBinding dateSelector;

    public final TextView labelDate;

    public final AmountEditText amountInput;

    public final TextView labelAccount;

    /**
     * Like dateSelector, this is a binding wrapper around an included layout's root, built in bind
     * from the view found under ViewIds.charityFormBankAccountSelector.
     */
    public final ViewTransferFormBankAccountBinding bankAccountSelector;

    public final DebouncingButton continueButton;

    public final View bottomSeparator;

    public final TextView labelMessage;

    public final TextView labelFee;

    public final TextView labelTotal;

    public final TextView labelReference;

    public final TextView labelNote;

    public final ImageView noteIcon;

    public static FragmentBelsaFenFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBelsaFenFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the NestedScrollView root that bind casts;
        // attaching happens by addView only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentBelsaFenForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind after its checks; it stores the references without
     * further validation.
     */
    private FragmentBelsaFenFormBinding(NestedScrollView root,
            NestedScrollView scrollView, TextView labelFrom, TextView labelTo, View separator,
            TextView labelAmount, ImageView amountIcon, ItemDateSelectorBinding dateSelector,
            TextView labelDate, AmountEditText amountInput, TextView labelAccount,
            ViewTransferFormBankAccountBinding bankAccountSelector,
            DebouncingButton continueButton, View bottomSeparator, TextView labelMessage,
            TextView labelFee, TextView labelTotal, TextView labelReference, TextView labelNote,
            ImageView noteIcon) {
        this.root = root;
        this.scrollView = scrollView;
        this.labelFrom = labelFrom;
        this.labelTo = labelTo;
        this.separator = separator;
        this.labelAmount = labelAmount;
        this.amountIcon = amountIcon;
        this.dateSelector = dateSelector;
        this.labelDate = labelDate;
        this.amountInput = amountInput;
        this.labelAccount = labelAccount;
        this.bankAccountSelector = bankAccountSelector;
        this.continueButton = continueButton;
        this.bottomSeparator = bottomSeparator;
        this.labelMessage = labelMessage;
        this.labelFee = labelFee;
        this.labelTotal = labelTotal;
        this.labelReference = labelReference;
        this.labelNote = labelNote;
        this.noteIcon = noteIcon;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Resolves all eighteen children below rootView through ViewBindings.findChildViewById and
     * returns a binding only when every one is found; id is overwritten before each lookup so the
     * thrown message can name the failing view.
     */
    public static FragmentBelsaFenFormBinding bind(View rootView) {
        int id;
        id = ViewIds.charityFormLabelFrom;
        // The root cast runs before any lookup, so a root that is not a NestedScrollView fails
        // with ClassCastException even when every child is present.
        NestedScrollView scrollView0 = (NestedScrollView) rootView;
        TextView labelFrom = ViewBindings.findChildViewById(rootView, id);
        if (labelFrom != null) {
            id = ViewIds.charityFormLabelTo;
            TextView labelTo = ViewBindings.findChildViewById(rootView, id);
            if (labelTo != null) {
                id = ViewIds.charityFormSeparator;
                View separator = ViewBindings.findChildViewById(rootView, id);
                if (separator != null) {
                    id = ViewIds.charityFormLabelAmount;
                    TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
                    if (labelAmount != null) {
                        id = ViewIds.charityFormAmountIcon;
                        ImageView amountIcon = ViewBindings.findChildViewById(rootView, id);
                        if (amountIcon != null) {
                            id = ViewIds.charityFormDateSelector;
                            // The included layout is first found as a plain View under this ID,
                            // and only a non-null result is handed to
                            // ItemDateSelectorBinding.bind.
                            View dateSelector_part0 = ViewBindings.findChildViewById(rootView, id);
                            if (dateSelector_part0 != null) {
                                // The view is wrapped right away, before labelDate is looked up,
                                // so any exception raised inside this nested bind comes before the
                                // remaining lookups here run.
                                ItemDateSelectorBinding dateSelector = ItemDateSelectorBinding.bind(dateSelector_part0);
                                id = ViewIds.charityFormLabelDate;
                                TextView labelDate = ViewBindings.findChildViewById(rootView, id);
                                if (labelDate != null) {
                                    id = ViewIds.charityFormAmountInput;
                                    // The assignment relies on the generic return of
                                    // ViewBindings.findChildViewById, so a view of another type
                                    // under this ID raises ClassCastException here rather than
                                    // giving null.
                                    AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
                                    if (amountInput != null) {
                                        id = ViewIds.charityFormLabelAccount;
                                        TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
                                        if (labelAccount != null) {
                                            id = ViewIds.charityFormBankAccountSelector;
                                            View bankAccountSelector_part0 = ViewBindings.findChildViewById(rootView, id);
                                            if (bankAccountSelector_part0 != null) {
                                                // Wrapping mirrors dateSelector: the found view
                                                // becomes a ViewTransferFormBankAccountBinding, and
                                                // lookups continue only after that call returns.
                                                ViewTransferFormBankAccountBinding bankAccountSelector = ViewTransferFormBankAccountBinding.bind(bankAccountSelector_part0);
                                                id = ViewIds.charityFormContinueButton;
                                                DebouncingButton continueButton = ViewBindings.findChildViewById(rootView, id);
                                                if (continueButton != null) {
                                                    id = ViewIds.charityFormBottomSeparator;
                                                    // bottomSeparator, like separator, is typed as a
                                                    // plain View, so its check only proves that some
                                                    // view with this ID exists.
                                                    View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
                                                    if (bottomSeparator != null) {
                                                        id = ViewIds.charityFormLabelMessage;
                                                        // The remaining label lookups follow the same
                                                        // pattern of set id, search, and descend only on a
                                                        // non-null result, so their order here fixes which
                                                        // view is reported when several are absent.
                                                        TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
                                                        if (labelMessage != null) {
                                                            id = ViewIds.charityFormLabelFee;
                                                            TextView labelFee = ViewBindings.findChildViewById(rootView, id);
                                                            if (labelFee != null) {
                                                                id = ViewIds.charityFormLabelTotal;
                                                                TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelTotal != null) {
                                                                    id = ViewIds.charityFormLabelReference;
                                                                    TextView labelReference = ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelReference != null) {
                                                                        id = ViewIds.charityFormLabelNote;
                                                                        TextView labelNote = ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelNote != null) {
                                                                            id = ViewIds.charityFormNoteIcon;
                                                                            ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
                                                                            if (noteIcon != null) {
                                                                                // scrollView0 is passed twice, filling both the root
                                                                                // parameter and the scrollView parameter, so
                                                                                // getRoot() and scrollView are the same object.
                                                                                return new FragmentBelsaFenFormBinding(scrollView0, scrollView0, labelFrom, labelTo, separator, labelAmount, amountIcon, dateSelector, labelDate, amountInput, labelAccount, bankAccountSelector, continueButton, bottomSeparator, labelMessage, labelFee, labelTotal, labelReference, labelNote, noteIcon);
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
        // id names the first child that failed: with all views up to labelFee present and
        // labelTotal absent, the message uses ViewIds.charityFormLabelTotal, and nothing after it
        // is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
