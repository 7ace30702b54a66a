/*
 * Builds ClosingReasonInfo from a closing event whose MessageInfo holds a reason code and a Time
 * parameter. It then checks the status code derived from the code and how buildPopupText fills a
 * template from the parameters.
 */
package com.zennotor.vcc.android.components.interaction.closing

import app.empty.InteractionClosingEvent
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.MessageInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's closing reason fills the popup template; invitation times are shown without the ISO 'T'. */
class ClosingReasonInfoTest {

    /**
     * Every event carries the same Time parameter, in ISO form with a 'T' between date and time,
     * so only the reason code differs between the tests.
     */
    private fun info(code: String) = ClosingReasonInfo(InteractionClosingEvent(MessageInfo().apply {
        messageCode = code; parameters = hashMapOf("Time" to "2024-05-01T10:15:00")
    }))

    @Test
    fun invitationTimeIsShownForDisplay() {
        assertEquals("Call at 2024-05-01 10:15:00", info("InvitationCallBeforeReservedTime").buildPopupText("Call at <Time>"))
    }

    @Test
    fun unknownReasonBecomesATechnicalDisconnection() {
        val info = info("NoSuchReason")
        assertEquals(InteractionStatusCode.Disconnected_Technical, info.statusCode)
        // For an unrecognised code the template comes back unchanged, so the Time parameter is not
        // substituted at all.
        assertEquals("Closed <Time>", info.buildPopupText("Closed <Time>"))
    }
}
