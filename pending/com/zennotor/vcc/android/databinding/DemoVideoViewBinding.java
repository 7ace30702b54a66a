/*
 * Binds the views of the demo_video_view layout to typed final fields, so callers reach each
 * widget without doing their own id lookups. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up fourteen child views by id in a fixed order and uses the root itself as the
 * container. It constructs the binding only once every lookup has succeeded; the first missing id
 * aborts with an exception that names that id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.activities.video.VideoClientSurfacesView;
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.BreathLayout;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls, so each public field is non-null whenever a binding exists.
 */
public final class DemoVideoViewBinding implements ViewBinding {
  /**
   * Same object as demoVideoContainer; it is kept private and exposed through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BreathLayout breathLayout;

  @NonNull
  public final ImageView clientCameraChangeButton;

  @NonNull
  public final VideoClientSurfacesView clientSurfaces;

  @NonNull
  public final VideoConsultantSurfacesView consultantSurfaces;

  /**
   * Typed as a plain View and bound to the consultant_video_surface_measurement_view id, so bind
   * looks it up without a cast.
   */
  @NonNull
  public final View alreFenSurfaceMeasurementView;

  /**
   * Not a child: bind fills it with the root view itself, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout demoVideoContainer;

  @NonNull
  public final DemoRmBarView rmbar;

  @NonNull
  public final PelvitorRoundButton videoCameraButton;

  @NonNull
  public final PelvitorRoundButton videoChatButton;

  @NonNull
  public final RoundedImageView videoConsultantAvatar;

  @NonNull
  public final PelvitorRoundButton videoEndCallButton;

  @NonNull
  public final PelvitorRoundButton videoFileButton;

  @NonNull
  public final PelvitorRoundButton videoMicrophoneButton;

  @NonNull
  public final TypefaceTextView videoPrompt;

  @NonNull
  public final TypefaceTextView videoTimer;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DemoVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull BreathLayout breathLayout,
      @NonNull ImageView clientCameraChangeButton,
      @NonNull VideoClientSurfacesView clientSurfaces,
      @NonNull VideoConsultantSurfacesView consultantSurfaces,
      @NonNull View alreFenSurfaceMeasurementView,
      @NonNull ConstraintLayout demoVideoContainer, @NonNull DemoRmBarView rmbar,
      @NonNull PelvitorRoundButton videoCameraButton,
      @NonNull PelvitorRoundButton videoChatButton, @NonNull RoundedImageView videoConsultantAvatar,
      @NonNull PelvitorRoundButton videoEndCallButton,
      @NonNull PelvitorRoundButton videoFileButton,
      @NonNull PelvitorRoundButton videoMicrophoneButton,
      @NonNull TypefaceTextView videoPrompt, @NonNull TypefaceTextView videoTimer) {
    this.rootView = rootView;
    this.breathLayout = breathLayout;
    this.clientCameraChangeButton = clientCameraChangeButton;
    this.clientSurfaces = clientSurfaces;
    this.consultantSurfaces = consultantSurfaces;
    this.alreFenSurfaceMeasurementView = alreFenSurfaceMeasurementView;
    this.demoVideoContainer = demoVideoContainer;
    this.rmbar = rmbar;
    this.videoCameraButton = videoCameraButton;
    this.videoChatButton = videoChatButton;
    this.videoConsultantAvatar = videoConsultantAvatar;
    this.videoEndCallButton = videoEndCallButton;
    this.videoFileButton = videoFileButton;
    this.videoMicrophoneButton = videoMicrophoneButton;
    this.videoPrompt = videoPrompt;
    this.videoTimer = videoTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attaching; the caller must
   * add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DemoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so parent only
    // supplies layout parameters for the root. Adding happens separately below, so bind receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(LayoutIds.demo_video_view, parent, false);
    // parent is marked nullable, but passing null with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so a failing lookup leaves the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DemoVideoViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that after a break it holds the id of the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, and the only normal
    // exit is the return at its end.
    missingId: {
      id = ViewIds.breath_layout;
      // Each lookup casts the result to the field type; a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-id path.
      BreathLayout breathLayout = (BreathLayout) ViewBindings.findChildViewById(rootView, id);
      if (breathLayout == null) {
        break missingId;
      }

      id = ViewIds.client_camera_change_button;
      ImageView clientCameraChangeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clientCameraChangeButton == null) {
        break missingId;
      }

      id = ViewIds.client_surfaces;
      VideoClientSurfacesView clientSurfaces =
          (VideoClientSurfacesView) ViewBindings.findChildViewById(rootView, id);
      if (clientSurfaces == null) {
        break missingId;
      }

      id = ViewIds.consultant_surfaces;
      VideoConsultantSurfacesView consultantSurfaces =
          (VideoConsultantSurfacesView) ViewBindings.findChildViewById(rootView, id);
      if (consultantSurfaces == null) {
        break missingId;
      }

      id = ViewIds.consultant_video_surface_measurement_view;
      View alreFenSurfaceMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (alreFenSurfaceMeasurementView == null) {
        break missingId;
      }

      // Needs no lookup and no null check because the root is the container; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout demoVideoContainer = (ConstraintLayout) rootView;

      id = ViewIds.rmbar;
      DemoRmBarView rmbar = (DemoRmBarView) ViewBindings.findChildViewById(rootView, id);
      if (rmbar == null) {
        break missingId;
      }

      id = ViewIds.video_camera_button;
      PelvitorRoundButton videoCameraButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (videoCameraButton == null) {
        break missingId;
      }

      id = ViewIds.video_chat_button;
      PelvitorRoundButton videoChatButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (videoChatButton == null) {
        break missingId;
      }

      id = ViewIds.video_consultant_avatar;
      RoundedImageView videoConsultantAvatar =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoConsultantAvatar == null) {
        break missingId;
      }

      id = ViewIds.video_end_call_button;
      PelvitorRoundButton videoEndCallButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (videoEndCallButton == null) {
        break missingId;
      }

      id = ViewIds.video_file_button;
      PelvitorRoundButton videoFileButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (videoFileButton == null) {
        break missingId;
      }

      id = ViewIds.video_microphone_button;
      PelvitorRoundButton videoMicrophoneButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (videoMicrophoneButton == null) {
        break missingId;
      }

      id = ViewIds.video_prompt;
      TypefaceTextView videoPrompt = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoPrompt == null) {
        break missingId;
      }

      id = ViewIds.video_timer;
      TypefaceTextView videoTimer = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTimer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast a second time for
      // the private rootView field.
      return new DemoVideoViewBinding((ConstraintLayout) rootView, breathLayout,
          clientCameraChangeButton, clientSurfaces, consultantSurfaces,
          alreFenSurfaceMeasurementView, demoVideoContainer, rmbar, videoCameraButton,
          videoChatButton, videoConsultantAvatar, videoEndCallButton, videoFileButton,
          videoMicrophoneButton, videoPrompt, videoTimer);
    }
    // Example: if rmbar is missing, the five lookups before it pass and id still holds
    // ViewIds.rmbar. getResourceName then turns that id into its full package:type/entry name,
    // which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException; nothing in this class catches it, so it reaches
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
