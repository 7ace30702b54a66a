/*
 * Inflates a layout resource and resolves three required child views into typed final fields, with
 * the root exposed through getRoot. Both inflate overloads end in bind, which also works on a root
 * inflated elsewhere. bind looks the children up one at a time and throws a NullPointerException
 * naming the first id that found nothing.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.cards.ui.feature.home.cardproducthome.CardProductHomeView;
import com.calnono.one.ui.compose.button.FloatingButton;

/** View binding for the Cards home screen. */
public final class FragmentCardsHomeBinding implements ViewBinding {

    /** Floating button. */
    public final FloatingButton floatingButton;

    /** Card product home view. */
    public final CardProductHomeView productHomeView;

    /** Compose container. */
    public final ComposeView composeView;

    /** Root view of the Cards home screen. */
    private final ConstraintLayout root;

    /**
     * Passes a null parent and no attaching, so the root gets no parent layout params and the
     * caller must add it to a hierarchy.
     */
    public static FragmentCardsHomeBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCardsHomeBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Always inflates detached, using parent only for layout params, and adds the root by hand
        // when asked; attachToParent true with a null parent fails at addView.
        final var root = inflater.inflate(LayoutIds.fragmentCardsHome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCardsHomeBinding bind(final View view) {
        // id is reassigned before each lookup so a failed one leaves its own id for the message
        // below; a null floating button leaves id at homeFloatingButton.
        var id = IdIds.homeProductHomeView;
        final var productHomeView = (CardProductHomeView) ViewBindings.findChildViewById(view, id);
        if (productHomeView != null) {
            id = IdIds.homeFloatingButton;
            final var floatingButton = (FloatingButton) ViewBindings.findChildViewById(view, id);
            if (floatingButton != null) {
                id = IdIds.homeComposeView;
                final var composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
                if (composeView != null) {
                    // Casting view throws ClassCastException if the layout's root is not a
                    // ConstraintLayout; each child cast does the same on a type mismatch.
                    return new FragmentCardsHomeBinding(
                            (ConstraintLayout) view,
                            productHomeView,
                            floatingButton,
                            composeView
                    );
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        final var missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCardsHomeBinding(
            final ConstraintLayout root,
            final CardProductHomeView productHomeView,
            final FloatingButton floatingButton,
            final ComposeView composeView
    ) {
        this.root = root;
        this.productHomeView = productHomeView;
        this.floatingButton = floatingButton;
        this.composeView = composeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
