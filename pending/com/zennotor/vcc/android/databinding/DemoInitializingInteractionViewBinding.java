/*
 * Binds the views of an inflated layout to typed final fields; the layout holds a camera preview
 * texture, round buttons, an avatar image and two header texts. The one-argument inflate delegates
 * to the three-argument inflate, which inflates the layout and hands the root to bind. bind looks
 * up each required child by id, stops at the first one missing, and otherwise builds the binding
 * through the private constructor. Instances keep only view references and never change once
 * built; getRoot exposes the root that a caller places in a container.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.BreathLayout;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;

public final class DemoInitializingInteractionViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind also stores this same object in
     * initialisingContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BreathLayout breathLayout;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this is the same instance
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout initialisingContainer;

    @NonNull
    public final ImageView initializationCameraChangeButton;

    @NonNull
    public final DemoRmBarView initializationRmBar;

    @NonNull
    public final PelvitorRoundButton initializingCameraButton;

    @NonNull
    public final TextureView initializingCameraPreview;

    @NonNull
    public final RoundedImageView initializingConsultantAvatar;

    @NonNull
    public final PelvitorRoundButton initializingEndCallButton;

    @NonNull
    public final PelvitorRoundButton initializingMicrophoneButton;

    @NonNull
    public final PelvitorRoundButton initializingSpeakerButton;

    @NonNull
    public final TypefaceTextView interactionHeader;

    @NonNull
    public final TypefaceTextView interactionSubHeader;

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays
     * unattached until the caller adds it somewhere.
     */
    @NonNull
    public static DemoInitializingInteractionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DemoInitializingInteractionViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DemoInitializingInteractionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes the inflater use parent only to build layout params for
        // the root and return the layout's own root. Attaching is done below with addView, so a
        // true attachToParent requires a non-null parent.
        View view = inflater.inflate(LayoutIds.demoInitializingInteractionView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Every path returns through bind, so a layout lacking any required child id throws here
        // instead of yielding a partial binding.
        return DemoInitializingInteractionViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DemoInitializingInteractionViewBinding(@NonNull ConstraintLayout rootView, @NonNull BreathLayout breathLayout, @NonNull ConstraintLayout initialisingContainer, @NonNull ImageView initializationCameraChangeButton, @NonNull DemoRmBarView initializationRmBar, @NonNull PelvitorRoundButton initializingCameraButton, @NonNull TextureView initializingCameraPreview, @NonNull RoundedImageView initializingConsultantAvatar, @NonNull PelvitorRoundButton initializingEndCallButton, @NonNull PelvitorRoundButton initializingMicrophoneButton, @NonNull PelvitorRoundButton initializingSpeakerButton, @NonNull TypefaceTextView interactionHeader, @NonNull TypefaceTextView interactionSubHeader) {
        this.rootView = rootView;
        this.breathLayout = breathLayout;
        this.initialisingContainer = initialisingContainer;
        this.initializationCameraChangeButton = initializationCameraChangeButton;
        this.initializationRmBar = initializationRmBar;
        this.initializingCameraButton = initializingCameraButton;
        this.initializingCameraPreview = initializingCameraPreview;
        this.initializingConsultantAvatar = initializingConsultantAvatar;
        this.initializingEndCallButton = initializingEndCallButton;
        this.initializingMicrophoneButton = initializingMicrophoneButton;
        this.initializingSpeakerButton = initializingSpeakerButton;
        this.interactionHeader = interactionHeader;
        this.interactionSubHeader = interactionSubHeader;
    }

    /**
     * The root must be a ConstraintLayout because it is cast twice below. Each child found by id
     * is cast to its declared type on assignment, so a view of another class under a required id
     * throws ClassCastException.
     */
    @NonNull
    public static DemoInitializingInteractionViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run in a fixed order, so only the first missing id is reported. For example, if
        // the breath layout is found but the camera change button is not, id holds the button's id
        // when the block is left, and the message names that id.
        missingId: {
            id = ViewIds.breathLayout;
            BreathLayout breathLayout = ViewBindings.findChildViewById(rootView, id);
            if (breathLayout == null) {
                break missingId;
            }

            // The container is the root itself, so it needs no lookup and no null check.
            ConstraintLayout initialisingContainer = (ConstraintLayout) rootView;

            id = ViewIds.initializationCameraChangeButton;
            ImageView initializationCameraChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (initializationCameraChangeButton == null) {
                break missingId;
            }

            id = ViewIds.initializationRmBar;
            DemoRmBarView initializationRmBar = ViewBindings.findChildViewById(rootView, id);
            if (initializationRmBar == null) {
                break missingId;
            }

            id = ViewIds.initializingCameraButton;
            PelvitorRoundButton initializingCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (initializingCameraButton == null) {
                break missingId;
            }

            id = ViewIds.initializingCameraPreview;
            TextureView initializingCameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (initializingCameraPreview == null) {
                break missingId;
            }

            id = ViewIds.initializingConsultantAvatar;
            RoundedImageView initializingConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (initializingConsultantAvatar == null) {
                break missingId;
            }

            id = ViewIds.initializingEndCallButton;
            PelvitorRoundButton initializingEndCallButton = ViewBindings.findChildViewById(rootView, id);
            if (initializingEndCallButton == null) {
                break missingId;
            }

            id = ViewIds.initializingMicrophoneButton;
            PelvitorRoundButton initializingMicrophoneButton = ViewBindings.findChildViewById(rootView, id);
            if (initializingMicrophoneButton == null) {
                break missingId;
            }

            id = ViewIds.initializingSpeakerButton;
            PelvitorRoundButton initializingSpeakerButton = ViewBindings.findChildViewById(rootView, id);
            if (initializingSpeakerButton == null) {
                break missingId;
            }

            id = ViewIds.interactionHeader;
            TypefaceTextView interactionHeader = ViewBindings.findChildViewById(rootView, id);
            if (interactionHeader == null) {
                break missingId;
            }

            id = ViewIds.interactionSubHeader;
            TypefaceTextView interactionSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (interactionSubHeader == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root is passed twice, once as
            // rootView and once as initialisingContainer.
            return new DemoInitializingInteractionViewBinding((ConstraintLayout) rootView,
                breathLayout, initialisingContainer, initializationCameraChangeButton,
                initializationRmBar, initializingCameraButton, initializingCameraPreview,
                initializingConsultantAvatar, initializingEndCallButton,
                initializingMicrophoneButton, initializingSpeakerButton, interactionHeader,
                interactionSubHeader);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException itself if the id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
