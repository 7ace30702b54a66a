/*
 * Binds the easy-pay selection layout, whose root is a LinearLayout, to its one required child, a
 * RecyclerView of options. The inflate overloads inflate the layout and delegate to bind. bind
 * looks the list up by id and either returns a binding holding the root and the list or throws
 * with the name of the missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A class that provides the mechanism binding the view of the implementing class with the fields.
 */
public final class FragmentEasyPaySelectionViewNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView optionsRecyclerView;

    /**
     * Private so the only way in is through bind, which has already checked that the list is
     * non-null.
     */
    private FragmentEasyPaySelectionViewNewBinding(@NonNull LinearLayout rootView,
                                                   @NonNull RecyclerView optionsRecyclerView) {
        this.rootView = rootView;
        this.optionsRecyclerView = optionsRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEasyPaySelectionViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEasyPaySelectionViewNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself. When
        // attachToParent is true, the root is added to parent afterwards, so parent must not be
        // null.
        View root = inflater.inflate(LayoutIds.fragment_easy_pay_selection_view_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEasyPaySelectionViewNewBinding bind(@NonNull View rootView) {
        int id = IdIds.easy_pay_selection_options_list;
        RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // With only one lookup there is no labeled block; the failure is reported right here using
        // the resource name of the list id.
        if (optionsRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast comes after the lookup, so a root of another type shows up as
        // ClassCastException rather than as the missing-view message.
        return new FragmentEasyPaySelectionViewNewBinding((LinearLayout) rootView, optionsRecyclerView);
    }
}
