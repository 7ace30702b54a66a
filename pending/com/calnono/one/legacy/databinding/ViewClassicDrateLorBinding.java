/*
 * Inflates or binds the LayoutIds.viewClassicDrateLor layout and returns its ConstraintLayout root
 * together with its one required child, a OneRoundedShortcutsRtoView. Both inflate overloads end
 * in bind. bind finds the child by id and either builds the binding or throws with the name of the
 * missing id.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.gp.ui.feature.simple.OneRoundedShortcutsRtoView;

public final class ViewClassicDrateLorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final OneRoundedShortcutsRtoView shortcutsView;

    public static ViewClassicDrateLorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicDrateLorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflation never attaches here, and the parent only supplies layout params. Attaching
        // happens below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.viewClassicDrateLor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewClassicDrateLorBinding(ConstraintLayout rootView,
                                          OneRoundedShortcutsRtoView shortcutsView) {
        this.rootView = rootView;
        this.shortcutsView = shortcutsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicDrateLorBinding bind(View rootView) {
        int id;
        // The id is set before the lookup and is still in scope after the labeled block. A break
        // therefore leaves it holding the id that was not found.
        missingId:
        {
            id = ResourceIds.shortcutsView;
            OneRoundedShortcutsRtoView shortcutsView = ViewBindings.findChildViewById(rootView, id);
            if (shortcutsView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is a ViewGroup other than ConstraintLayout.
            return new ViewClassicDrateLorBinding((ConstraintLayout) rootView, shortcutsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
