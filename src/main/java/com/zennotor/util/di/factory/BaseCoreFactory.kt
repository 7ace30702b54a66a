/*
 * Builds media, presentation and exit-handling objects for dependency injection and supplies
 * feature flags with default values. Every member is open, so a subclass changes a flag or swaps
 * an implementation by overriding one method. The four media providers share one rule: when the
 * passed WebRtcController reports WebRTC as available, they build the Webrtc variant from a few of
 * their arguments, and otherwise the channel-based variant from nearly all of them. The class
 * holds no state, and every provide call constructs a new object from its arguments, so callers
 * decide sharing and lifetime.
 */
package com.zennotor.util.di.factory

import app.survey.QuestionMarker
import app.survey.SurveyInteractionPresenter
import app.provider.impl.NavigatorHolder
import factory.ApplicationNavigatorProvider
import interaction.pelvitor.exit.UserExitActionsProvider

import android.content.Context
import android.media.AudioManager

import app.config4.InteractionConfig
import app.events3.ScreenOrientationChangedEvent
import app.camera.event.CameraChangedEvent
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi

import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.navigation.exitActions.actionProviders.MinimizableExitActionsProvider
import com.zennotor.vcc.android.components.interaction.closing.ClosingCallback
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider
import com.zennotor.vcc.android.helpers.PelvitorPresentationArrowTranslator
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.TextResourcesProvider
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.media.audio.AudioPlayer
import com.zennotor.vcc.shared.media.audio.AudioStreamer
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory
import com.zennotor.vcc.shared.media.audio.IAudioPlayer
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory
import com.zennotor.vcc.shared.media.audio.IAudioStreamer
import com.zennotor.vcc.shared.media.audio.WebrtcAudioPlayer
import com.zennotor.vcc.shared.media.audio.WebrtcAudioStreamer
import com.zennotor.vcc.shared.media.video.ICameraProvider
import com.zennotor.vcc.shared.media.video.IVideoPlayer
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import com.zennotor.vcc.shared.media.video.IVideoStreamingConfig
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import com.zennotor.vcc.shared.media.video.VideoPlayer
import com.zennotor.vcc.shared.media.video.VideoStreamer
import com.zennotor.vcc.shared.media.video.WebrtcVideoPlayer
import com.zennotor.vcc.shared.media.video.WebrtcVideoStreamer
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator

import io.reactivex.Observable

import java.util.concurrent.ThreadFactory

/**
 * Callers see only the return types declared here, so a subclass such as CoreFactory can replace
 * any flag or implementation without touching them.
 */
open class BaseCoreFactory {

    /**
     * Defaults to true, and a subclass returns false to turn the announcement off.
     */
    open fun isWcagNewMessageReceivedAnnouncementEnabled(): Boolean {
        return true
    }


    /**
     * Expression body: each call returns a new config with isBlank set to false.
     */
    open fun provideFastCustomizationConfig() = FastCustomizationConfig(isBlank = false)

    /**
     * Each call builds a new PelvitorPresentationArrowTranslator, which callers see only as
     * PresentationArrowTranslator.
     */
    open fun providePresentationArrowTranslator(): PresentationArrowTranslator {
        return PelvitorPresentationArrowTranslator()
    }

    /**
     * Builds the text resources provider from the caller's Context, and each call creates a new
     * instance.
     */
    open fun provideTextResourcesProvider(context: Context): ITextResourcesProvider {
        return TextResourcesProvider(context = context)
    }

    /**
     * Returns a SurveyInteractionPresenter, which callers see only as QuestionMarker, built from
     * the given interaction config.
     */
    open fun provideThematicGroup(interactionConfig: InteractionConfig): QuestionMarker {
        return SurveyInteractionPresenter(interactionConfig = interactionConfig)
    }

    /**
     * This flag and the two after it default to false here; CoreFactory overrides the last two but
     * enables only the date separator.
     */
    open fun isMultisessionCheckedInChat(): Boolean = false

    open fun isBriteroFeaturesEnabled(): Boolean {
        return false
    }

    open fun isDateSeparatorEnabled(): Boolean {
        return false
    }

    /**
     * Wires the navigators and the exit, session and media terminators into a
     * MinimizableExitActionsProvider, the only UserExitActionsProvider this factory builds.
     */
    open fun provideUserExitActionsProvider(
        navigatorProvider: NavigatorHolder,
        applicationNavigatorGetter: ApplicationNavigatorProvider,
        interactionTerminator: ClosingCallback,
        interactionObject: IInteractionObject,
        sessionTerminator: SessionTerminator,
        mediaTerminator: InteractionMediaTerminator,
        applicationConfigurationProvider: IClientApplicationConfigurationProvider,
        externalAppCommunicationApi: ExternalAppCommunicationApi

    ): UserExitActionsProvider {
        // Arguments are positional, and mediaTerminator comes before interactionObject, unlike the
        // parameter list above; any reordering must follow the constructor's order, not this
        // signature's.
        return MinimizableExitActionsProvider(navigatorProvider,
                applicationNavigatorGetter,
                interactionTerminator,
                mediaTerminator,
                interactionObject,
                sessionTerminator,
                applicationConfigurationProvider,
                externalAppCommunicationApi)
    }


