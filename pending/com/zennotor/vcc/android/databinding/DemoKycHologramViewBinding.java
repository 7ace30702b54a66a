/*
 * Binds three children of an inflated layout to typed final fields: a camera surface, a preview
 * mask overlay and a close button. inflate creates the layout, optionally adds it to a parent,
 * then calls bind. bind looks up the three ids in order and throws on the first one missing, so a
 * returned binding holds no null field.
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
import com.zennotor.vcc.android.view.kyc.DemoKycCameraSurfacesView;
import com.zennotor.vcc.android.widget.mivoza.DocumentCameraPreviewMask;

public final class DemoKycHologramViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DocumentCameraPreviewMask demoKycHologramViewCameraOverlayView;

    @NonNull
    public final DemoKycCameraSurfacesView demoKycHologramViewCameraSurfaceView;

    @NonNull
    public final ImageButton demoKycHologramViewCloseButton;

    /**
     * Inflates without a parent, so the returned root is not attached and gets no layout params
     * from a parent.
     */
    @NonNull
    public static DemoKycHologramViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DemoKycHologramViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DemoKycHologramViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's own root as the return value, with
        // parent used only for layout params. A true attachToParent requires a non-null parent for
        // the addView call below.
        View view = inflater.inflate(LayoutIds.demoKycHologramView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DemoKycHologramViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DemoKycHologramViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DocumentCameraPreviewMask demoKycHologramViewCameraOverlayView,
            @NonNull DemoKycCameraSurfacesView demoKycHologramViewCameraSurfaceView,
            @NonNull ImageButton demoKycHologramViewCloseButton) {
        this.rootView = rootView;
        this.demoKycHologramViewCameraOverlayView = demoKycHologramViewCameraOverlayView;
        this.demoKycHologramViewCameraSurfaceView = demoKycHologramViewCameraSurfaceView;
        this.demoKycHologramViewCloseButton = demoKycHologramViewCloseButton;
    }

    /**
     * The root must be a ConstraintLayout, as it is cast when the binding is built. Each found
     * child is cast to its field type on assignment.
     */
    @NonNull
    public static DemoKycHologramViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // If, for example, the overlay is found but the surface view is missing, id is left
        // holding the surface view's id, and that id is reported.
        missingId: {
            id = ViewIds.demoKycHologramViewCameraOverlayView;
            DocumentCameraPreviewMask demoKycHologramViewCameraOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (demoKycHologramViewCameraOverlayView == null) {
                break missingId;
            }

            id = ViewIds.demoKycHologramViewCameraSurfaceView;
            DemoKycCameraSurfacesView demoKycHologramViewCameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (demoKycHologramViewCameraSurfaceView == null) {
                break missingId;
            }

            id = ViewIds.demoKycHologramViewCloseButton;
            ImageButton demoKycHologramViewCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (demoKycHologramViewCloseButton == null) {
                break missingId;
            }

            // Reached only after all three lookups returned a view.
            return new DemoKycHologramViewBinding((ConstraintLayout) rootView,
                demoKycHologramViewCameraOverlayView, demoKycHologramViewCameraSurfaceView,
                demoKycHologramViewCloseButton);
        }
        // The name from getResourceName makes the message readable; an unknown id makes that call
        // throw Resources.NotFoundException before the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
