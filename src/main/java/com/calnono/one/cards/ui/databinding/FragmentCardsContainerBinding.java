/*
 * Inflates a layout whose root is a LinearLayout and resolves two required children, a top bar and
 * a content frame, into final fields. The inflate overloads end in bind, which checks the top bar,
 * then the frame, and throws a NullPointerException naming the first id that found nothing.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

/** View binding for the Cards container screen. */
public final class FragmentCardsContainerBinding implements ViewBinding {

    /** Root view of the Cards container screen. */
    private final LinearLayout root;

    /** Top bar of the Cards container. */
    public final OneTopBar topBar;

    /** Content frame of the Cards container. */
    public final FrameLayout contentFrame;

    /**
     * Inflates with no parent and no attaching; the caller adds getRoot to a hierarchy itself.
     */
    public static FragmentCardsContainerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCardsContainerBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Always inflates detached so bind receives the layout's own root; attaching is done
        // afterwards with addView, which needs a non-null parent.
        final var root = inflater.inflate(LayoutIds.fragmentCardsContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCardsContainerBinding bind(final View view) {
        // id tracks the lookup in progress: a null top bar leaves containerTopBar for the message
        // and contentFrame is never looked up.
        var id = IdIds.containerTopBar;
        final var topBar = (OneTopBar) ViewBindings.findChildViewById(view, id);
        if (topBar != null) {
            id = IdIds.containerContentFrame;
            final var contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentFrame != null) {
                // The root cast throws ClassCastException unless the layout's root is a
                // LinearLayout.
                return new FragmentCardsContainerBinding(
                        (LinearLayout) view,
                        topBar,
                        contentFrame
                );
            }
        }
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCardsContainerBinding(
            final LinearLayout root,
            final OneTopBar topBar,
            final FrameLayout contentFrame
    ) {
        this.root = root;
        this.topBar = topBar;
        this.contentFrame = contentFrame;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
