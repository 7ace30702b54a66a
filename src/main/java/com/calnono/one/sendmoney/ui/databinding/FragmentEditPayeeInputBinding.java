/*
 * Binds the edit-payee input screen layout to typed references. bind looks up its required
 * children by id, turns the button child into its own nested binding, and casts the root to
 * ConstraintLayout. It returns a binding whose rootView and contentLayout are the same object. The
 * first missing child ends bind with a NullPointerException naming it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonDisabledBinding;

public final class FragmentEditPayeeInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding for the button's layout rather than a View, so the button's views are
     * reached through this object.
     */
    public final ViewGenericWhiteButtonDisabledBinding disabledButton;

    public final RecyclerView payeesList;

    public final ConstraintLayout contentLayout;

    public final FrameLayout frameContainer;

    public static FragmentEditPayeeInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentEditPayeeInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only shapes layout params. When z is true the view
        // is added below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.fragmentEditPayeeInput, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private FragmentEditPayeeInputBinding(ConstraintLayout constraintLayout, ViewGenericWhiteButtonDisabledBinding viewGenericWhiteButtonDisabledBinding, RecyclerView recyclerView, ConstraintLayout constraintLayout2, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.disabledButton = viewGenericWhiteButtonDisabledBinding;
        this.payeesList = recyclerView;
        this.contentLayout = constraintLayout2;
        this.frameContainer = frameLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEditPayeeInputBinding bind(View view) {
        // derivaBaseId holds the id of the current lookup and is not changed after a failure. A
        // missing payeesList therefore reports payeesList even if frameContainer is also absent.
        int derivaBaseId = ViewIds.disabledButton;
        View disabledButtonBinding = ViewBindings.findChildViewById(view, derivaBaseId);
        if (disabledButtonBinding != null) {
            // The found child is passed to the nested binding's own bind, which builds that
            // binding from the child's subtree before payeesList is searched.
            ViewGenericWhiteButtonDisabledBinding viewGenericWhiteButtonDisabledBinding = ViewGenericWhiteButtonDisabledBinding.bind(disabledButtonBinding);
            derivaBaseId = ViewIds.payeesList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, derivaBaseId);
            if (recyclerView != null) {
                // The root is cast here, only after the first two lookups succeed. A root that is
                // not a ConstraintLayout throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                derivaBaseId = ViewIds.frameContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, derivaBaseId);
                if (frameLayout != null) {
                    return new FragmentEditPayeeInputBinding(constraintLayout, viewGenericWhiteButtonDisabledBinding, recyclerView, constraintLayout, frameLayout);
                }
            }
        }
        // getResourceName expands derivaBaseId into its full resource name for the exception text.
        String missingDerivationId = view.getResources().getResourceName(derivaBaseId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingDerivationId));
    }
}
