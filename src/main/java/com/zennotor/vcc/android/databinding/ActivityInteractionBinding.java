/*
 * Binds the interaction activity's inflated layout to typed fields, so callers reach its child
 * views without looking them up. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind finds each required child by id in a fixed order and builds the instance only
 * once every child is found. The root must be a RelativeLayout, exposed both by getRoot and as
 * activityInteractionMainLayout. A missing child makes bind throw a NullPointerException that
 * names that child's resource, so a layout edit that drops a view fails at bind time rather than
 * later.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.audio.DemoAudioView;
import com.zennotor.vcc.android.view.audio.DemoAudioView2;
import com.zennotor.vcc.android.view.chat.DemoChatView2;
import com.zennotor.vcc.android.view.debugview.PelvitorVersionDebugView;
import com.zennotor.vcc.android.view.hold.DemoHoldView;
import com.zennotor.vcc.android.view.kyc.DemoKycView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPView;
import com.zennotor.vcc.android.view.presentation.DemoPresentationView2;
import com.zennotor.vcc.android.view.presentation2.DemoPresentationChatView;
import com.zennotor.vcc.android.view.video.DemoVideoView;
import com.zennotor.vcc.android.view.video.DemoVideoView2;

public final class ActivityInteractionBinding implements ViewBinding {
  /**
   * The inflated root, and the same object as activityInteractionMainLayout, since bind casts the
   * root for both.
   */
  private final RelativeLayout rootView;

  public final DemoChatView2 activityInteractionMainChatView;

  public final RelativeLayout activityInteractionMainLayout;

  public final DemoAudioView2 activityInteractionMainLayoutDemoAudioView;

  public final DemoKycView activityInteractionMainLayoutDemoKycView;

  public final DemoOLPView activityInteractionMainLayoutDemoMivozaView;

  public final DemoPresentationView2 activityInteractionMainPresentationView;

  public final DemoVideoView2 activityInteractionMainVideoView;

  public final DemoAudioView audioView1;

  public final DemoHoldView holdView;

  public final DemoPresentationChatView presentationChatView;

  public final DemoPresentationView2 presentationView1;

  public final FrameLayout progress;

  public final PelvitorVersionDebugView versionDebugView;

  public final DemoVideoView videoView1;

  /**
   * Private so that instances come only from bind, after every child has been checked for null.
   */
  private ActivityInteractionBinding(RelativeLayout rootView,
      DemoChatView2 activityInteractionMainChatView,
      RelativeLayout activityInteractionMainLayout,
      DemoAudioView2 activityInteractionMainLayoutDemoAudioView,
      DemoKycView activityInteractionMainLayoutDemoKycView,
      DemoOLPView activityInteractionMainLayoutDemoMivozaView,
      DemoPresentationView2 activityInteractionMainPresentationView,
      DemoVideoView2 activityInteractionMainVideoView,
      DemoAudioView audioView1, DemoHoldView holdView,
      DemoPresentationChatView presentationChatView,
      DemoPresentationView2 presentationView1, FrameLayout progress,
      PelvitorVersionDebugView versionDebugView, DemoVideoView videoView1) {
    this.rootView = rootView;
    this.activityInteractionMainChatView = activityInteractionMainChatView;
    this.activityInteractionMainLayout = activityInteractionMainLayout;
    this.activityInteractionMainLayoutDemoAudioView = activityInteractionMainLayoutDemoAudioView;
    this.activityInteractionMainLayoutDemoKycView = activityInteractionMainLayoutDemoKycView;
    this.activityInteractionMainLayoutDemoMivozaView = activityInteractionMainLayoutDemoMivozaView;
    this.activityInteractionMainPresentationView = activityInteractionMainPresentationView;
    this.activityInteractionMainVideoView = activityInteractionMainVideoView;
    this.audioView1 = audioView1;
    this.holdView = holdView;
    this.presentationChatView = presentationChatView;
    this.presentationView1 = presentationView1;
    this.progress = progress;
    this.versionDebugView = versionDebugView;
    this.videoView1 = videoView1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ActivityInteractionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * root.
   */
  public static ActivityInteractionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned view as the layout root.
    // LayoutInflater returns the parent instead when asked to attach, and bind could not find this
    // layout's views by treating the parent as the root. parent still supplies layout params when
    // one is given.
    View root = inflater.inflate(LayoutIds.activityInteraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on an already inflated tree. rootView must be a RelativeLayout, or the cast below
   * throws ClassCastException.
   */
  public static ActivityInteractionBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed. The order here decides which id is reported when several are missing: with both the
    // chat view and holdView absent, the chat view's id is named.
    missingId: {
      id = ViewIds.activityInteractionMainChatView;
      // The result is cast to the declared variable's type, so a view with this id but a different
      // class fails with ClassCastException rather than the missing-view error.
      DemoChatView2 activityInteractionMainChatView = ViewBindings.findChildViewById(rootView, id);
      if (activityInteractionMainChatView == null) {
        break missingId;
      }

      // The main layout needs no lookup because it is the root itself, so it cannot be missing.
      RelativeLayout activityInteractionMainLayout = (RelativeLayout) rootView;

      id = ViewIds.activityInteractionMainLayoutDemoAudioView;
      DemoAudioView2 activityInteractionMainLayoutDemoAudioView = ViewBindings.findChildViewById(rootView, id);
      if (activityInteractionMainLayoutDemoAudioView == null) {
        break missingId;
      }

      id = ViewIds.activityInteractionMainLayoutDemoKycView;
      DemoKycView activityInteractionMainLayoutDemoKycView = ViewBindings.findChildViewById(rootView, id);
      if (activityInteractionMainLayoutDemoKycView == null) {
        break missingId;
      }

      id = ViewIds.activityInteractionMainLayoutDemoMivozaView;
      DemoOLPView activityInteractionMainLayoutDemoMivozaView = ViewBindings.findChildViewById(rootView, id);
      if (activityInteractionMainLayoutDemoMivozaView == null) {
        break missingId;
      }

      id = ViewIds.activityInteractionMainPresentationView;
      DemoPresentationView2 activityInteractionMainPresentationView = ViewBindings.findChildViewById(rootView, id);
      if (activityInteractionMainPresentationView == null) {
        break missingId;
      }

      id = ViewIds.activityInteractionMainVideoView;
      DemoVideoView2 activityInteractionMainVideoView = ViewBindings.findChildViewById(rootView, id);
      if (activityInteractionMainVideoView == null) {
        break missingId;
      }

      id = ViewIds.audioView1;
      DemoAudioView audioView1 = ViewBindings.findChildViewById(rootView, id);
      if (audioView1 == null) {
        break missingId;
      }

      id = ViewIds.holdView;
      DemoHoldView holdView = ViewBindings.findChildViewById(rootView, id);
      if (holdView == null) {
        break missingId;
      }

      id = ViewIds.presentationChatView;
      DemoPresentationChatView presentationChatView = ViewBindings.findChildViewById(rootView, id);
      if (presentationChatView == null) {
        break missingId;
      }

      id = ViewIds.presentationView1;
      DemoPresentationView2 presentationView1 = ViewBindings.findChildViewById(rootView, id);
      if (presentationView1 == null) {
        break missingId;
      }

      id = ViewIds.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.versionDebugView;
      PelvitorVersionDebugView versionDebugView = ViewBindings.findChildViewById(rootView, id);
      if (versionDebugView == null) {
        break missingId;
      }

      id = ViewIds.videoView1;
      DemoVideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the root is cast again for the private
      // rootView field.
      return new ActivityInteractionBinding((RelativeLayout) rootView,
          activityInteractionMainChatView, activityInteractionMainLayout,
          activityInteractionMainLayoutDemoAudioView, activityInteractionMainLayoutDemoKycView,
          activityInteractionMainLayoutDemoMivozaView,
          activityInteractionMainPresentationView, activityInteractionMainVideoView, audioView1,
          holdView, presentationChatView, presentationView1, progress, versionDebugView,
          videoView1);
    }
    // Turns the failing id into its full resource name, in the form package:id/name, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
