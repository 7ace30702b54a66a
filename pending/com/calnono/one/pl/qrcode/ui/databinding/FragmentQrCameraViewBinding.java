/*
 * Wraps the camera preview screen layout, holding its root ConstraintLayout and one required
 * PreviewView child. Both inflate overloads build the view tree and pass its root to bind, which
 * finds the child, rejects a missing one, and only then constructs the holder.
 */
package com.calnono.one.pl.qrcode.ui.databinding;

import qrcoderesources.ViewIds;
import qrcoderesources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentQrCameraViewBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final PreviewView cameraPreview;

    public static FragmentQrCameraViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrCameraViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the inflated root rather than parent, which bind
        // must receive; parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.fragmentQrCameraView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentQrCameraViewBinding(ConstraintLayout root, PreviewView cameraPreview) {
        this.root = root;
        this.cameraPreview = cameraPreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQrCameraViewBinding bind(View rootView) {
        int id;
        id = ViewIds.cameraPreview;
        PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
        if (cameraPreview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // With a single lookup, id here is always ViewIds.cameraPreview, and getResourceName
            // turns it into its package:type/entry name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentQrCameraViewBinding((ConstraintLayout) rootView, cameraPreview);
    }
}
