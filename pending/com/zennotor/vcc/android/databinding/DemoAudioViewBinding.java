/*
 * Holds typed references to the eleven required child views of the demo audio call layout, plus
 * its ConstraintLayout root. Callers get an instance in one of two ways: inflate builds the tree
 * from LayoutIds.demo_audio_view and passes it to bind, or bind is called directly on a tree that
 * already exists. bind looks up each child by its ViewIds id in a fixed order and stops at the
 * first one it cannot find. As a result, a binding that is returned has every field non-null, and
 * each field is set exactly once.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView;
import com.zennotor.vcc.android.view.BreathLayout;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;

public final class DemoAudioViewBinding implements ViewBinding {
    /**
     * This is the exact view passed to bind, cast to ConstraintLayout. It is not found by id, so
     * bind never checks the id of the root itself.
     */
    private final ConstraintLayout rootView;

    public final PelvitorRoundButton audioChatButton;

    public final RoundedImageView audioConsultantAvatar;

    public final PelvitorRoundButton audioEndCallButton;

    public final PelvitorRoundButton audioFileButton;

    public final PelvitorRoundButton audioMicrophoneButton;

    public final TypefaceTextView audioPrompt;

    public final DemoRmBarView audioRmBar;

    public final PelvitorRoundButton audioSpeakerphoneButton;

    public final TypefaceTextView audioTimer;

    public final BreathLayout breathLayout;

    public final VideoConsultantSurfacesView consultantSurfaces;

    /**
     * The constructor is private, so bind is the only place that creates a binding, and only after
     * every child lookup has returned non-null.
     */
    private DemoAudioViewBinding(ConstraintLayout rootView, PelvitorRoundButton audioChatButton,
            RoundedImageView audioConsultantAvatar, PelvitorRoundButton audioEndCallButton,
            PelvitorRoundButton audioFileButton, PelvitorRoundButton audioMicrophoneButton,
            TypefaceTextView audioPrompt, DemoRmBarView audioRmBar,
            PelvitorRoundButton audioSpeakerphoneButton, TypefaceTextView audioTimer,
            BreathLayout breathLayout, VideoConsultantSurfacesView consultantSurfaces) {
        this.rootView = rootView;
        this.audioChatButton = audioChatButton;
        this.audioConsultantAvatar = audioConsultantAvatar;
        this.audioEndCallButton = audioEndCallButton;
        this.audioFileButton = audioFileButton;
        this.audioMicrophoneButton = audioMicrophoneButton;
        this.audioPrompt = audioPrompt;
        this.audioRmBar = audioRmBar;
        this.audioSpeakerphoneButton = audioSpeakerphoneButton;
        this.audioTimer = audioTimer;
        this.breathLayout = breathLayout;
        this.consultantSurfaces = consultantSurfaces;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent here, so the tree is built detached and the caller must add getRoot() to
     * a hierarchy itself.
     */
    public static DemoAudioViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because otherwise addView is called on
     * it.
     */
    public static DemoAudioViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for
        // parent from the root's layout attributes without adding the root yet. Adding it
        // separately below means bind always receives the layout's own root rather than parent.
        View root = inflater.inflate(LayoutIds.demo_audio_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This throws NullPointerException if the inflated layout lacks any of the required ids.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. The cast happens only in the final return, so a wrong
     * root type surfaces as ClassCastException only after all eleven lookups succeed.
     */
    public static DemoAudioViewBinding bind(View rootView) {
        // id always holds the id of the last lookup tried, so after a break it is the id of the
        // view that was missing.
        int id;
        // Every break jumps past the return straight to the throw below. For example, if
        // audio_file_button is absent, the first three lookups succeed, id becomes
        // audio_file_button, that lookup returns null, and the error message names that resource.
        missingId: {
            id = ViewIds.audio_chat_button;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view has the id. The generic result is cast on assignment, so a
            // view of another class with this id throws ClassCastException here.
            PelvitorRoundButton audioChatButton = ViewBindings.findChildViewById(rootView, id);
            if (audioChatButton == null) {
                break missingId;
            }

            id = ViewIds.audio_consultant_avatar;
            RoundedImageView audioConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (audioConsultantAvatar == null) {
                break missingId;
            }

            id = ViewIds.audio_end_call_button;
            PelvitorRoundButton audioEndCallButton = ViewBindings.findChildViewById(rootView, id);
            if (audioEndCallButton == null) {
                break missingId;
            }

            id = ViewIds.audio_file_button;
            PelvitorRoundButton audioFileButton = ViewBindings.findChildViewById(rootView, id);
            if (audioFileButton == null) {
                break missingId;
            }

            id = ViewIds.audio_microphone_button;
            PelvitorRoundButton audioMicrophoneButton = ViewBindings.findChildViewById(rootView, id);
            if (audioMicrophoneButton == null) {
                break missingId;
            }

            id = ViewIds.audio_prompt;
            TypefaceTextView audioPrompt = ViewBindings.findChildViewById(rootView, id);
            if (audioPrompt == null) {
                break missingId;
            }

            id = ViewIds.audio_rm_bar;
            DemoRmBarView audioRmBar = ViewBindings.findChildViewById(rootView, id);
            if (audioRmBar == null) {
                break missingId;
            }

            id = ViewIds.audio_speakerphone_button;
            PelvitorRoundButton audioSpeakerphoneButton = ViewBindings.findChildViewById(rootView, id);
            if (audioSpeakerphoneButton == null) {
                break missingId;
            }

            id = ViewIds.audio_timer;
            TypefaceTextView audioTimer = ViewBindings.findChildViewById(rootView, id);
            if (audioTimer == null) {
                break missingId;
            }

            id = ViewIds.breath_layout;
            BreathLayout breathLayout = ViewBindings.findChildViewById(rootView, id);
            if (breathLayout == null) {
                break missingId;
            }

            id = ViewIds.consultant_surfaces;
            VideoConsultantSurfacesView consultantSurfaces = ViewBindings.findChildViewById(rootView, id);
            if (consultantSurfaces == null) {
                break missingId;
            }

            // This is reached only when all eleven lookups have returned non-null views.
            return new DemoAudioViewBinding((ConstraintLayout) rootView, audioChatButton, audioConsultantAvatar,
                    audioEndCallButton, audioFileButton, audioMicrophoneButton, audioPrompt, audioRmBar,
                    audioSpeakerphoneButton, audioTimer, breathLayout, consultantSurfaces);
        }
        // This turns the numeric id into its full resource name, so the message shows a readable
        // identifier instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