    /**
     * Picks the audio transport at call time. With WebRTC available, only context,
     * webRtcController and permissionsComponent are used and the other six arguments are ignored;
     * otherwise every argument except webRtcController goes to AudioStreamer.
     */
    open fun provideAudioStreamer(
            context: Context,
            mediaChannelsAggregator: MediaChannelsAggregator,
            threadFactory: ThreadFactory,
            audioEncodingSettingsFactory: IAudioEncodingSettingsFactory,
            audioStreamControlFactory: IAudioStreamControlFactory,
            dataContractSerializer: DataContractSerializer,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController,
            permissionsComponent: PermissionsComponent): IAudioStreamer {

        // Availability is asked on every provide call and not cached here, so each media object
        // follows the controller's answer at the moment it is built.
        return if (webRtcController.isWebRtcAvailable()) {
            WebrtcAudioStreamer(context = context,
                    webRtcController = webRtcController,
                    permissionsComponent = permissionsComponent)
        } else {
            AudioStreamer(context,
                    mediaChannelsAggregator,
                    threadFactory,
                    audioEncodingSettingsFactory,
                    audioStreamControlFactory,
                    dataContractSerializer,
                    interactionObject,
                    permissionsComponent
            )
        }
    }

    /**
     * Same WebRTC split as audio. The WebRTC branch uses six of the fifteen arguments: context,
     * cameraProvider, both event streams, webRtcController and permissionsComponent. The preview
     * renderer, VP8 config provider, serializer and statistics aggregator reach only
     * VideoStreamer.
     */
    open fun provideVideoStreamer(
            context: Context,
            mediaChannelsAggregator: MediaChannelsAggregator,
            videoStreamingConfig: IVideoStreamingConfig,
            dataContractSerializer: DataContractSerializer,
            statisticsAggregator: IVccStatisticsAggregator,
            cameraProvider: ICameraProvider,
            videoPreviewRenderer: IVideoPreviewRenderer,
            threadFactory: ThreadFactory,
            cameraChangedEventStream: Observable<CameraChangedEvent>,
            screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
            vp8ConfigurationProvider: EncoderConfigProvider,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController,
            clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
            permissionsComponent: PermissionsComponent): IVideoStreamer {
        return if (webRtcController.isWebRtcAvailable()) {
            WebrtcVideoStreamer(
                    context = context,
                    cameraProvider = cameraProvider,
                    cameraChangedEventStream = cameraChangedEventStream,
                    screenOrientationChangedEventStream = screenOrientationChangedEventStream,
                    webRtcController = webRtcController, permissionsComponent = permissionsComponent)
        } else {
            // Positional call: the fourteen arguments follow the parameter order with
            // webRtcController left out, so adding a parameter needs matching care in this call.
            VideoStreamer(
                    context,
                    mediaChannelsAggregator,
                    videoStreamingConfig,
                    dataContractSerializer,
                    statisticsAggregator,
                    cameraProvider,
                    videoPreviewRenderer,
                    threadFactory,
                    cameraChangedEventStream,
                    screenOrientationChangedEventStream,
                    vp8ConfigurationProvider,
                    interactionObject,
                    clientApplicationConfigurationProvider,
                    permissionsComponent)
        }
    }


    /**
     * Both variants share videoSynchronizationLogic. agentDirectionId reaches only the WebRTC
     * player, while AudioPlayer instead needs the AudioManager, decoder factory, buffering config
     * and time provider.
     */
    open fun provideAudioPlayer(
            audioManager: AudioManager,
            audioDecoderFactory: IAudioDecoderFactory,
            mediaBufferingConfiguration: IMediaBufferingConfiguration,
            timeProvider: ITimeProvider,
            videoSynchronizationLogic: IVideoSynchronizationLogic,
            webRtcController: WebRtcController,
            agentDirectionId: String): IAudioPlayer {
        // The WebRTC player is built from three of the seven arguments and ignores the other four.
        return if (webRtcController.isWebRtcAvailable()) {
            WebrtcAudioPlayer(
                    videoSynchronizationLogic = videoSynchronizationLogic,
                    webRtcController = webRtcController,
                    agentDirectionId = agentDirectionId)
        } else {
            AudioPlayer(audioManager = audioManager,
                    audioDecoderFactory = audioDecoderFactory,
                    mediaBufferingConfiguration = mediaBufferingConfiguration,
                    timeProvider = timeProvider,
                    videoSynchronizationLogic = videoSynchronizationLogic)
        }
    }

    /**
     * Both variants receive the same agentDirectionId, which WebrtcVideoPlayer takes as
     * directionId. The statistics aggregator, threadFactory and orientation stream are used only
     * by the channel-based VideoPlayer.
     */
    open fun provideVideoPlayer(
            statisticsAggregator: IVccStatisticsAggregator,
            videoSynchronizationLogic: IVideoSynchronizationLogic,
            threadFactory: ThreadFactory,
            screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
            mediaServiceProxy: IMediaService,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController,
            agentDirectionId: String): IVideoPlayer {
        return if (webRtcController.isWebRtcAvailable()) {

            WebrtcVideoPlayer(videoSynchronizationLogic = videoSynchronizationLogic,
                    mediaServiceProxy = mediaServiceProxy,
                    interactionObject = interactionObject,
                    directionId = agentDirectionId)
        } else {

            VideoPlayer(
                    statisticsAggregator = statisticsAggregator,
                    videoSynchronizationLogic = videoSynchronizationLogic,
                    screenOrientationChangedEventStream = screenOrientationChangedEventStream,
                    mediaServiceProxy = mediaServiceProxy,
                    interactionObject = interactionObject,
                    threadFactory = threadFactory,
                    agentDirectionId = agentDirectionId)
        }
    }
}
