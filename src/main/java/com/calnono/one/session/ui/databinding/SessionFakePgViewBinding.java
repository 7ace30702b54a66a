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
import android.widget.FrameLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

/**
 * Binding whose FrameLayout root is also fakeContainer, so rootLayout and fakeContainer always
 * hold the same object.
 */
public final class SessionFakePgViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout fakeContainer;

    @NonNull
    public final View view;

    @NonNull
    public final OneTopBar topBar;


    /**
     * Retrieves the root {@link FrameLayout} of this view binding.
     */
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of SessionFakePgViewBinding by calling {@link #inflate(LayoutInflater,
     * ViewGroup, boolean) inflate} with root {@code null} and
     * {@code attachToRoot} as {@code false}.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     *
     * @return A new instance of SessionFakePgViewBinding.
     */
    @NonNull
    public static SessionFakePgViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of SessionFakePgViewBinding by inflating its layout
     * with the specified parent {@link ViewGroup} and attach to root option.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param parent       The parent ViewGroup to which the layout will be attached,
     *                     can be null.
     * @param attachToRoot True if the layout should be attached to the parent ViewGroup, false
     *                     otherwise.
     *
     * @return A new instance of SessionFakePgViewBinding.
     */
    @NonNull
    public static SessionFakePgViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflated detached so bind receives the layout root. When attachToRoot is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(ResourceIdsExtra.secondExtraId, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view to create an instance of SessionFakePgViewBinding. This method is
     * used when binding the root view of the layout to create an instance of
     * SessionFakePgViewBinding.
     *
     * @param rootView the root view of the inflated layout
     * @return an instance of SessionFakePgViewBinding
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static SessionFakePgViewBinding bind(@NonNull View rootView) {
        int id;
        // Both failed lookups leave this block and reach the throw below. A missing first view
        // ends the block normally, and a missing top bar breaks out of it.
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error.
            FrameLayout fakeContainer = (FrameLayout) rootView;
            id = ResourceIds.firstId;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                id = ResourceIds.secondId;
                OneTopBar topBar = (OneTopBar) ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    return new SessionFakePgViewBinding(
                            (FrameLayout) rootView,
                            fakeContainer,
                            view,
                            topBar
                    );
                }
                // Reached only when the top bar is missing. id still holds the second ID, which
                // the message then names.
                break missingId;
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Constructs a new instance of SessionFakePgViewBinding.
     *
     * @param rootLayout The root layout of the view.
     * @param fakeContainer The container for the fake view.
     * @param view The fake view.
     * @param topBar The OneTopBar instance for the view.
     */
    private SessionFakePgViewBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout fakeContainer,
            @NonNull View view, @NonNull OneTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.fakeContainer = fakeContainer;
        this.view = view;
        this.topBar = topBar;
    }
}
