/*
 * Turns session and interaction initialization failures into PelvitorErrorEvent texts and hands
 * each one to every registered listener. Texts come from the configurable text resources first,
 * with bundled Android strings as fallbacks. Session failures are classified by errorCode before
 * result. Interaction failures are classified by the exception type inside ErrorInfo;
 * out-of-working-hours failures delegate to InteractionUnavailableTexts,
 * OutOfWorkingHoursMessageProvider and CloseButtonTextProvider. Nothing is buffered, so listeners
 * must be added before an error arrives.
 */
package app.interaction.unavailable

import android.content.Context
import android.content.res.Resources
import app.broadcast2.UnsupportedVersionIntent
import app.config2.WorkingHoursState
import app.interaction3.InteractionState
import app.listeners.InitializingErrorListener
import app.misavio.MeetingInfoSource
import app.error.ErrorInfo
import app.session8.SessionInitializationFailedEvent
import com.zennotor.vcc.R
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer
import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.rest.CreateSessionResult
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import injection.config.AppScope
import timber.log.Timber

/**
 * Publisher that listens for various [SessionInitializationFailedEvent] and
 * [ErrorInfo] and prepares texts to be displayed to the user. Based on provided data class
 * it might create a PelviTor specific error text.
 *
 * One or multiple listeners have to be added to be able to receive the error that shall be shown
 * in the UI.
 */
