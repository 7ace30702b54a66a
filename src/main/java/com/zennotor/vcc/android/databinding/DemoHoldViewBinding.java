/*
 * Binds five children of an inflated layout to typed final fields: a breath layout, a round
 * disconnect button, an avatar image, and title and sub-header texts. inflate creates the layout,
 * optionally adds it to a parent and passes the root to bind. bind looks up the five ids in order
 * and throws on the first one missing, so getRoot and every field are non-null on a returned
 * binding.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.BreathLayout;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;

public final class DemoHoldViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BreathLayout breathLayout;

    @NonNull
    public final PelvitorRoundButton disconnectButton;

    @NonNull
    public final RoundedImageView holdConsultantAvatar;

    @NonNull
    public final TypefaceTextView holdSubHeaderText;

    @NonNull
    public final TypefaceTextView holdTitleText;

    /**
     * Inflates with no parent and leaves the root unattached, so the caller must add getRoot to a
     * container.
     */
    @NonNull
    public static DemoHoldViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DemoHoldViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DemoHoldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout's own root as the result; the addView below needs a
        // non-null parent whenever attachToParent is true.
        View view = inflater.inflate(LayoutIds.demoHoldView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DemoHoldViewBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DemoHoldViewBinding(@NonNull ConstraintLayout rootView, @NonNull BreathLayout breathLayout, @NonNull PelvitorRoundButton disconnectButton, @NonNull RoundedImageView holdConsultantAvatar, @NonNull TypefaceTextView holdSubHeaderText, @NonNull TypefaceTextView holdTitleText) {
        this.rootView = rootView;
        this.breathLayout = breathLayout;
        this.disconnectButton = disconnectButton;
        this.holdConsultantAvatar = holdConsultantAvatar;
        this.holdSubHeaderText = holdSubHeaderText;
        this.holdTitleText = holdTitleText;
    }

    /**
     * The root must be a ConstraintLayout, since it is cast when the binding is built; found
     * children are cast to their field types on assignment.
     */
    @NonNull
    public static DemoHoldViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // If the avatar is found but the sub-header text is missing, id still holds the
        // sub-header's id when the block is left, and that id is reported.
        missingId: {
            id = ViewIds.breathLayout;
            BreathLayout breathLayout = ViewBindings.findChildViewById(rootView, id);
            if (breathLayout == null) {
                break missingId;
            }

            id = ViewIds.disconnectButton;
            PelvitorRoundButton disconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = ViewIds.holdConsultantAvatar;
            RoundedImageView holdConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (holdConsultantAvatar == null) {
                break missingId;
            }

            id = ViewIds.holdSubHeaderText;
            TypefaceTextView holdSubHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (holdSubHeaderText == null) {
                break missingId;
            }

            id = ViewIds.holdTitleText;
            TypefaceTextView holdTitleText = ViewBindings.findChildViewById(rootView, id);
            if (holdTitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new DemoHoldViewBinding((ConstraintLayout) rootView, breathLayout,
                disconnectButton, holdConsultantAvatar, holdSubHeaderText, holdTitleText);
        }
        // Converts the id to its package:type/entry name for the message; an id unknown to the
        // root's resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
