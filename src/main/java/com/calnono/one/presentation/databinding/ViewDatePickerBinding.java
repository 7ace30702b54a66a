/*
 * Binds view_date_picker, whose binding exposes its ConstraintLayout root, a nested header binding
 * and a RecyclerView. The inflate overloads end in bind. bind finds the header view, wraps it with
 * ViewHeaderDatePickerBinding.bind, then finds the RecyclerView. The constructor runs only after
 * both lookups succeed.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewDatePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a plain view. It is built from the view found under
     * date_picker_header.
     */
    @NonNull
    public final ViewHeaderDatePickerBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    private ViewDatePickerBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final ViewHeaderDatePickerBinding header,
                                  @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDatePickerBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatePickerBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // The layout is inflated unattached so bind receives its root. When attachToParent is
        // true, parent must be non-null for the addView below.
        final View root = inflater.inflate(LayoutIds.view_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatePickerBinding bind(@NonNull View rootView) {
        // id holds the current lookup so the throw names the missing view: date_picker_header if
        // the header is absent, date_picker_recycler if the list is.
        int id = Ids.date_picker_header;
        final View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header is wrapped before the recycler is looked up, so the nested bind runs even
            // when the recycler turns out to be missing.
            final ViewHeaderDatePickerBinding viewHeaderDatePickerBinding = ViewHeaderDatePickerBinding.bind(header);
            id = Ids.date_picker_recycler;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ViewDatePickerBinding((ConstraintLayout) rootView, viewHeaderDatePickerBinding, recyclerView);
            }
        }
        // Reached only when the header or recycler lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
