/*
 * Binds the top-up confirmation layout: seven TextViews and one DebouncingButton under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the eight children in a fixed order and either constructs the binding with all of them
 * or throws a NullPointerException naming the first id that resolved to nothing. The binding holds
 * no state beyond these final references.
 */
package com.calnono.one.pl.topup.ui.databinding;

import res.BeanDefinition2;
import res.StringLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentTopupConfirmationBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView referenceText;
    /**
     * The only child that is not a TextView, so bind casts its lookup to DebouncingButton. Any
     * other view class under confirmButton's id raises ClassCastException.
     */
    @NonNull
    public final DebouncingButton confirmButton;
    @NonNull
    public final TextView noteText;

    /**
     * Stores the references as given. bind is its only caller and has already rejected nulls.
     */
    private FragmentTopupConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                             @NonNull TextView amountText, @NonNull TextView feeText, @NonNull TextView totalText,
                                             @NonNull TextView dateText, @NonNull TextView referenceText,
                                             @NonNull DebouncingButton confirmButton, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.confirmButton = confirmButton;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater keeps the returned view as the layout root even when a
     * parent is given, so bind receives the right view. When attachToParent is true, addView
     * attaches it, which needs a non-null parent.
     */
    @NonNull
    public static FragmentTopupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(StringLoader.fragment_topup_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTopupConfirmationBinding bind(@NonNull View rootView) {
        @NonNull TextView titleText;
        @NonNull TextView amountText;
        @NonNull TextView feeText;
        @NonNull TextView totalText;
        @NonNull TextView dateText;
        @NonNull TextView referenceText;
        @NonNull DebouncingButton confirmButton;
        @NonNull TextView noteText;
        // Starts at the title id. The variable is overwritten before each later lookup, so on
        // failure it identifies exactly the view that was missing.
        @IdRes
        int id = BeanDefinition2.confirmationTitleText;
        // For example, if confirmationDateText is absent, titleText through totalText are found
        // and the fifth lookup returns null. The break then skips the return, and the exception
        // names the date-text id.
        missingId: {
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmationAmountText;
            amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmationFeeText;
            feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmationTotalText;
            totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmationDateText;
            dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmationReferenceText;
            referenceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmButton;
            confirmButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = BeanDefinition2.confirmationNoteText;
            noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            return new FragmentTopupConfirmationBinding((ConstraintLayout) rootView, titleText, amountText, feeText,
                    totalText, dateText, referenceText, confirmButton, noteText);
        }
        // Turns the failing id into its resource name for the message. Reached only through a
        // break.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
