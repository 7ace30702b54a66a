/*
 * Binds the views of an inflated layout to typed final fields: a camera surface, an overlay, four
 * image buttons, and a progress wheel with a covering view. inflate creates the layout without
 * attaching it, adds it to the given parent when asked, and passes the root to bind. bind finds
 * each of eight required children by id in a fixed order and throws on the first one missing, so a
 * returned binding never holds a null field. The root is kept separately and exposed through
 * getRoot.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraSurfacesView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraOverlayView;

public final class DemoKycCameraViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is not one of the looked-up children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DemoOLPCameraOverlayView demoKycCameraViewCameraOverlayView;

    @NonNull
    public final DemoKycCameraSurfacesView demoKycCameraViewCameraSurfaceView;

    @NonNull
    public final ImageButton demoKycCameraViewCamerasButton;

    @NonNull
    public final ImageButton demoKycCameraViewCloseButton;

    @NonNull
    public final ImageButton demoKycCameraViewFlashButton;

    @NonNull
    public final ImageButton demoKycCameraViewPhotoButton;

    @NonNull
    public final ProgressWheel demoKycCameraViewProgressWheel;

    /**
     * Typed as plain View, so bind accepts whatever view class carries this id without a narrower
     * cast.
     */
    @NonNull
    public final View demoKycCameraViewProgressWheelCurtain;

    /**
     * Same as the three-argument inflate with a null parent and no attaching; the caller must add
     * getRoot to a container itself.
     */
    @NonNull
    public static DemoKycCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DemoKycCameraViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DemoKycCameraViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root rather than the
        // parent. The parent, if given, only supplies layout params. Attaching happens below with
        // addView, which requires parent to be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.demoKycCameraView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DemoKycCameraViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DemoKycCameraViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DemoOLPCameraOverlayView demoKycCameraViewCameraOverlayView,
            @NonNull DemoKycCameraSurfacesView demoKycCameraViewCameraSurfaceView,
            @NonNull ImageButton demoKycCameraViewCamerasButton,
            @NonNull ImageButton demoKycCameraViewCloseButton,
            @NonNull ImageButton demoKycCameraViewFlashButton,
            @NonNull ImageButton demoKycCameraViewPhotoButton,
            @NonNull ProgressWheel demoKycCameraViewProgressWheel,
            @NonNull View demoKycCameraViewProgressWheelCurtain) {
        this.rootView = rootView;
        this.demoKycCameraViewCameraOverlayView = demoKycCameraViewCameraOverlayView;
        this.demoKycCameraViewCameraSurfaceView = demoKycCameraViewCameraSurfaceView;
        this.demoKycCameraViewCamerasButton = demoKycCameraViewCamerasButton;
        this.demoKycCameraViewCloseButton = demoKycCameraViewCloseButton;
        this.demoKycCameraViewFlashButton = demoKycCameraViewFlashButton;
        this.demoKycCameraViewPhotoButton = demoKycCameraViewPhotoButton;
        this.demoKycCameraViewProgressWheel = demoKycCameraViewProgressWheel;
        this.demoKycCameraViewProgressWheelCurtain = demoKycCameraViewProgressWheelCurtain;
    }

    /**
     * The passed view must be a ConstraintLayout, since it is cast for the constructor. Views
     * found by id are cast to each field's type on assignment, so an id on a view of another class
     * throws ClassCastException.
     */
    @NonNull
    public static DemoKycCameraViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order of the lookups decides which id is reported. With both the flash and photo
        // buttons absent, the block is left at the flash button, and only its id reaches the
        // message.
        missingId: {
            id = ViewIds.demoKycCameraViewCameraOverlayView;
            DemoOLPCameraOverlayView demoKycCameraViewCameraOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewCameraOverlayView == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewCameraSurfaceView;
            DemoKycCameraSurfacesView demoKycCameraViewCameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewCameraSurfaceView == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewCamerasButton;
            ImageButton demoKycCameraViewCamerasButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewCamerasButton == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewCloseButton;
            ImageButton demoKycCameraViewCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewCloseButton == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewFlashButton;
            ImageButton demoKycCameraViewFlashButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewFlashButton == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewPhotoButton;
            ImageButton demoKycCameraViewPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewPhotoButton == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewProgressWheel;
            ProgressWheel demoKycCameraViewProgressWheel = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewProgressWheel == null) {
                break missingId;
            }

            id = ViewIds.demoKycCameraViewProgressWheelCurtain;
            View demoKycCameraViewProgressWheelCurtain = ViewBindings.findChildViewById(rootView, id);
            if (demoKycCameraViewProgressWheelCurtain == null) {
                break missingId;
            }

            // Reached only after all eight views were found; the root is cast here as the
            // constructor's first argument.
            return new DemoKycCameraViewBinding((ConstraintLayout) rootView,
                demoKycCameraViewCameraOverlayView, demoKycCameraViewCameraSurfaceView,
                demoKycCameraViewCamerasButton, demoKycCameraViewCloseButton,
                demoKycCameraViewFlashButton, demoKycCameraViewPhotoButton,
                demoKycCameraViewProgressWheel, demoKycCameraViewProgressWheelCurtain);
        }
        // Resolves the numeric id to a package:type/entry name so the exception message is
        // readable; an id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
