/*
 * Builds InitializingErrorPublisher from fakes and records, through a listener, every error event
 * it publishes. The fake text provider reads the mutable texts map and returns an empty string for
 * a missing key. The meeting source returns meetingStatus. Tests add texts between calls on one
 * publisher, so each step sees the texts set by the steps before it. Session errors pick bundled
 * or configured texts by error code and result. Interaction errors use the meeting status or the
 * error's own title and message.
 */
package app.interaction.unavailable

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.broadcast2.UnsupportedVersionIntent
import app.error.ErrorInfo
import app.listeners.InitializingErrorListener
import app.misavio.MeetingInfoSource
import app.session8.SessionInitializationFailedEvent
import com.calnono.flame.testing.fake
import com.zennotor.vcc.R
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer
import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.rest.CreateSessionResult
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A failed session or interaction start reaches the error listeners as a title and message: the bundled
 * texts for the SDK's own codes, the configured texts where the server sent them, each with its fallback.
 */
@RunWith(RobolectricTestRunner::class)
class InitializingErrorPublisherTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Mutable, so a test can configure a text partway through. A missing key reads as "".
     */
    private val texts = mutableMapOf<ApplicationTextResourcesKey, String>()
    private val heard = mutableListOf<PelvitorErrorEvent>()
    /**
     * Empty until a test sets a status for an invalid meeting.
     */
    private var meetingStatus = ""

    private fun publisher() = InitializingErrorPublisher(
        fake<ITextResourcesProvider> { _, args -> texts[args[0]] ?: "" },
        context.resources,
        context,
        fake(),
        fake(),
        fake<IClientApplicationConfigurationProvider> { _, _ -> "app.permission.VERSION" },
        fake(),
        fake<MeetingInfoSource> { _, _ -> meetingStatus }
    ).apply {
        addListener(object : InitializingErrorListener {
            override fun onInitializingError(event: PelvitorErrorEvent) { heard += event }
        })
    }

    private fun string(id: Int) = context.getString(id)

    @Test
    fun unverifiedVersionIsBroadcastAndShownWithTheBundledTexts() {
        // The error code is VersionNotVerified while the result is ClientBanned. The version texts
        // are chosen, so this code takes precedence over the ban result.
        publisher().onSessionInitializationError(SessionInitializationFailedEvent(
            errorCode = CreateSessionErrorCode.VersionNotVerified, result = CreateSessionResult.ClientBanned))

        // Exactly one broadcast is sent, with the unsupported-version action.
        val broadcast = shadowOf(context as android.app.Application).broadcastIntents.single()
        assertEquals(UnsupportedVersionIntent().action, broadcast.action)
        assertEquals(PelvitorErrorEvent(string(R.string.VersionVerificationFailedTitle),
            string(R.string.VersionVerificationFailedTextMobile), CreateSessionErrorCode.VersionNotVerified), heard.single())
    }

    @Test
    fun sessionErrorTextsFallBackInTurn() {
        val publisher = publisher()
        texts[ApplicationTextResourcesKey.MobileClientBanInformationTitle] = "Banned"
        texts[ApplicationTextResourcesKey.MobileClientBanInformationText] = "You are banned"
        // With the ban title and text configured, both are used as they are.
        publisher.onSessionInitializationError(SessionInitializationFailedEvent(result = CreateSessionResult.ClientBanned))
        assertEquals(PelvitorErrorEvent("Banned", "You are banned"), heard.last())

        // No configured title or hint: the bundled content and the timeout text.
        texts[ApplicationTextResourcesKey.Disconnected_Timeout] = "Timed out"
        publisher.onSessionInitializationError(SessionInitializationFailedEvent(errorCode = CreateSessionErrorCode.HandshakeNotAccepted))
        assertEquals(PelvitorErrorEvent(string(R.string.ConnectionStartupProblemContent), "Timed out",
            CreateSessionErrorCode.HandshakeNotAccepted), heard.last())

        texts[ApplicationTextResourcesKey.WcagMobileConnectionIssuesWarningHint] = "Check the connection"
        // An exception with no code gets no title and the connection hint. The timeout text set
        // earlier is not used here.
        publisher.onSessionInitializationError(SessionInitializationFailedEvent(exception = IllegalStateException()))
        assertEquals(PelvitorErrorEvent(null, "Check the connection"), heard.last())

        // For TokenIsInvalid the bundled token text is used and there is no title, even though the
        // hint and timeout texts are set.
        publisher.onSessionInitializationError(SessionInitializationFailedEvent(errorCode = CreateSessionErrorCode.TokenIsInvalid))
        assertNull(heard.last().title)
        assertEquals(string(R.string.ExternalCommunicatorTokenIsInvalid), heard.last().message)
    }

    @Test
    fun interactionErrorsOfAnInvalidMeetingAndOfOtherCauses() {
        val publisher = publisher()
        texts[ApplicationTextResourcesKey.BusinessErrorClose] = "Close"
        publisher.onInteractionInitializationError(ErrorInfo(exception = PelvitorInteractionInitializer.InvalidMeetingException()))
        // With an empty meeting status, an invalid meeting gets an empty title, the bundled
        // startup-problem content and the configured close caption as its button.
        assertEquals(PelvitorErrorEvent("", string(R.string.ConnectionStartupProblemContent), buttonText = "Close"), heard.last())

        meetingStatus = "The meeting has ended"
        // A non-empty meeting status replaces the message.
        publisher.onInteractionInitializationError(ErrorInfo(exception = PelvitorInteractionInitializer.InvalidMeetingException()))
        assertEquals("The meeting has ended", heard.last().message)

        // Any other interaction error passes its own title and message through.
        publisher.onInteractionInitializationError(ErrorInfo("Sorry", "It failed", IllegalStateException()))
        assertEquals(PelvitorErrorEvent("Sorry", "It failed"), heard.last())
    }
}
