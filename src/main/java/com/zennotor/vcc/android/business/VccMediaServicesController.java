/*
 * Coordinates the client's outgoing audio and video streamers with the incoming players for the
 * host and guest agents and a screen-sharing player during an interaction. The constructor only
 * stores collaborators. createStreamersAndPlayers then fills the streamers and host players from
 * the media provider, and init wires the streamer state callbacks, builds incoming stream handlers
 * on the media channels, optionally attaches the bandwidth monitor, and starts publishing.
 * Streamer state changes flow through setClientCurrentAudioState and setClientCurrentVideoState
 * into the notifier and into the "to restore" fields, which audio-focus and hold handling later
 * read to decide what to restart. Incoming stream events pass through
 * notifyConsultantMediaChangedListeners, which records last-known states and feeds the per-agent
 * availability subjects; steps that touch several streams at once share one timed lock.
 */
package com.zennotor.vcc.android.business;

import kotlin.jvm.functions.Function3;

import android.view.SurfaceView;

import kotlin.Unit;
import app.events3.EmptyEvent;
import app.events3.GoodAvPlaybackRateEvent;
import app.events3.MediaAvailabilityEvent;
import app.sync.NamedLock;
import app.sync.TimedLock;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.util.Action2;
import com.zennotor.vcc.android.VideoSurfaceRenderer;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode;
import com.zennotor.vcc.android.rest.BitRateChangeRequestDto;
import com.zennotor.vcc.android.rest.ClientPhoneCallStatus;
import com.zennotor.vcc.android.rest.InteractionType;
import com.zennotor.vcc.android.rest.NotifyClientPhoneCallDTO;
import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.configuration.IMediaConfiguration;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState;
import com.zennotor.vcc.shared.media.AvStreamPlayer;
import com.zennotor.vcc.shared.media.IMediaStreamer;
import com.zennotor.vcc.shared.media.IStreamPlayer;
import com.zennotor.vcc.shared.media.IncomingMediaStreamFactory;
import com.zennotor.vcc.shared.media.IncomingMediaStreamHandler;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType;
import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.audio.IAudioStreamer;
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer;
import com.zennotor.vcc.shared.media.video.IVideoPlayer;
import com.zennotor.vcc.shared.media.video.IVideoStreamer;
import com.zennotor.vcc.shared.media.video.incoming.ApplicationConfiguration;
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadFactory;

import timber.log.Timber;

import injection.config.AppScope;
/**
 *  <p>
 *  MediaServicesController manages all connected media services: audio streamer sends stream to consultant, video streamer sends stream to consultant,
 *  audio player consumes stream from consultant and manages its state.
 *  </p>
 */
@AppScope
public class VccMediaServicesController {

    /**
     * Map key for the host agent's players and its availability subject;
     * notifyIncomingMediaAvailability matches it with equals, getVccAgentVisibility by reference.
     */
    private static final String AGENT_HOST_KEY = "a";
    /**
     * Map key for the guest agent's players, added by createAgentGuestPlayers and removed by
     * removeAgentGuestPlayers at runtime.
     */
    private static final String AGENT_GUEST_KEY = "aII";

    /**
     * Each locked method wraps this in a fresh TimedLock and releases it in a finally block; it
     * serializes closeAllStreams, closeClientStreams, init and the video stop/resume methods.
     */
    final NamedLock servicesSyncObject;
    private final PermissionsComponent permissionsComponent;

    /**
     * Assigned by createStreamers from the media provider and possibly null, so most uses read it
     * into a local and null-check it, logging through checkStreamersIsNull first.
     */
    private IAudioStreamer audioStreamer;
    private IVideoStreamer videoStreamer;
    private final IScreenSharingPlayer screenSharingPlayer;
    
    final IInteractionObject interactionObject;
    /**
     * Last reported states of incoming media; only notifyConsultantMediaChangedListeners writes
     * these three fields, one per ServicesType.
     */
    private ServicesState lastConsultantAudioState = ServicesState.STOPPED;
    private ServicesState lastAlreFenState = ServicesState.STOPPED;
    private ServicesState lastConsultantScreenState = ServicesState.STOPPED;

    /**
     * Current state of the client's own streamers, written only from the streamer state callbacks
     * when the sender mode is DEFAULT or KYC; the isClient* predicates read these.
     */
    private ServicesState clientCurrentAudioState = ServicesState.STOPPED;
    private ServicesState clientCurrentVideoState = ServicesState.STOPPED;
    /**
     * States to bring back after a hold or audio-focus loss; they follow the current state except
     * for pauses not made manually, so an automatic pause leaves the earlier RUNNING in place.
     */
    private ServicesState clientAudioStateToRestore = ServicesState.STOPPED;
    private ServicesState clientVideoStateToRestore = ServicesState.STOPPED;
    /**
     * Set true only at the end of a successful init body and false in dispose; the audio-focus
     * handlers do nothing while it is false, and late initialization listeners are called at once
     * when it is true.
     */
    private boolean initialized;
    /**
     * Set from outside through setIsOnHold; while true the audio-focus handlers skip pausing and
     * restarting the audio streamer and players.
     */
    private boolean isOnHold = false;
    /**
     * Subscription to interaction state changes made in init and disposed in dispose.
     */
    private Disposable disposable;


    /**
     * Players keyed by agent key; the bulk helpers act on every entry, so guest players present at
     * the time are started, paused, stopped or closed along with the host ones.
     */
    private Map<String, AvStreamPlayer> audioPlayers = new HashMap<>();
    private Map<String, AvStreamPlayer> videoPlayers = new HashMap<>();
    /**
     * Built by createStreamHandlers during init; the video handler is also exposed through
     * getVideoHandler and receives the bandwidth monitor.
     */
    private IncomingMediaStreamHandler incomingAudioStreamHandler;
    private IncomingMediaStreamHandler incomingVideoStreamHandler;
    private IncomingMediaStreamHandler incomingScreenSharingStreamHandler;

    private final IInteractionEventAggregator interactionEventAggregator;
    private final MediaChannelsAggregator mediaChannelsAggregator;
    private final DataContractSerializer dataContractSerializer;
    final IMediaService mediaServiceProxy;
    private final ThreadFactory threadFactory;
    /**
     * Told onMediaServicesInitialized after init and onMediaServicesStopped in dispose; entries
     * stay registered until removed explicitly.
     */
    private final ArrayList<MediaServicesInitializationListener> mediaServicesInitializationListeners = new ArrayList<>();
    /**
     * Has no assignment in this class; the screen-handler callbacks and onInteractionStateChanged
     * read it into a local and skip the call when it is null.
     */
    IncomingVideoBandwidthMonitor incomingVideoBandwidthMonitor;
    private final IAdaptationStatisticsMonitor adaptationStatisticsMonitor;
    private final IClientApplicationConfigurationProvider appConfigProvider;

