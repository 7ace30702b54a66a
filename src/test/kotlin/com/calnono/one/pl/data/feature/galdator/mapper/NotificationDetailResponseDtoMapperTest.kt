/*
 * Feeds hand-built PolandError values into NotificationDetailResponseDtoMapper.mapError and checks
 * which NotificationFilterOption singleton comes back for each status and body.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.network.result.PolandError
import com.google.gson.Gson
import galdator.NotificationFilterOption
import okhttp3.Headers
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Only a 404 has its body read: its code tells an unknown notification id from missing media;
 * every other answer is the generic failure.
 */
class NotificationDetailResponseDtoMapperTest {

    private val mapper = NotificationDetailResponseDtoMapper(Gson())

    /**
     * Headers stay empty, so only the body and the status code vary between cases.
     */
    private fun error(status: Int, body: String?) = PolandError(body, status, Headers.headersOf())

    @Test
    fun notFoundBodiesNameTheFailure() {
        assertSame(NotificationFilterOption.InvalidId, mapper.mapError(error(404, """{"code":"20103"}""")))
        assertSame(NotificationFilterOption.MediaNotFound, mapper.mapError(error(404, """{"code":"20104"}""")))
    }

    @Test
    fun otherAnswersAreGeneric() {
        // A known code under status 500 still gives Generic, so the code in the body counts only
        // under 404.
        assertSame(NotificationFilterOption.Generic, mapper.mapError(error(500, """{"code":"20103"}""")))
        assertSame(NotificationFilterOption.Generic, mapper.mapError(error(404, """{"code":"1"}""")))
        // Neither a non-JSON body nor a null one throws, and both fall back to Generic.
        assertSame(NotificationFilterOption.Generic, mapper.mapError(error(404, "not json")))
        assertSame(NotificationFilterOption.Generic, mapper.mapError(error(404, null)))
    }
}
