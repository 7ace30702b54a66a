/*
 * Binds the three required children of the send-money favourites layout, a search input, an action
 * button and a list, together with its ConstraintLayout root. inflate builds the tree and passes
 * the root to bind. bind finds each child by id in order, then builds the binding, or throws a
 * NullPointerException naming the first id that is missing.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.flame.components.view.button.IconActionButtonView;
import com.calnono.one.components.view.input.search.OneInputSearchView;

/**
 * Every field is final and set once, so each instance refers to a single inflated favourites tree.
 */
public final class FragmentSendMoneyOneFavouritesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneInputSearchView favouritesSearch;

    @NonNull
    public final IconActionButtonView favouritesActionButton;

    @NonNull
    public final RecyclerView favouritesList;

    private FragmentSendMoneyOneFavouritesBinding(@NonNull final ConstraintLayout rootView,
                                                  @NonNull final OneInputSearchView favouritesSearch,
                                                  @NonNull final IconActionButtonView favouritesActionButton,
                                                  @NonNull final RecyclerView favouritesList) {
        this.rootView = rootView;
        this.favouritesSearch = favouritesSearch;
        this.favouritesActionButton = favouritesActionButton;
        this.favouritesList = favouritesList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendMoneyOneFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentSendMoneyOneFavouritesBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated view itself comes back and can be passed
        // to bind. Attaching is done separately below.
        View root = inflater.inflate(LayoutIds.fragment_send_money_one_favourites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendMoneyOneFavouritesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups search below rootView only. A null result ends the chain, and id keeps the
        // missing id.
        id = ViewIds.favourites_search;
        OneInputSearchView favouritesSearch = ViewBindings.findChildViewById(rootView, id);
        if (favouritesSearch != null) {
            id = ViewIds.favourites_action_button;
            IconActionButtonView favouritesActionButton = ViewBindings.findChildViewById(rootView, id);
            if (favouritesActionButton != null) {
                id = ViewIds.favourites_list;
                RecyclerView favouritesList = ViewBindings.findChildViewById(rootView, id);
                if (favouritesList != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found. A layout with another root type fails here with ClassCastException.
                    return new FragmentSendMoneyOneFavouritesBinding((ConstraintLayout) rootView, favouritesSearch,
                            favouritesActionButton, favouritesList);
                }
            }
        }
        // Example: if favourites_search is found but favourites_action_button is not, id holds
        // ViewIds.favourites_action_button, so the message names the button and not the list that
        // comes after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
