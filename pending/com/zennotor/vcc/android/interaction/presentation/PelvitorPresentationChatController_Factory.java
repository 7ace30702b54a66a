package com.zennotor.vcc.android.interaction.presentation;

import aW.e_2;

import app.video.session.VideoSession;

import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Observable;

import L20.a_2;

import screensharing.ScreenSharingRequestSingleton;

/**
 * Builds PelvitorPresentationChatController. The chatEvents source supplies an Observable of
 * ScreenSharingRequestSingleton, and it is passed through as the first constructor argument.
 */
public final class PelvitorPresentationChatController_Factory implements e_2<PelvitorPresentationChatController> {
  private final a_2<Observable<ScreenSharingRequestSingleton>> chatEvents;

  private final a_2<WebRtcSignalling> webRtcSignalling;

  private final a_2<WebRtcTurnUrlManager> turnUrlManager;

  private final a_2<VideoSession> videoSession;

  private final a_2<IInteractionObject> interactionObject;

  public PelvitorPresentationChatController_Factory(
      a_2<Observable<ScreenSharingRequestSingleton>> chatEvents,
      a_2<WebRtcSignalling> webRtcSignalling, a_2<WebRtcTurnUrlManager> turnUrlManager,
      a_2<VideoSession> videoSession, a_2<IInteractionObject> interactionObject) {
    this.chatEvents = chatEvents;
    this.webRtcSignalling = webRtcSignalling;
    this.turnUrlManager = turnUrlManager;
    this.videoSession = videoSession;
    this.interactionObject = interactionObject;
  }

  @Override
  public PelvitorPresentationChatController get() {
    // Each call fetches all five dependencies again and returns a new controller. Nothing is
    // cached here.
    return newInstance(
        chatEvents.get(),
        webRtcSignalling.get(),
        turnUrlManager.get(),
        videoSession.get(),
        interactionObject.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the five sources.
   */
  public static PelvitorPresentationChatController_Factory create(
      a_2<Observable<ScreenSharingRequestSingleton>> chatEvents,
      a_2<WebRtcSignalling> webRtcSignalling, a_2<WebRtcTurnUrlManager> turnUrlManager,
      a_2<VideoSession> videoSession, a_2<IInteractionObject> interactionObject) {
    return new PelvitorPresentationChatController_Factory(
        chatEvents,
        webRtcSignalling,
        turnUrlManager,
        videoSession,
        interactionObject);
  }

  /**
   * Takes ready objects and skips the sources. The order must match the
   * PelvitorPresentationChatController constructor, since arguments are positional.
   */
  public static PelvitorPresentationChatController newInstance(
      Observable<ScreenSharingRequestSingleton> chatEvents, WebRtcSignalling webRtcSignalling,
      WebRtcTurnUrlManager turnUrlManager, VideoSession videoSession,
      IInteractionObject interactionObject) {
    return new PelvitorPresentationChatController(
        chatEvents,
        webRtcSignalling,
        turnUrlManager,
        videoSession,
        interactionObject);
  }
}
