/*
 * Gives a screen typed access to the views of a layout rooted in a ScrollView: two debouncing
 * buttons, two text views, a linear layout and a recycler view. Both inflate overloads end in
 * bind, which also accepts a root inflated elsewhere. bind checks the six children by id in a
 * fixed order and builds the instance only if all exist; otherwise it throws, naming the first
 * absent id. The private constructor sets every final field once.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.LayoutIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentSimpleDiffutilsRecyclerSampleBinding implements ViewBinding {
    @NonNull
    public final DebouncingButton firstButton;

    @NonNull
    public final DebouncingButton secondButton;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Filled from ViewIds.diffutilsRecyclerView, not from an id that matches the field name.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object passed to bind, cast to ScrollView; it is private and reached only through
     * getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    private FragmentSimpleDiffutilsRecyclerSampleBinding(@NonNull ScrollView rootView,
            @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton,
            @NonNull LinearLayout layout, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layout = layout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root is neither attached nor given layout params from any container.
     */
    @NonNull
    public static FragmentSimpleDiffutilsRecyclerSampleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleDiffutilsRecyclerSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root instead of the parent,
        // which is what bind needs; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(LayoutIds.fragment_simple_diffutils_recycler_sample, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleDiffutilsRecyclerSampleBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // Lookups run in field order and stop at the first null. Example: with firstButton and the
        // recycler view both absent, id still holds ViewIds.firstButton at the break, so only that
        // name appears in the message.
        missingId: {
            id = ViewIds.firstButton;
            DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.secondButton;
            DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = ViewIds.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ViewIds.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ViewIds.diffutilsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Even with every child found, a root that is not a ScrollView makes this cast throw
            // ClassCastException.
            return new FragmentSimpleDiffutilsRecyclerSampleBinding((ScrollView) rootView,
                    firstButton, secondButton, layout, firstTextView, secondTextView,
                    recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
