/*
 * Builds a view binding for a ConstraintLayout root that must contain two children: a nested
 * layout bound through SessionFakePgViewBinding and a ComposeView. inflate loads
 * ResourceIdsExtra.firstExtraId and passes the root to bind. bind looks up ResourceIds.thirdId and
 * then ResourceIds.fourthId, creates the binding only when both are found, and otherwise throws
 * naming the ID that was missing.
 */
package com.calnono.one.session.ui.databinding;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsExtra;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadSessionFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final SessionFakePgViewBinding sessionFakePgView;

    @NonNull
    public static LoadSessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadSessionFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout parameters, and attaching is done by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(ResourceIdsExtra.firstExtraId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadSessionFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched for, so the exception below names the lookup that
        // failed. If thirdId is absent, fourthId is never searched.
        int id = ResourceIds.thirdId;
        SessionFakePgViewBinding sessionFakePgView = null;
        View sessionFakePgViewRoot = ViewBindings.findChildViewById(rootView, id);
        if (sessionFakePgViewRoot != null) {
            // The nested binding runs its own required-child checks here, so a child missing
            // inside it throws from SessionFakePgViewBinding.bind before fourthId is looked up.
            sessionFakePgView = SessionFakePgViewBinding.bind(sessionFakePgViewRoot);
            id = ResourceIds.fourthId;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView != null) {
                return new LoadSessionFragmentBinding(
                        (ConstraintLayout) rootView,
                        sessionFakePgView,
                        composeView
                );
            }
        }
        // This point is reached only when a lookup returned null, and getResourceName turns the
        // numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LoadSessionFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SessionFakePgViewBinding sessionFakePgView,
            @NonNull ComposeView composeView
    ) {

        this.rootView = rootView;
        this.sessionFakePgView = sessionFakePgView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
