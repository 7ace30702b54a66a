/*
 * Dagger factory for PelvitorPresentationChatController: get() pulls one object from each of five
 * stored sources in field order and passes them to newInstance, which calls the controller
 * constructor, so each call yields a new controller. The static create() alias only wraps the
 * constructor.
 */
package com.zennotor.vcc.android.interaction.presentation;

import dagger.internal.Factory;

import app.video.session.VideoSession;

import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Observable;

import javax.inject.Provider;

import screensharing.ScreenSharingRequestSingleton;

/**
 * Builds PelvitorPresentationChatController. The chatEvents source supplies an Observable of
 * ScreenSharingRequestSingleton, and it is passed through as the first constructor argument.
 */
public final class PelvitorPresentationChatController_Factory implements Factory<PelvitorPresentationChatController> {
  private final Provider<Observable<ScreenSharingRequestSingleton>> chatEvents;

  private final Provider<WebRtcSignalling> webRtcSignalling;

  private final Provider<WebRtcTurnUrlManager> turnUrlManager;

  private final Provider<VideoSession> videoSession;

  private final Provider<IInteractionObject> interactionObject;

  /**
   * Stores the five sources without calling or null-checking them; a null source fails with
   * NullPointerException once get() reaches it.
   */
  public PelvitorPresentationChatController_Factory(
      Provider<Observable<ScreenSharingRequestSingleton>> chatEvents,
      Provider<WebRtcSignalling> webRtcSignalling, Provider<WebRtcTurnUrlManager> turnUrlManager,
      Provider<VideoSession> videoSession, Provider<IInteractionObject> interactionObject) {
    this.chatEvents = chatEvents;
    this.webRtcSignalling = webRtcSignalling;
    this.turnUrlManager = turnUrlManager;
    this.videoSession = videoSession;
    this.interactionObject = interactionObject;
  }

  @Override
  public PelvitorPresentationChatController get() {
    // Evaluated left to right: if turnUrlManager.get() throws, chatEvents and webRtcSignalling
    // have already been fetched, videoSession and interactionObject are not, and no controller is
    // built.
    return newInstance(
        chatEvents.get(),
        webRtcSignalling.get(),
        turnUrlManager.get(),
        videoSession.get(),
        interactionObject.get());
  }

  public static PelvitorPresentationChatController_Factory create(
      Provider<Observable<ScreenSharingRequestSingleton>> chatEvents,
      Provider<WebRtcSignalling> webRtcSignalling, Provider<WebRtcTurnUrlManager> turnUrlManager,
      Provider<VideoSession> videoSession, Provider<IInteractionObject> interactionObject) {
    // Returns a factory, not a controller; the sources are kept in the order given, which is the
    // order get() later uses.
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
    // Arguments are forwarded unchanged, so a null passed here reaches the controller constructor
    // as null.
    return new PelvitorPresentationChatController(
        chatEvents,
        webRtcSignalling,
        turnUrlManager,
        videoSession,
        interactionObject);
  }
}
