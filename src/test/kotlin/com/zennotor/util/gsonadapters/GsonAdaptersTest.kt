/*
 * Parses one JSON answer with the out-of-working-hours adapter registered on a GsonBuilder. Checks
 * the mapped reasons, channel flags and working hours.
 */
package com.zennotor.util.gsonadapters

import com.google.gson.GsonBuilder
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursStateResponse
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import org.junit.Assert.assertEquals
import org.junit.Test

/** The out-of-working-hours answer: a channel's own reason wins, else the holiday flag decides; a channel flag the server leaves out means unavailable. */
class GsonAdaptersTest {

    @Test
    fun reasonsFallBackToTheHolidayFlagAndMissingChannelsAreUnavailable() {
        // The chat reason arrives as a quoted string inside a string. No audio reason or audio
        // flag is sent, so audio falls back to Holiday from IsHoliday and to unavailable.
        val json = """{"ChannelUnavailableMessage":"Closed","ChatUnavailableReason":"\"3\"","IsHoliday":true,
            "IsChatChannelAvailable":true,"ChatRemainingWorkingTimeInSeconds":null,"ChannelWorkingHours":{"Video":"8-16"}}"""
        val response = GsonBuilder().registerOutOfWorkingHoursStateResponseAdapter().create()
            .fromJson(json, GetOutOfWorkingHoursStateResponse::class.java)
        assertEquals(UnavailableReason.WorkingHours, response.chatUnavailableReason)
        assertEquals(UnavailableReason.Holiday, response.audioUnavailableReason)
        assertEquals(listOf(true, false), listOf(response.isChatChannelAvailable, response.isAudioChannelAvailable))
        // The working-hours key "Video" becomes InteractionType.Video.
        assertEquals(hashMapOf(InteractionType.Video to "8-16"), response.channelWorkingHours)
    }
}
