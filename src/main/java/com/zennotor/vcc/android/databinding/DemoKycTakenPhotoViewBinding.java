/*
 * Binds six children of an inflated layout to typed final fields: an image, a button container,
 * three image buttons and a progress wheel. inflate creates the layout without attaching it, adds
 * it to the given parent when asked, then passes the root to bind. bind finds each child by id in
 * a fixed order and throws on the first one missing. Otherwise it builds the binding through the
 * private constructor, and the fields stay fixed afterward; getRoot returns the stored root.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.initializing.ProgressWheel;

public final class DemoKycTakenPhotoViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView demoKycTakenPhoto;

    /**
     * A nested ConstraintLayout found by id, a child of the root rather than the root itself.
     */
    @NonNull
    public final ConstraintLayout demoKycTakenPhotoButtonLayout;

    @NonNull
    public final ImageButton demoKycTakenPhotoViewCheckButton;

    @NonNull
    public final ImageButton demoKycTakenPhotoViewCloseButton;

    @NonNull
    public final ProgressWheel demoKycTakenPhotoViewProgressWheel;

    @NonNull
    public final ImageButton demoKycTakenPhotoViewRecurringButton;

    /**
     * Delegates with a null parent and no attaching, so the layout's root gets no parent layout
     * params.
     */
    @NonNull
    public static DemoKycTakenPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DemoKycTakenPhotoViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DemoKycTakenPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned, and parent only supplies
        // layout params. A true attachToParent requires parent to be non-null for addView.
        View view = inflater.inflate(LayoutIds.demoKycTakenPhotoView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DemoKycTakenPhotoViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DemoKycTakenPhotoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView demoKycTakenPhoto,
            @NonNull ConstraintLayout demoKycTakenPhotoButtonLayout,
            @NonNull ImageButton demoKycTakenPhotoViewCheckButton,
            @NonNull ImageButton demoKycTakenPhotoViewCloseButton,
            @NonNull ProgressWheel demoKycTakenPhotoViewProgressWheel,
            @NonNull ImageButton demoKycTakenPhotoViewRecurringButton) {
        this.rootView = rootView;
        this.demoKycTakenPhoto = demoKycTakenPhoto;
        this.demoKycTakenPhotoButtonLayout = demoKycTakenPhotoButtonLayout;
        this.demoKycTakenPhotoViewCheckButton = demoKycTakenPhotoViewCheckButton;
        this.demoKycTakenPhotoViewCloseButton = demoKycTakenPhotoViewCloseButton;
        this.demoKycTakenPhotoViewProgressWheel = demoKycTakenPhotoViewProgressWheel;
        this.demoKycTakenPhotoViewRecurringButton = demoKycTakenPhotoViewRecurringButton;
    }

    /**
     * The passed view must be a ConstraintLayout, as it is cast for the constructor. A found view
     * whose class does not match its field type throws ClassCastException on assignment.
     */
    @NonNull
    public static DemoKycTakenPhotoViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The first failing lookup decides the message. If the photo image exists but the check
        // button does not, the block exits with the check button's id.
        missingId: {
            id = ViewIds.demoKycTakenPhoto;
            ImageView demoKycTakenPhoto = ViewBindings.findChildViewById(rootView, id);
            if (demoKycTakenPhoto == null) {
                break missingId;
            }

            id = ViewIds.demoKycTakenPhotoButtonLayout;
            ConstraintLayout demoKycTakenPhotoButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (demoKycTakenPhotoButtonLayout == null) {
                break missingId;
            }

            id = ViewIds.demoKycTakenPhotoViewCheckButton;
            ImageButton demoKycTakenPhotoViewCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycTakenPhotoViewCheckButton == null) {
                break missingId;
            }

            id = ViewIds.demoKycTakenPhotoViewCloseButton;
            ImageButton demoKycTakenPhotoViewCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycTakenPhotoViewCloseButton == null) {
                break missingId;
            }

            id = ViewIds.demoKycTakenPhotoViewProgressWheel;
            ProgressWheel demoKycTakenPhotoViewProgressWheel = ViewBindings.findChildViewById(rootView, id);
            if (demoKycTakenPhotoViewProgressWheel == null) {
                break missingId;
            }

            id = ViewIds.demoKycTakenPhotoViewRecurringButton;
            ImageButton demoKycTakenPhotoViewRecurringButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycTakenPhotoViewRecurringButton == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded, so every argument is non-null.
            return new DemoKycTakenPhotoViewBinding((ConstraintLayout) rootView,
                demoKycTakenPhoto, demoKycTakenPhotoButtonLayout,
                demoKycTakenPhotoViewCheckButton, demoKycTakenPhotoViewCloseButton,
                demoKycTakenPhotoViewProgressWheel, demoKycTakenPhotoViewRecurringButton);
        }
        // Resolves the id to a readable resource name for the message; getResourceName throws
        // Resources.NotFoundException for an id not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
