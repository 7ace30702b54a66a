/*
 * Binds a transaction selection layout, rooted at a LinearLayout, to a RecyclerView and two
 * TextViews. The inflate overloads use the layout resource
 * fragment_operative_card_transaction_selection_new. bind checks the three ids in order and builds
 * the binding only when all of them exist; otherwise it throws with the missing resource name.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A class that provides the mechanism binding the view of the implementing class with the fields.
 */
public final class FragmentIxraRioTransactionSelectionNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView transactionsRecyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Private, so every instance comes from bind with all three views already checked for null;
     * the constructor itself only stores them.
     */
    private FragmentIxraRioTransactionSelectionNewBinding(@NonNull LinearLayout rootView,
                                                                @NonNull RecyclerView transactionsRecyclerView,
                                                                @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.transactionsRecyclerView = transactionsRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIxraRioTransactionSelectionNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIxraRioTransactionSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own root. Attachment happens by hand
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_operative_card_transaction_selection_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIxraRioTransactionSelectionNewBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the value that failed. For example, if the list and the first
        // text are found but card_transaction_selection_second_text is not, the message names the
        // second text id.
        missingId:
        {
            id = IdIds.card_transaction_selection_list;
            RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (transactionsRecyclerView == null) {
                break missingId;
            }

            id = IdIds.card_transaction_selection_first_text;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = IdIds.card_transaction_selection_second_text;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed, so a wrong
            // root type fails with ClassCastException rather than the missing-view message.
            return new FragmentIxraRioTransactionSelectionNewBinding((LinearLayout) rootView,
                    transactionsRecyclerView, firstTextView, secondTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
