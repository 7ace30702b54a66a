/*
 * Binds view_faq_list after its views have been inflated straight into a container the caller
 * supplies. It exposes a title, a header LinearLayout, a subtitle and a RecyclerView. The only
 * inflate overload adds the layout's views into parent and then binds parent itself, so getRoot()
 * is the caller's container. bind can also be called directly on a container that already holds
 * these children.
 */
package com.calnono.one.presentation.databinding;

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

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewFaqListBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container bind was given, not a view the layout
     * creates.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    private ViewFaqListBinding(@NonNull final View rootView,
                               @NonNull final TextView titleText,
                               @NonNull final LinearLayout headerLayout,
                               @NonNull final TextView subtitleText,
                               @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFaqListBinding bind(@NonNull View rootView) {
        // The four lookups run against the container. id records each one so the throw names the
        // first missing view.
        int id = Ids.faq_list_title_text;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = Ids.faq_list_header_layout;
            final LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = Ids.faq_list_subtitle_text;
                final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = Ids.faq_list_recycler;
                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    // All four children exist. No cast of the root is needed because it is kept as
                    // a plain View.
                    if (recyclerView != null) {
                        return new ViewFaqListBinding(rootView,
                                                      titleText,
                                                      headerLayout,
                                                      subtitleText,
                                                      recyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Later ids are skipped once one is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFaqListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
        // parent is required despite @Nullable. The layout is inflated into it and it becomes the
        // binding's root, so null is rejected with NullPointerException("parent") before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, this two-argument inflate attaches the layout to parent. Its
        // return value is ignored because bind searches parent directly.
        inflater.inflate(LayoutIds.view_faq_list, parent);
        // Binding parent rather than an inflated root is why rootView is the caller's container.
        return bind(parent);
    }
}