    /**
     * Makes initializeIncomingMediaHandling run its body once; it is set even when rapid
     * adaptation is disabled, so a later call never attaches the monitor.
     */
    private boolean isIncomingMediaHandlingInitialized;
    private final IRapidAdaptationStatistics rapidAdaptationStatistics;
    /**
     * BehaviorSubjects replay the latest availability event to each new subscriber; one subject
     * per agent role, fed by notifyIncomingMediaAvailability.
     */
    private final BehaviorSubject<MediaAvailabilityEvent> incomingMediaAvailabilityAgentHostStream = BehaviorSubject.create();
    private final BehaviorSubject<MediaAvailabilityEvent> incomingMediaAvailabilityAgentGuestStream = BehaviorSubject.create();
    private final IClientOperationService clientOperationService;
    private final WebRtcController webRtcController;
    private final IMediaConfiguration mediaConfiguration;
    /**
     * Receives every client and consultant state notification and holds the listeners that the add
     * and remove methods below register.
     */
    private final KeyStore2 mediaServicesNotifier;
    private final ClientWindowStateController clientWindowStateController;
    private final Observable<InteractionStateChangedEvent> interactionStateChangedEventStream;
    private final ChannelsReconnectEventsProvider channelsReconnectEventsProvider;

    private final MediaProvider mediaProvider;


    /**
     * Registered on the bandwidth monitor in initializeIncomingMediaHandling; passes the requested
     * bandwidth in kbps and the change direction on to requestDownlinkChange.
     */
    private final Action2<Integer, LastDownlinkChangeType> downlinkChangedListener = new Action2<Integer, LastDownlinkChangeType>() {
        @Override
        public void call(final Integer integer, final LastDownlinkChangeType lastDownlinkChangeType) {
            Timber.w("downlinkChangedListener call");
            requestDownlinkChange(integer, lastDownlinkChangeType);
        }
    };

    /**
     * Only stores the dependencies and creates the named lock; no stream, handler or subscription
     * exists until createStreamersAndPlayers and init run.
     */
    public VccMediaServicesController(
            IInteractionEventAggregator interactionEventAggregator,
            Observable<InteractionStateChangedEvent> interactionStateChangedEventStream,
            ChannelsReconnectEventsProvider channelsReconnectEventsProvider,
            MediaChannelsAggregator mediaChannelsAggregator,
            IInteractionObject interactionObject,
            DataContractSerializer dataContractSerializer, ThreadFactory threadFactory,
            IScreenSharingPlayer screenSharingPlayer,
            IMediaConfiguration mediaConfiguration,
            IMediaService mediaServiceProxy,
            IAdaptationStatisticsMonitor adaptationStatisticsMonitor,
            IClientApplicationConfigurationProvider appConfigProvider,
            IRapidAdaptationStatistics rapidAdaptationStatistics,
            IClientOperationService clientOperationService,
            WebRtcController webRtcController,
            KeyStore2 mediaServicesNotifier,
            ClientWindowStateController clientWindowStateController,
            MediaProvider mediaProvider,
            PermissionsComponent permissionsComponent) {

        servicesSyncObject = new NamedLock("servicesSyncObject");
        Timber.d("constructor");
        this.interactionEventAggregator = interactionEventAggregator;
        this.interactionStateChangedEventStream = interactionStateChangedEventStream;
        this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
        this.screenSharingPlayer = screenSharingPlayer;
        this.mediaConfiguration = mediaConfiguration;
        this.interactionObject = interactionObject;
        this.mediaChannelsAggregator = mediaChannelsAggregator;
        this.dataContractSerializer = dataContractSerializer;
        this.threadFactory = threadFactory;
        this.mediaServiceProxy = mediaServiceProxy;
        this.adaptationStatisticsMonitor = adaptationStatisticsMonitor;
        this.appConfigProvider = appConfigProvider;
        this.rapidAdaptationStatistics = rapidAdaptationStatistics;
        this.clientOperationService = clientOperationService;
        this.webRtcController = webRtcController;
        this.mediaServicesNotifier = mediaServicesNotifier;
        this.clientWindowStateController = clientWindowStateController;
        this.mediaProvider = mediaProvider;
        this.permissionsComponent = permissionsComponent;
    }

    /**
     * Logs which streamers are missing under the caller's name and neither throws nor returns a
     * result, so callers still null-check each streamer themselves.
     */
    private void checkStreamersIsNull(final String methodName) {
        boolean audioStreamerIsNull = audioStreamer == null;
        boolean videoStreamerIsNull = videoStreamer == null;

        if (audioStreamerIsNull) {
            Timber.w("checkStreamersIsNull error:" + methodName + ": audioStreamer is null");
        }
        if (videoStreamerIsNull) {
            Timber.w("checkStreamersIsNull error:" + methodName + ": videoStreamer is null");
        }
    }


    /**
     * Under the shared lock, closes both streamers and the screen-sharing player, then stops and
     * closes every player in both maps; an exception from any step is logged and skips the
     * remaining steps, while the finally block still releases the lock.
     */
    private void closeAllStreams() {
        Timber.w("closeAllStreams, clientCurrentAudioState: %s, clientCurrentVideoState: %s",
                clientCurrentAudioState, clientCurrentVideoState);
        TimedLock lock = new TimedLock(servicesSyncObject);
        try {
            lock.acquire();

            checkStreamersIsNull("closeAllStreams");

            // Reading the field once makes the null check and the close call use the same
            // reference.
            IMediaStreamer audioStreamer = this.audioStreamer;
            if (audioStreamer != null) {
                audioStreamer.close();
            }

            IMediaStreamer videoStreamer = this.videoStreamer;
            if (videoStreamer != null) {
                videoStreamer.close();
            }

            IStreamPlayer screenSharingPlayer = this.screenSharingPlayer;
            if (screenSharingPlayer != null) {
                screenSharingPlayer.close();
            }

            // Each map is stopped before it is closed; the players remain in the maps afterwards.
            if (audioPlayers != null) {
                stopPlayers(audioPlayers);
                closePlayers(audioPlayers);
            }

            if (videoPlayers != null) {
                stopPlayers(videoPlayers);
                closePlayers(videoPlayers);
            }

        } catch (Exception e) {
            Timber.e(e, "closing all streams error");
        } finally {
            lock.release();
        }
        Timber.w("closedAllStreams, clientCurrentAudioState: %s, clientCurrentVideoState: %s",
                clientCurrentAudioState, clientCurrentVideoState);
    }

    private void closePlayers(Map<String, AvStreamPlayer> players) {
        for (IStreamPlayer player : players.values()) {
            player.close();
        }
    }

