package com.calnono.one.storage.databinding;

import layouts.DialogLayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * This class represents the binding for the pin locked dialog.
 * It is a ViewBinding implementation for the TextView.
 */
public final class DialogPinLockedBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    /**
     * The message text view, which is also the root view.
     */
    @NonNull
    public final TextView messageView;

    /**
     * Inflates the layout of the DialogPinLockedBinding and
     * returns a new instance of the binding with the given LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of the binding with the given LayoutInflater.
     */
    @NonNull public static DialogPinLockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of the DialogPinLockedBinding and
     * returns a new instance of the binding with the given LayoutInflater and parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup used to inflate the view.
     * @param attachToParent True if the inflated view should be attached to the parent ViewGroup.
     * @return A new instance of the binding with the given LayoutInflater and parent ViewGroup.
     */
    @NonNull
    public static DialogPinLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the TextView itself. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(DialogLayoutIds.pinLockedLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a given View with the DialogPinLockedBinding.
     *
     * @param rootView The given View to be bound with the DialogPinLockedBinding.
     * @return A new instance of DialogPinLockedBinding.
     * @throws NullPointerException If the given View is null.
     */
    @NonNull
    public static DialogPinLockedBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime, so this guard is what produces the documented
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must itself be a TextView or the cast throws ClassCastException. The
        // same view is stored as both root and messageView.
        TextView messageView = (TextView) rootView;
        return new DialogPinLockedBinding(messageView, messageView);
    }

    private DialogPinLockedBinding(@NonNull TextView root, @NonNull TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    /**
     * Gets the root view of this binding object.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
}