@AppScope
open class InitializingErrorPublisher(
    private val textResourcesProvider: ITextResourcesProvider,
    private val resources: Resources,
    private val context: Context,
    private val outOfWorkingHoursStateProvider: WorkingHoursState,
    private val interactionObject: IInteractionObject,
    private val clientConfigurationProvider: IClientApplicationConfigurationProvider,
    private val interactionTypeProvider: InteractionState,
    private val meetingInfoProvider: MeetingInfoSource
) : InitializingErrorNotifier {

    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and remove drops only
     * the first occurrence.
     */
    private var listeners = mutableListOf<InitializingErrorListener>()

    // section: internal
    // ---------------------------------------------------------------------------------------------

    private fun getFallbackErrorText(): String {
        // Three levels are tried in turn: the WCAG connection hint, then the disconnected-timeout
        // text, then the bundled string. Only an empty string, not a blank one, moves on to the
        // next level.
        val errorHint = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileConnectionIssuesWarningHint)

        if (errorHint.isEmpty()) {
            val fallbackHint = textResourcesProvider.getText(ApplicationTextResourcesKey.Disconnected_Timeout)
            if (fallbackHint.isEmpty()) return resources.getString(R.string.ConnectionStartupProblemDescription)
            return fallbackHint
        }

        return errorHint
    }

    // section: InitializingErrorNotifier interface methods
    // ---------------------------------------------------------------------------------------------

    override fun addListener(listener: InitializingErrorListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: InitializingErrorListener) {
        listeners.remove(listener)
    }

    override fun onSessionInitializationError(event: SessionInitializationFailedEvent) {
        Timber.w("handleSessionInitializationError:$event")
        // The broadcast goes out before any text is built, restricted to receivers holding the
        // configured permission. Listeners are still notified afterwards.
        if (event.errorCode == CreateSessionErrorCode.VersionNotVerified) {
            context.sendBroadcast(
                UnsupportedVersionIntent(),
                clientConfigurationProvider.broadcastPermission
            )
        }

        // Branches are checked in order: VersionNotVerified gets a bundled title, TokenIsInvalid
        // gets none, a ClientBanned result gets the ban title, no code and no result gets none,
        // and anything else gets the connection-problem title. Example: errorCode
        // ParametersNotVerified with result ClientBanned matches the ban title. Its message below
        // still comes from the errorCode: HashVerificationFailedText.
        val messageTitle: String? = if (event.errorCode != null && event.errorCode == CreateSessionErrorCode.VersionNotVerified) {
            resources.getString(R.string.VersionVerificationFailedTitle)
        } else if (event.errorCode != null && event.errorCode == CreateSessionErrorCode.TokenIsInvalid) {
            null
        } else if (event.result != null && event.result == CreateSessionResult.ClientBanned) {
            textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientBanInformationTitle)
        } else if (event.result == null && event.errorCode == null) {
            null
        } else {
            // An empty configured title falls back to the bundled startup-problem content string.
            val title = textResourcesProvider.getText(ApplicationTextResourcesKey.ConnectionProblemContent)
            if (title.isEmpty()) resources.getString(R.string.ConnectionStartupProblemContent) else title
        }

        // Whenever an errorCode is present it decides the message, so result is consulted only
        // when errorCode is null. Unmatched codes and results end in getFallbackErrorText.
        val messageContent: String = if (event.errorCode != null) {
            when (event.errorCode) {
                CreateSessionErrorCode.VersionNotVerified -> resources.getString(R.string.VersionVerificationFailedTextMobile)
                CreateSessionErrorCode.ParametersNotVerified -> resources.getString(R.string.HashVerificationFailedText)
                CreateSessionErrorCode.NewSessionsLimitReached -> resources.getString(R.string.NewSessionsLimitReachedText)
                CreateSessionErrorCode.HandshakeNotAccepted -> getFallbackErrorText()
                CreateSessionErrorCode.TokenIsInvalid -> resources.getString(R.string.ExternalCommunicatorTokenIsInvalid)
                else -> getFallbackErrorText()
            }
        } else if (event.result != null) {
            when (event.result) {
                CreateSessionResult.PrivateModeNotAllowed -> textResourcesProvider.getText(ApplicationTextResourcesKey.ClientPrivateModeInformationText)
                CreateSessionResult.ClientBanned -> textResourcesProvider.getText(ApplicationTextResourcesKey.MobileClientBanInformationText)
                else -> getFallbackErrorText()
            }
        } else {
            getFallbackErrorText()
        }

        // Each listener gets its own event with identical values. Only this session path sets
        // errorCode; interaction failures below leave it null.
        for (listener in listeners) {
            val errorEvent = PelvitorErrorEvent(messageTitle, messageContent, event.errorCode)
            listener.onInitializingError(errorEvent)
        }
    }

    override fun onInteractionInitializationError(event: ErrorInfo) {
        Timber.w("handleInteractionInitializationError:$event")
        // Branches on the exception's runtime type. A null or any other exception reuses the title
        // and message already carried by ErrorInfo.
        val errorEvent: PelvitorErrorEvent = when (event.exception) {
            is PelvitorInteractionInitializer.ChannelOutOfWorkingHoursException -> {
                // The reason comes from the channel matching the type in InteractionState, with a
                // missing reason treated as None. The helpers built below read the type from
                // interactionObject instead.
                val interactionType = interactionTypeProvider.type
                val reason = when (interactionType) {
                    InteractionType.Chat -> outOfWorkingHoursStateProvider.chatUnavailableReason
                    InteractionType.Audio -> outOfWorkingHoursStateProvider.audioUnavailableReason
                    InteractionType.Video -> outOfWorkingHoursStateProvider.videoUnavailableReason
                } ?: UnavailableReason.None
                // All three helpers are created fresh for each error and receive the same reason.
                val unavailableTexts = InteractionUnavailableTexts(interactionObject, textResourcesProvider)
                val title = unavailableTexts.getTitleForReason(reason)
                val message = OutOfWorkingHoursMessageProvider(
                    outOfWorkingHoursStateProvider,
                    interactionObject,
                    textResourcesProvider,
                    clientConfigurationProvider
                ).getMessage(reason)
                val closeButtonText = CloseButtonTextProvider(interactionObject, textResourcesProvider)
                    .getCloseText(reason)

                PelvitorErrorEvent(title = title, message = message, buttonText = closeButtonText)
            }
            is PelvitorInteractionInitializer.InvalidMeetingException -> {
                val meetingStatus = meetingInfoProvider.getStatusText()
                // The meeting status is used when non-empty, otherwise the bundled startup-problem
                // content. The title is an empty string here, not null.
                val message = if (meetingStatus.isNotEmpty()) {
                    meetingStatus
                } else {
                    resources.getString(R.string.ConnectionStartupProblemContent)
                }
                val closeButtonText = textResourcesProvider.getText(ApplicationTextResourcesKey.BusinessErrorClose)
                PelvitorErrorEvent(title = "", message = message, buttonText = closeButtonText)
            }
            is PelvitorInteractionInitializer.TechnicalVerificationVp8blockedException -> {
                // No buttonText is set, so it stays null, as in the generic branch.
                PelvitorErrorEvent(
                    title = textResourcesProvider.getText(ApplicationTextResourcesKey.BlockVp8nteractionsErrorHeader),
                    message = textResourcesProvider.getText(ApplicationTextResourcesKey.BlockVp8nteractionsErrorText)
                )
            }
            else -> PelvitorErrorEvent(title = event.title, message = event.message)
        }

        // Unlike the session path, a single event instance is shared by all listeners.
        for (listener in listeners) {
            listener.onInitializingError(errorEvent)
        }
    }
}