    /**
     * Installs two kinds of callbacks on each existing streamer: the state callback forwards
     * state, manual-pause flag and sender mode to setClientCurrentAudioState or
     * setClientCurrentVideoState, and the device-state callback reports the streamer's StreamState
     * to the notifier; streamers assigned later by createStreamers get none of these.
     */
    private void createMediaStateCallbacks() {
        checkStreamersIsNull("createMediaStateCallbacks");

        final IAudioStreamer audioStreamer = this.audioStreamer;
        if (audioStreamer != null) {
            // The callback is a Kotlin Function3, so returning null from Java stands for Unit.
            audioStreamer.setAudioStateCallback(new Function3<ServicesState, Boolean, SenderMode, Unit>() {
                @Override
                public Unit invoke(ServicesState state, Boolean pausedManually, SenderMode senderMode) {
                    Timber.d("Audio state callback invoked. State:%s, pausedManually:%s, senderMode:%s", state, pausedManually, senderMode);
                    setClientCurrentAudioState(state, pausedManually, senderMode);
                    return null;
                }
            });

            audioStreamer.registerToDeviceStateChange(() -> {
                // Reads the field when the device state changes, not the local captured at
                // registration.
                StreamState state = this.audioStreamer.getState();
                Timber.d("Audio stream state callback invoked. State:%s", state);
                mediaServicesNotifier.onClientAudioStreamStateChanged(state);
            });
        }

        IVideoStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamer.setVideoStateCallback(new Function3<ServicesState, Boolean, SenderMode, Unit>() {
                @Override
                public Unit invoke(ServicesState state, Boolean pausedManually, SenderMode senderMode) {
                    Timber.d("Video state callback invoked. State:%s, PausedManually:%s, SenderMode:%s", state, pausedManually, senderMode);
                    setClientCurrentVideoState(state, pausedManually, senderMode);
                    return null;
                }
            });
            videoStreamer.registerToDeviceStateChange(() -> {
                StreamState state = this.videoStreamer.getState();
                Timber.d("Video stream state callback invoked. State:%s", state);
                mediaServicesNotifier.onClientVideoStreamStateChanged(state);
            });
        }

    }

    /**
     * Builds the three incoming handlers, each on its own media channel. The screen handler stops
     * the bandwidth monitor while a presentation runs and restarts it and stops the player when it
     * ends. The video and audio handlers report RUNNING or STOPPED for the host key from both
     * their start and stop actions and their stream-state action, where any state other than
     * Streaming counts as STOPPED; only the video handler gets an insufficient-bandwidth action.
     */
    private void createStreamHandlers() {
        incomingScreenSharingStreamHandler = IncomingMediaStreamFactory.createStreamHandler(
                mediaChannelsAggregator.getScreenChannel(),
                screenSharingPlayer,
                dataContractSerializer, mediaConfiguration,
                () -> {
                    IncomingVideoBandwidthMonitor m = incomingVideoBandwidthMonitor;
                    if (m != null) {
                        m.forceStop();
                    }
                    Timber.d("Presentation stream running");
                },
                () -> {
                    IncomingVideoBandwidthMonitor m = incomingVideoBandwidthMonitor;
                    if (m != null) {
                        m.restart();
                    }
                    Timber.d("Presentation stream stopped");
                    IStreamPlayer screenSharingPlayer = this.screenSharingPlayer;
                    if (screenSharingPlayer != null) {
                        screenSharingPlayer.stop();
                    }
                },
                Action1.EMPTY, Action0.EMPTY);

        incomingVideoStreamHandler = IncomingMediaStreamFactory.createStreamHandler(
                mediaChannelsAggregator.getVideoChannel(),
                videoPlayers.get(AGENT_HOST_KEY),
                dataContractSerializer, mediaConfiguration,
                () -> notifyConsultantMediaChangedListeners(ServicesType.VIDEO, ServicesState.RUNNING, AGENT_HOST_KEY),
                () -> notifyConsultantMediaChangedListeners(ServicesType.VIDEO, ServicesState.STOPPED, AGENT_HOST_KEY),
                (streamState) -> {
                    if (streamState == StreamState.Streaming) {
                        notifyConsultantMediaChangedListeners(ServicesType.VIDEO, ServicesState.RUNNING, AGENT_HOST_KEY);
                    } else {
                        notifyConsultantMediaChangedListeners(ServicesType.VIDEO, ServicesState.STOPPED, AGENT_HOST_KEY);
                    }
                },
                () -> onInsufficientBandwidthAvailableForVideoStream());


        incomingAudioStreamHandler = IncomingMediaStreamFactory.createStreamHandler(
                mediaChannelsAggregator.getAudioChannel(),
                audioPlayers.get(AGENT_HOST_KEY),
                dataContractSerializer, mediaConfiguration,
                () -> notifyConsultantMediaChangedListeners(ServicesType.AUDIO, ServicesState.RUNNING, AGENT_HOST_KEY),
                () -> notifyConsultantMediaChangedListeners(ServicesType.AUDIO, ServicesState.STOPPED, AGENT_HOST_KEY),
                (streamState) -> {
                    if (streamState == StreamState.Streaming) {
                        notifyConsultantMediaChangedListeners(ServicesType.AUDIO, ServicesState.RUNNING, AGENT_HOST_KEY);
                    } else {
                        notifyConsultantMediaChangedListeners(ServicesType.AUDIO, ServicesState.STOPPED, AGENT_HOST_KEY);
                    }
                }, Action0.EMPTY);
    }

    /**
     * Replaces both streamers with the provider's current instances; logs before and after let the
     * swap be followed.
     */
    private void createStreamers() {
        Timber.d("createStreamers before Audio:[%s],Video:[%s]", audioStreamer, videoStreamer);
        audioStreamer = mediaProvider.getAudioStreamer();
        videoStreamer = mediaProvider.getVideoStreamer();
        Timber.d("createStreamers after Audio:[%s],Video:[%s]", audioStreamer, videoStreamer);
    }

    /**
     * Returns null when the agent key has no entry; otherwise casts the stored AvStreamPlayer to
     * IAudioPlayer, which throws ClassCastException if the entry does not implement it.
     */
    private IAudioPlayer findAudioPlayer(String agentId) {
        if (audioPlayers.get(agentId) == null)
            return null;
        return (IAudioPlayer) audioPlayers.get(agentId);
    }

    /**
     * Same lookup as findAudioPlayer for the video map, casting to IVideoPlayer.
     */
    private IVideoPlayer findVideoPlayer(String agentId) {
        if (videoPlayers.get(agentId) == null)
            return null;
        return (IVideoPlayer) videoPlayers.get(agentId);
    }


    /**
     * Runs once per controller. When rapid bandwidth adaptation is enabled in
     * ApplicationConfiguration, it initializes the monitor, adds downlinkChangedListener, and
     * hands the monitor to the video handler, so createStreamHandlers must have run first, which
     * init ensures by calling it just before.
     */
    private void initializeIncomingMediaHandling() {
        Timber.d("initializeIncomingMediaHandling");
        if (isIncomingMediaHandlingInitialized) {
            return;
        }

        Timber.i("Initializing incoming media handling. TCP connection: %s, HttpVideoBwAdaptationEnabled: %s",
                interactionObject.isRawTCPConnectionAvailable(),
                appConfigProvider.isEnabledHttpVideoBandwidthAdaptation());

        if (ApplicationConfiguration.INSTANCE.getEnableBandwidthRapidAdaptation()) {
            Timber.i("Bandwidth upgrade/downgrade enabled. Attaching monitor to video stream handler");
            incomingVideoBandwidthMonitor.initialize();
            incomingVideoBandwidthMonitor.addDownlinkChangeListener(downlinkChangedListener);
            incomingVideoStreamHandler.setMonitor(incomingVideoBandwidthMonitor);
        }

        isIncomingMediaHandlingInitialized = true;
    }

    /**
     * Routes by agent key: for example ("a", VIDEO, true) pushes MediaAvailabilityEvent(VIDEO,
     * true) onto the host subject; any key other than the two constants is dropped without a log.
     */
    private void notifyIncomingMediaAvailability(final String directionId, final ServicesType serviceType, final boolean isAvailable) {
        Timber.d("notifyIncomingMediaAvailability directionId:%s, serviceType:%s, available:%s", directionId, serviceType , isAvailable);
        if (directionId.equals(AGENT_HOST_KEY)) {
            incomingMediaAvailabilityAgentHostStream.onNext(new MediaAvailabilityEvent(serviceType, isAvailable));
        } else if (directionId.equals(AGENT_GUEST_KEY)) {
            incomingMediaAvailabilityAgentGuestStream.onNext(new MediaAvailabilityEvent(serviceType, isAvailable));
        }
    }

    /**
     * The flag goes straight into setAudioFocusLost on every player; onAudioFocusLost passes true
     * and onAudioFocusGained passes false.
     */
    private void notifyPlayersAudioFocusState(Map<String, AvStreamPlayer> players, boolean isFocused) {
        for (AvStreamPlayer player : players.values()) {
            player.setAudioFocusLost(isFocused);
        }
    }

    /**
     * Called by the video handler when bandwidth is insufficient; it only logs.
     */
    private void onInsufficientBandwidthAvailableForVideoStream() {
        Timber.w("onInsufficientBandwidthAvailableForVideoStream");
    }

    /**
     * Reacts only when the interaction is about to finish, force-stopping the bandwidth monitor so
     * it raises no further downlink change requests.
     */
    private void onInteractionStateChanged(InteractionStateChangedEvent event) {
        Timber.d("onInteractionStateChanged: Current:%s, Old:%s", event.getCurrentState(), event.getOldState());
        if (interactionObject.isInteractionAboutFinishing()) {
            IncomingVideoBandwidthMonitor m = incomingVideoBandwidthMonitor;
            if (m != null) {
                m.forceStop();
            }
        }
    }

    private void pausePlayers(Map<String, AvStreamPlayer> players) {
        for (IStreamPlayer player : players.values()) {
            player.pause();
        }
    }

    /**
     * Casts each entry to IAudioPlayer, so it is only called with the audio map.
     */
    private void pausePlayersByAudioFocusLost(Map<String, AvStreamPlayer> players) {
        for (IStreamPlayer player : players.values()) {
            ((IAudioPlayer) player).pauseByAudioFocusLost();
        }
    }

    /**
     * Ignored unless on a call. UP publishes GoodAvPlaybackRateEvent and any other type publishes
     * EmptyEvent; then a timestamped bit-rate request goes to the media service, and the monitor
     * learns the new rate only in the success callback. Example: 800 kbps with UP publishes the
     * good event, requests 800, and on acknowledgement calls notifyVideoBitRateChange(800).
     */
    private void requestDownlinkChange(final int requestedBandwidthKbps, final LastDownlinkChangeType lastDownlinkChangeType) {
        Timber.d("requestDownlinkChange: %skbps, type: %s", requestedBandwidthKbps, lastDownlinkChangeType);

        if (!interactionObject.isOnCall()) {
            return;
        }

        if (lastDownlinkChangeType == LastDownlinkChangeType.UP) {
            Timber.d("Requested downlink change. Publishing goodAvPlaybackRate event");
            interactionEventAggregator.publish(new GoodAvPlaybackRateEvent());
        } else {
            Timber.w("Requested downlink change. Publishing lowAvPlaybackRate event");
            interactionEventAggregator.publish(new EmptyEvent());
        }

        final BitRateChangeRequestDto mediaRateChangeRequest = new BitRateChangeRequestDto();
        mediaRateChangeRequest.setRequestTimeStamp(new Date());
        mediaRateChangeRequest.setRequestedBitRateKbps(requestedBandwidthKbps);

        mediaServiceProxy.requestVideoBitRateChange(mediaRateChangeRequest, new Action0() {
            @Override
            public void call() {
                incomingVideoBandwidthMonitor.notifyVideoBitRateChange(requestedBandwidthKbps);
            }
        });
    }

    private void sendClientPhoneCallStatus(final ClientPhoneCallStatus newStatus) {
        // Wraps the callback-style notifyClientPhoneCall in a Completable so success maps to
        // onComplete and failure to onError; it runs on the io scheduler.
        new Completable() {
            @Override
            protected void subscribeActual(CompletableObserver completableObserver) {
                NotifyClientPhoneCallDTO data = new NotifyClientPhoneCallDTO();
                data.setPhoneCallStatus(newStatus);

                clientOperationService.notifyClientPhoneCall(data, new Action0() {
                    @Override
                    public void call() {
                        completableObserver.onComplete();
                    }
                }, new Action1<Exception>() {
                    @Override
                    public void call(Exception error) {
                        completableObserver.onError(error);
                    }
                });


            }
        }.subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            // The Disposable is not kept, so the request cannot be cancelled; completion and
            // errors are only logged.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("sendClientPhoneCallStatus %s completed", newStatus);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "sendClientPhoneCallStatus %s - sending request error", newStatus);

            }
        });
    }

    private void setClientAudioStateToRestore(ServicesState servicesState) {
        Timber.d("Setting audio state to restore from:%s to:%s", clientAudioStateToRestore, servicesState);
        clientAudioStateToRestore = servicesState;
    }

    /**
     * Forwards every state to WebRTC when it is available, whatever the sender mode, but updates
     * the current audio state and notifier only for DEFAULT or KYC. The restore state follows
     * unless the new state is a non-manual pause: a focus-loss pause(false) reporting PAUSED keeps
     * restore at RUNNING, while a user pause with pausedManually true sets restore to PAUSED.
     */
    private void setClientCurrentAudioState(final ServicesState state, final Boolean pausedManually, final SenderMode senderMode) {
        Timber.d("Setting audio state from:%s to:%s. PausedManually:%s, SenderMode:%s", clientCurrentAudioState, state, pausedManually, senderMode);

        if (webRtcController.isWebRtcAvailable()) {
            webRtcController.setClientAudioState(state);
        }

        if (senderMode == SenderMode.DEFAULT || senderMode == SenderMode.KYC) {
            clientCurrentAudioState = state;
            mediaServicesNotifier.onClientAudioStreamerStateChanged(clientCurrentAudioState);
            if (state != ServicesState.PAUSED || pausedManually) {
                setClientAudioStateToRestore(state);
            }
        }
    }

    /**
     * Video counterpart of setClientCurrentAudioState with the same sender-mode filter and restore
     * rule.
     */
    private void setClientCurrentVideoState(final ServicesState state, final Boolean pausedManually, final SenderMode senderMode) {
        Timber.d("Setting video state from:%s to:%s. PausedManually:%s, SenderMode:%s", clientCurrentVideoState, state, pausedManually, senderMode);

        if (webRtcController.isWebRtcAvailable()) {
            webRtcController.setClientVideoState(state);
        }

        if (senderMode == SenderMode.DEFAULT || senderMode == SenderMode.KYC) {
            clientCurrentVideoState = state;
            mediaServicesNotifier.onClientVideoStreamerStateChanged(clientCurrentVideoState);
            if (state != ServicesState.PAUSED || pausedManually) {
                setClientVideoStateToRestore(state);
            }
        }

    }

    private void setClientVideoStateToRestore(ServicesState servicesState) {
        Timber.d("Setting video state to restore from:%s to:%s", clientVideoStateToRestore, servicesState);
        clientVideoStateToRestore = servicesState;
    }

    /**
     * True for Video or Audio interactions while the audio streamer does not report lost audio
     * focus; for example an Audio interaction during a phone call yields false.
     */
    private boolean shouldAudioRecorderStart(final InteractionType interactionType) {
        return (interactionType == InteractionType.Video || interactionType == InteractionType.Audio)
                && !audioStreamer.isAudioFocusLost();
    }

    /**
     * Screen sharing starts the video streamer even outside a Video interaction.
     */
    private boolean shouldVideoRecorderStart(final InteractionType interactionType, final SenderMode senderMode) {
        return interactionType == InteractionType.Video || senderMode == SenderMode.SCREENSHARING;
    }

    /**
     * Starts every player in the given map, host and guest alike.
     */
    private void startPlayers(Map<String, AvStreamPlayer> players) {
        for (IStreamPlayer player : players.values()) {
            player.start();
        }
    }

    private void stopPlayers(Map<String, AvStreamPlayer> players) {
        for (IStreamPlayer player : players.values()) {
            player.stop();
        }
    }

    /**
     * Casts each entry to IAudioPlayer, so it is only called with the audio map.
     */
    private void unpausePlayersByAudioFocusGained(Map<String, AvStreamPlayer> players) {
        for (IStreamPlayer player : players.values()) {
            ((IAudioPlayer) player).unpauseByAudioFocusGained();
        }
    }

    /**
     * The add and remove listener methods delegate to the notifier, which is the one that calls
     * these listeners.
     */
    public final void addClientAudioStreamStateListener(StreamStateListener l) {
        mediaServicesNotifier.addClientAudioStreamStateListener(l);
    }

    public final void addClientAudioStreamerStateListener(AudioStreamerListener l) {
        mediaServicesNotifier.addClientAudioStreamerListener(l);
    }

    public final void addClientVideoStreamStateListener(StreamStateListener l) {
        mediaServicesNotifier.addClientVideoStreamStateListener(l);
    }

    public final void addClientVideoStreamerStateListener(VideoStreamerListener l) {
        mediaServicesNotifier.addClientVideoStreamerListener(l);
    }

    public final void addConsultantAudioStateListener(AudioPlayerListener l) {
        mediaServicesNotifier.addAudioPlayerListener(l);
    }

    /**
     * Registers a listener for the notifyConsultantMediaChanged calls made from
     * notifyConsultantMediaChangedListeners.
     */
    public final void addAlreFenStateListener(ConsultantMediaListener l) {
        mediaServicesNotifier.addConsultantMediaListener(l);
    }

    /**
     * A listener added after init completed is called at once, so it never misses the
     * initialization; no duplicate check is made, and a listener added twice is called twice.
     */
    public void addMediaServicesInitializationListener(MediaServicesInitializationListener l) {
        mediaServicesInitializationListeners.add(l);
        if (initialized)
            l.onMediaServicesInitialized();
    }

    /**
     * Closes only the client streamers under the shared lock; players and the screen-sharing
     * player stay open, unlike closeAllStreams.
     */
    public final void closeClientStreams() {
        TimedLock lock = new TimedLock(servicesSyncObject);
        try {
            lock.acquire();
            checkStreamersIsNull("closeClientStreams");

            IMediaStreamer audioStreamer = this.audioStreamer;
            if (audioStreamer != null) {
                audioStreamer.close();
            }

            IMediaStreamer videoStreamer = this.videoStreamer;
            if (videoStreamer != null) {
                videoStreamer.close();
            }

        } catch (Exception e) {
            Timber.e(e, "closing video stream error");
        } finally {
            lock.release();
        }

    }

    /**
     * Puts provider players under the guest key, replacing any earlier guest entries; bulk player
     * helpers include them from then on.
     */
    public void createAgentGuestPlayers() {
        audioPlayers.put(AGENT_GUEST_KEY, mediaProvider.getRemoteAudioPlayer());
        videoPlayers.put(AGENT_GUEST_KEY, mediaProvider.getLocalVideoPlayer());
    }

    /**
     * Puts provider players under the host key; the incoming handlers pick these up only if this
     * runs before init.
     */
    public void createAgentHostPlayers() {
        audioPlayers.put(AGENT_HOST_KEY, mediaProvider.getLocalAudioPlayer());
        videoPlayers.put(AGENT_HOST_KEY, mediaProvider.getRemoteVideoPlayer());
    }

    /**
     * Initializes the provider first so the streamers and host players fetched next come from an
     * initialized provider; this must precede init.
     */
    public void createStreamersAndPlayers() {
        mediaProvider.initialize();
        createStreamers();
        createAgentHostPlayers();
    }

    /**
     * Closes all streams and the media channels, drops the interaction-state subscription, clears
     * initialized so focus handlers stop acting, then tells each initialization listener that
     * media services stopped.
     */
    public void dispose() {
        Timber.d("Disposing media services controller");
        closeAllStreams();
        mediaChannelsAggregator.close();
        if (disposable != null)
            disposable.dispose();
        initialized = false;
        for (MediaServicesInitializationListener listener : mediaServicesInitializationListeners) {
            listener.onMediaServicesStopped();
        }
    }

    IAudioStreamer getAudioStreamer() {
        return audioStreamer;
    }

    public ServicesState getClientAudioStateToRestore() {
        return clientAudioStateToRestore;
    }

    public ServicesState getClientVideoStateToRestore() {
        return clientVideoStateToRestore;
    }

    public BehaviorSubject<MediaAvailabilityEvent> getIncomingMediaAvailabilityAgentGuestStream() {
        return incomingMediaAvailabilityAgentGuestStream;
    }

    public BehaviorSubject<MediaAvailabilityEvent> getIncomingMediaAvailabilityAgentHostStream() {
        return incomingMediaAvailabilityAgentHostStream;
    }

    public ServicesState getLastConsultantAudioState() {
        return lastConsultantAudioState;
    }

    public ServicesState getLastConsultantScreenState() {
        return lastConsultantScreenState;
    }

    public ServicesState getLastAlreFenState() {
        return lastAlreFenState;
    }

    /**
     * Returns AGENT_HOST or AGENT_GUEST only when both an audio and a video player exist for that
     * key; agentId is compared by reference with the key constants, and any id not matching either
     * is logged and gives NONE.
     */
    @Deprecated
    public VccAgentVisibility getVccAgentVisibility(String agentId) {
        if (agentId == AGENT_HOST_KEY) {
            boolean hasPlayers = audioPlayers.containsKey(AGENT_HOST_KEY) && videoPlayers.containsKey(AGENT_HOST_KEY);
            if (hasPlayers) {
                return VccAgentVisibility.AGENT_HOST;
            } else {
                return VccAgentVisibility.NONE;
            }
        } else if (agentId == AGENT_GUEST_KEY) {
            boolean hasPlayers = audioPlayers.containsKey(AGENT_GUEST_KEY) && videoPlayers.containsKey(AGENT_GUEST_KEY);
            if (hasPlayers) {
                return VccAgentVisibility.AGENT_GUEST;
            } else {
                return VccAgentVisibility.NONE;
            }
        } else {
            Timber.e("isAgentActive wrong direction id:%s", agentId);
            return VccAgentVisibility.NONE;
        }
    }

    public IncomingMediaStreamHandler getVideoHandler() {
        return incomingVideoStreamHandler;
    }

    IVideoStreamer getVideoStreamer() {
        return videoStreamer;
    }

    /**
     * Returns early when already initialized. Under the lock the steps run in order: callbacks,
     * handlers, incoming handling (which needs the video handler), then publishing on the screen,
     * video and audio handlers. An exception is logged and leaves initialized false, yet the
     * subscription and listener notifications after the lock still run.
     */
    public final void init() {
        if (isInitialized()) {
            return;
        }
        Timber.d("init");
        TimedLock lock = new TimedLock(servicesSyncObject);
        try {
            lock.acquire();

            createMediaStateCallbacks();
            createStreamHandlers();
            initializeIncomingMediaHandling();
            incomingScreenSharingStreamHandler.startPublishing();
            incomingVideoStreamHandler.startPublishing();
            incomingAudioStreamHandler.startPublishing();
            initialized = true;
        } catch (Exception e) {
            Timber.e(e, "Error on media service controller init");
        } finally {
            lock.release();
        }

        // Subscribed outside the lock; each event goes to onInteractionStateChanged.
        disposable = interactionStateChangedEventStream.subscribe(new Consumer<InteractionStateChangedEvent>() {
            @Override
            public void accept(InteractionStateChangedEvent event) {
                onInteractionStateChanged(event);
            }
        });
        for (MediaServicesInitializationListener listener : mediaServicesInitializationListeners) {
            listener.onMediaServicesInitialized();
        }
    }

    /**
     * Initializes the channel on whichever streamers exist; a missing streamer is skipped after
     * being logged.
     */
    public void initAudioVideoChannels() {
        checkStreamersIsNull("initAudioVideoChannels");
        IAudioStreamer audioStreamer = this.audioStreamer;
        if (audioStreamer != null) {
            audioStreamer.initAudioChannel();
        }

        IVideoStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamer.initVideoChannel();
        }
    }

    /**
     * The client state predicates read the current state fields, which only DEFAULT or KYC
     * streamer callbacks change.
     */
    public final boolean isClientAudioPaused() {
        return clientCurrentAudioState == ServicesState.PAUSED;
    }

    public final boolean isClientAudioRunning() {
        return clientCurrentAudioState == ServicesState.RUNNING;
    }

    public final boolean isClientAudioStopped() {
        return clientCurrentAudioState == ServicesState.STOPPED;
    }

    public final boolean isClientVideoPaused() {
        return clientCurrentVideoState == ServicesState.PAUSED;
    }

    public final boolean isClientVideoRunning() {
        return clientCurrentVideoState == ServicesState.RUNNING;
    }

    public final boolean isClientVideoStopped() {
        return clientCurrentVideoState == ServicesState.STOPPED;
    }

    /**
     * Reads the host video player's stream state directly, so it assumes host players exist; a
     * missing entry throws NullPointerException.
     */
    public final boolean isAlreFenRunning() {
        return ((IVideoPlayer) videoPlayers.get(AGENT_HOST_KEY)).getState() == StreamState.Streaming;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns true when there is no video streamer, so requestCameraChange would request the rear
     * camera in that case.
     */
    public boolean isUsingFrontCamera() {
        Timber.d("isUsingFrontCamera with videoStreamer=%s", videoStreamer);
        checkStreamersIsNull("isUsingFrontCamera");
        IVideoStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer == null)
            return true;
        return videoStreamer.isUsingFrontCamera();
    }

    /**
     * The notifier is skipped while the interaction is finishing, but the availability subject and
     * the last-state field are still updated. Example: (VIDEO, RUNNING, "a") notifies, pushes
     * (VIDEO, true) to the host subject and sets lastAlreFenState to RUNNING.
     */
    public void notifyConsultantMediaChangedListeners(ServicesType serviceType, ServicesState servicesState, String senderId) {
        if (!interactionObject.isInteractionAboutFinishing()) {
            mediaServicesNotifier.notifyConsultantMediaChanged(serviceType, servicesState, senderId);
        }
        notifyIncomingMediaAvailability(senderId, serviceType, servicesState == ServicesState.RUNNING);
        switch (serviceType) {
            case AUDIO:
                lastConsultantAudioState = servicesState;
                break;
            case VIDEO:
                lastAlreFenState = servicesState;
                break;
            case SCREEN:
                lastConsultantScreenState = servicesState;
                break;
        }
    }



    /**
     * Does nothing before init. It clears the focus-lost flags on players and streamers and
     * records and sends PhoneCallEnded; unless on hold it restarts the audio streamer only when
     * the restore state is RUNNING and unpauses the audio players. The video streamer is not
     * restarted here.
     */
    public void onAudioFocusGained() {
        Timber.d("onAudioFocusGained: initialized: %s, isOnHold: %s", initialized, isOnHold);
        checkStreamersIsNull("onAudioFocusGained");
        if (initialized) {
            notifyPlayersAudioFocusState(audioPlayers, false);
            notifyPlayersAudioFocusState(videoPlayers, false);

            IMediaStreamer audioStreamer = this.audioStreamer;
            if (audioStreamer != null) {
                audioStreamer.setAudioFocusLost(false);
            }

            IMediaStreamer videoStreamer = this.videoStreamer;
            if (videoStreamer != null) {
                videoStreamer.setAudioFocusLost(false);
            }

            // The status stored on the host audio player is what switchHold reads to decide
            // whether to act.
            ClientPhoneCallStatus status = ClientPhoneCallStatus.PhoneCallEnded;

            IAudioPlayer player = findAudioPlayer(AGENT_HOST_KEY);
            if (player != null) {
                player.setClientPhoneCallStatusValue(status);
            }

            sendClientPhoneCallStatus(status);

            if (!isOnHold) {
                Timber.d("onAudioFocusGained status: videoStateToRestore:%s, appRunningState:%s",
                        clientVideoStateToRestore, clientWindowStateController.getAppVisibilityState());

                if (clientAudioStateToRestore == ServicesState.RUNNING) {
                    IMediaStreamer audioStreamerToStart = this.audioStreamer;
                    if (audioStreamerToStart != null) {
                        audioStreamerToStart.start();
                    }
                }

                unpausePlayersByAudioFocusGained(audioPlayers);
            }
        }
    }

    /**
     * Does nothing before init. It sets focus-lost flags, and unless on hold pauses the audio
     * streamer with pausedManually false and pauses the audio players; it then records
     * PhoneCallStarted, which makes switchHold return early until focus comes back.
     */
    public void onAudioFocusLost() {
        Timber.w("onAudioFocusLost");
        checkStreamersIsNull("onAudioFocusLost");
        if (initialized) {
            notifyPlayersAudioFocusState(audioPlayers, true);
            notifyPlayersAudioFocusState(videoPlayers, true);

            IMediaStreamer audioStreamer = this.audioStreamer;
            if (audioStreamer != null) {
                audioStreamer.setAudioFocusLost(true);
            }

            IMediaStreamer videoStreamer = this.videoStreamer;
            if (videoStreamer != null) {
                videoStreamer.setAudioFocusLost(true);
            }

            if (!isOnHold) {
                Timber.d("onAudioFocusLost status: videoStateToRestore:%s, appRunningState:%s",
                        clientVideoStateToRestore, clientWindowStateController.getAppVisibilityState());

                IMediaStreamer audioStreamerToPause = this.audioStreamer;
                if (audioStreamerToPause != null) {
                    // A non-manual pause, so if the streamer passes the flag on to its state
                    // callback, the restore state keeps its earlier value and onAudioFocusGained
                    // can restart audio.
                    audioStreamerToPause.pause(false);
                }
                pausePlayersByAudioFocusLost(audioPlayers);
            }

            ClientPhoneCallStatus status = ClientPhoneCallStatus.PhoneCallStarted;
            IAudioPlayer player = findAudioPlayer(AGENT_HOST_KEY);
            if (player != null) {
                player.setClientPhoneCallStatusValue(status);
            }

            sendClientPhoneCallStatus(status);
        }
    }

    /**
     * pausedManually is handed to the streamer; through the state callback it decides whether
     * clientAudioStateToRestore follows this pause.
     */
    public final void pauseAudioRecorder(boolean pausedManually) {
        Timber.w("pauseAudioRecorder, pausedManually: %s", pausedManually);
        checkStreamersIsNull("pauseAudioRecorder");

        IMediaStreamer audioStreamer = this.audioStreamer;
        if (audioStreamer != null) {
            audioStreamer.pause(pausedManually);
        }
    }

    /**
     * Same as pauseAudioRecorder for the video streamer, including the meaning of pausedManually.
     */
    public final void pauseVideoRecorder(boolean pausedManually) {
        Timber.w("pauseVideoRecorder");
        checkStreamersIsNull("pauseVideoRecorder");

        IMediaStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamer.pause(pausedManually);
        }
    }

    /**
     * A null renderer or an agent key without a video player is ignored.
     */
    public void registerVideoRenderer(VideoSurfaceRenderer<? extends SurfaceView> videoRenderer, String agentId) {
        if (videoRenderer != null) {
            IVideoPlayer videoPlayer = findVideoPlayer(agentId);
            if (videoPlayer != null) {
                videoPlayer.registerVideoRenderer(videoRenderer);
            }
        }
    }

    public void releaseCamera() {
        checkStreamersIsNull("releaseCamera");

        IVideoStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamer.releaseCamera();
        }
    }

    public void removeAgentGuestPlayers() {
        audioPlayers.remove(AGENT_GUEST_KEY);
        videoPlayers.remove(AGENT_GUEST_KEY);
    }

    public final void removeClientAudioStreamStateListener(StreamStateListener l) {
        mediaServicesNotifier.removeClientAudioStreamStateListener(l);
    }

    public final void removeClientVideoStreamStateListener(StreamStateListener l) {
        mediaServicesNotifier.removeClientVideoStreamStateListener(l);
    }

    public void removeMediaServicesIntitializationListener(MediaServicesInitializationListener l) {
        mediaServicesInitializationListeners.remove(l);
    }

    /**
     * Asks the streamer for the camera opposite to the one in use; isUsingFrontCamera reads the
     * field again rather than the local.
     */
    public void requestCameraChange(Action2<Boolean, String> callback) {
        checkStreamersIsNull("requestCameraChange");

        IVideoStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamer.requestCameraChange(!isUsingFrontCamera(), true, callback);
        }
    }

    /**
     * No-op when the streamer id has no video player.
     */
    public void requestVideoResolutionChange(int videoWidth, int videoHeight, String streamerId) {
        IVideoPlayer videoPlayer = findVideoPlayer(streamerId);
        if (videoPlayer != null) {
            videoPlayer.requestVideoResolutionChange(videoWidth, videoHeight);
        }
    }

    public void resetAgentVideoPlayerLastRequestedResolution(String agentId) {
        IVideoPlayer videoPlayer = findVideoPlayer(agentId);
        if (videoPlayer != null) {
            videoPlayer.resetLastRequestedResolution();
        }
    }

    /**
     * Acts only in Video interactions. Under the lock it starts the video streamer when
     * isVideoInteraction is true, then starts every video player, host and guest, undoing
     * stopVideoStreamsWithoutStoppingChannel.
     */
    public final void resumeVideoStreamsWithoutStoppingChannel(Boolean isVideoInteraction) {
        Timber.d("start resumeVideoStreamsWithoutStoppingChannel:A:%s/V:%s", clientCurrentAudioState, clientCurrentVideoState);
        checkStreamersIsNull("resumeVideoStreamsWithoutStoppingChannel");
        if (interactionObject.getInteractionType() == InteractionType.Video) {
            TimedLock lock = new TimedLock(servicesSyncObject);
            try {
                lock.acquire();

                if (videoStreamer != null && isVideoInteraction) {
                    videoStreamer.start();
                }
                startPlayers(videoPlayers);

            } catch (Exception e) {
                Timber.e(e, "resumeVideoStreamsWithoutStoppingChannel error");
            } finally {
                lock.release();
            }
        }
        Timber.d("end resumeVideoStreamsWithoutStoppingChannel:A:%s/V:%s", clientCurrentAudioState, clientCurrentVideoState);
    }


    public void setIsOnHold(boolean onHold) {
        isOnHold = onHold;
    }

    /**
     * Passes the same flag to both streamers.
     */
    public final void setRestartOfStreamNeededToAllStreamer(boolean isNeeded) {
        Timber.d("setRestartOfStreamNeededToAllStreamer:%s", isNeeded);
        checkStreamersIsNull("setRestartOfStreamNeededToAllStreamer");

        IMediaStreamer audioStreamer = this.audioStreamer;
        if (audioStreamer != null) {
            audioStreamer.setRestartOfStreamNeeded(isNeeded);
        }

        IMediaStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamer.setRestartOfStreamNeeded(isNeeded);
        }
    }

    public void startAgentAudioPlayer(String agentId) {
        IStreamPlayer audioPlayer = findAudioPlayer(agentId);
        if (audioPlayer != null) {
            audioPlayer.start();
        }
    }

    public void startAgentVideoPlayer(String agentId) {
        Timber.d("startAgentVideoPlayer");
        IStreamPlayer videoPlayer = findVideoPlayer(agentId);
        if (videoPlayer != null) {
            videoPlayer.start();
        }
    }

    /**
     * Returns early while the interaction is finishing. Otherwise the audio streamer starts only
     * for Audio or Video interactions without lost focus and with RECORD_AUDIO granted; a missing
     * permission is logged and any exception from the start is logged, not thrown.
     */
    public final void startAudioRecorder() {
        Timber.d("startAudioRecorder");
        boolean shouldAudioRecorderStart = shouldAudioRecorderStart(interactionObject.getInteractionType());
        Timber.d("Streamer audio recorder should start:%s", shouldAudioRecorderStart);

        if (interactionObject.isInteractionAboutFinishing()) {
            Timber.d("startAudioRecorder returning - interaction about finishing");
            return;
        }
        if (shouldAudioRecorderStart) {
            try {
                checkStreamersIsNull("startAudioRecorder");

                if (permissionsComponent.isPermissionGranted("android.permission.RECORD_AUDIO")) {
                    IMediaStreamer audioStreamer = this.audioStreamer;
                    if (audioStreamer != null) {
                        audioStreamer.start();
                    }
                } else {
                    Timber.w("Streamer audio recorder has no permission to start");
                }
            } catch (Exception e) {
                Timber.e(e, "starting audio streamer error");
            }

        }
    }

    /**
     * Returns early while the interaction is finishing. The streamer starts for Video interactions
     * or screen sharing; the camera permission is checked for every mode except screen sharing,
     * and a refusal returns after logging.
     */
    public final void startVideoRecorder(SenderMode senderMode) {
        Timber.d("startVideoRecorder: interactionObject: %s, senderMode:%s", interactionObject, senderMode);
        boolean shouldVideoRecorderStart = shouldVideoRecorderStart(interactionObject.getInteractionType(), senderMode);
        Timber.d("startVideoRecorder: shouldVideoRecorderStart: %s", shouldVideoRecorderStart);
        if (interactionObject.isInteractionAboutFinishing()) {
            Timber.w("startVideoRecorder: isInteractionAboutFinishing, returning...");
            return;
        }
        if (shouldVideoRecorderStart) {
            try {
                checkStreamersIsNull("startVideoRecorder");

                // screen sharing does not need the camera permission
                if (senderMode != SenderMode.SCREENSHARING) {
                    if (!permissionsComponent.isPermissionGranted("android.permission.CAMERA")) {
                        Timber.w("Streamer video recorder has no permission to start");
                        return;
                    }
                }
                IMediaStreamer videoStreamer = this.videoStreamer;
                if (videoStreamer != null) {
                    videoStreamer.start(senderMode);
                }
            } catch (Exception e) {
                Timber.e(e, "starting video streamer error");
            }
        }
    }

    /**
     * No-op when the agent key has no audio player.
     */
    public void stopAgentAudioPlayer(String agentId) {
        IStreamPlayer audioPlayer = findAudioPlayer(agentId);
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public void stopAgentVideoPlayer(String agentId) {
        Timber.d("stopAgentVideoPlayer");
        IStreamPlayer videoPlayer = findVideoPlayer(agentId);
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    /**
     * Acts only in Video interactions. Under the lock it frees the camera through
     * stopPlaybackAndFreeDevice and pauses rather than stops every video player, so
     * resumeVideoStreamsWithoutStoppingChannel can start them again.
     */
    public final void stopVideoStreamsWithoutStoppingChannel() {
        Timber.d("stopVideoStreamsWithoutStoppingChannel: clientCurrentAudioState: %s, clientCurrentVideoState: %s",
                clientCurrentAudioState, clientCurrentVideoState);
        checkStreamersIsNull("stopVideoStreamsWithoutStoppingChannel");
        if (interactionObject.getInteractionType() == InteractionType.Video) {
            TimedLock lock = new TimedLock(servicesSyncObject);
            try {
                lock.acquire();
                IVideoStreamer videoStreamer = this.videoStreamer;
                if (videoStreamer != null) {
                    videoStreamer.stopPlaybackAndFreeDevice();
                }

                pausePlayers(videoPlayers);

            } catch (Exception e) {
                Timber.e(e, "stopVideoStreamsWithoutStoppingChannel error");
            } finally {
                lock.release();
            }

        }
        Timber.d("end stopVideoStreamsWithoutStoppingChannel:A:%s/V:%s", clientCurrentAudioState, clientCurrentVideoState);
    }

    /**
     * Skipped while a phone call is in progress; with no host player the status is Unknown and
     * handling continues. Holding pauses only the streamers that are Streaming, non-manually, so
     * restore states survive. Releasing restarts audio only when it is Paused with restore
     * RUNNING, and video only when it is Paused, restore RUNNING and the app is in the foreground.
     * Example: audio Paused with restore RUNNING calls startAudioRecorder, which still checks
     * permission and interaction state.
     */
    public final void switchHold(boolean hold) {
        ClientPhoneCallStatus phoneState;

        IAudioPlayer player = findAudioPlayer(AGENT_HOST_KEY);
        if (player == null) {
            phoneState = ClientPhoneCallStatus.Unknown;
        } else {
            phoneState = player.getClientPhoneCallStatusValue();
        }

        Timber.d("switchHold status: hold:%s, phoneState:%s", hold, phoneState);

        if (phoneState == ClientPhoneCallStatus.PhoneCallStarted) {
            return;
        }

        Timber.d("switchHold. hold:%s", hold);
        checkStreamersIsNull("switchHold");

        IMediaStreamer audioStreamer = this.audioStreamer;
        StreamState audioStreamState = null;
        StreamState videoStreamState = null;

        if (audioStreamer != null) {
            audioStreamState = audioStreamer.getState();
        }

        IMediaStreamer videoStreamer = this.videoStreamer;
        if (videoStreamer != null) {
            videoStreamState = videoStreamer.getState();
        }


        Timber.d("Streamer state during switchHold:Hold:%s/Audio was:%s/Video was:%s/Audio now:%s/Video now:%s",
                hold, clientAudioStateToRestore, clientVideoStateToRestore, audioStreamState, videoStreamState);

        if (hold) {
            if (audioStreamState == StreamState.Streaming) {
                pauseAudioRecorder(false);
            }
            if (videoStreamState == StreamState.Streaming) {
                pauseVideoRecorder(false);
            }

        } else {
            if (audioStreamState == StreamState.Paused && clientAudioStateToRestore == ServicesState.RUNNING) {
                startAudioRecorder();
            } else {
                // On release, any audio not qualifying for restart is paused non-manually, even
                // when it was not streaming.
                pauseAudioRecorder(false);
            }
            // A video streamer not meeting all three conditions is left as it is on release.
            if (videoStreamState == StreamState.Paused && clientVideoStateToRestore == ServicesState.RUNNING
                    && clientWindowStateController.getAppVisibilityState() == PelvitorAppVisibilityState.Foreground) {
                startVideoRecorder(SenderMode.DEFAULT);
            }
        }
    }

    public void unregisterVideoRenderer(String agentId) {
        IVideoPlayer videoPlayer = findVideoPlayer(agentId);
        if (videoPlayer != null) {
            videoPlayer.unregisterVideoRenderer();
        }
    }

    /**
     * Callbacks for the controller's lifecycle: onMediaServicesInitialized after init and after
     * late registration, onMediaServicesStopped from dispose.
     */
    public interface MediaServicesInitializationListener {
        void onMediaServicesInitialized();

        void onMediaServicesStopped();
    }
}
