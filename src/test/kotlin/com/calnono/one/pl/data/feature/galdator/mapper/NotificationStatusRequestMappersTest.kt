/*
 * Builds the request objects with the real DateFormatter and UuidGenerator and turns them into a
 * JsonObject through Gson. The assertions therefore run against the serialized field names and
 * values, not the Kotlin properties.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import app.notifications.inbox.model.CategoryListDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The notification inbox's status requests as they go over the wire: deleting one notification, marking all as read. */
class NotificationStatusRequestMappersTest {

    private val gson = Gson()
    /**
     * Matches a UTC timestamp with exactly three millisecond digits and a literal Z, for example
     * 2024-03-05T10:15:30.000Z.
     */
    private val utcMillis = Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}Z""")

    /**
     * Works only for values that serialize to a JSON object, because asJsonObject throws for
     * anything else.
     */
    private fun json(value: Any): JsonObject = gson.toJsonTree(value).asJsonObject

    @Test
    fun aDeleteIsOneNotificationsStatusChangeToDeletedWithItsOwnHeader() {
        val mapper = DeleteNotificationRequestMapper(DateFormatter(), UuidGenerator())

        // Two requests for the same id let the test check that each call draws a fresh requestId.
        val first = json(mapper.buildDeleteRequest(42L))
        val second = json(mapper.buildDeleteRequest(42L))

        // The id stays a JSON number and the status is lowercase, inside a pushList of one
        // element.
        assertEquals("""[{"id":42,"status":"deleted"}]""", first["pushList"].toString())
        val header = first["requestHeader"].asJsonObject
        // The timestamp itself is passed as the failure message, so a mismatch prints the value
        // that failed.
        assertTrue(header["timestamp"].asString, utcMillis.matches(header["timestamp"].asString))
        assertNotEquals(header["requestId"], second["requestHeader"].asJsonObject["requestId"])
    }

    @Test
    fun markAllAsReadNamesEveryCategoryForTheDevice() {
        val request = json(MarkAllNotificationsAsReadRequestMapper(DateFormatter(), UuidGenerator()).buildRequest(7))

        // All five categories are listed in this fixed order in uppercase, while the status value
        // is lowercase.
        assertEquals("""["ALERT","NOTICE","SALES","MAIL","OTHER"]""", request["categories"].toString())
        assertEquals("read", request["status"].asString)
        assertEquals(7, request["deviceId"].asInt)
        assertTrue(utcMillis.matches(request["requestHeader"].asJsonObject["timestamp"].asString))
        // the device's categories come back as the domain's, in the server's order
        assertEquals(
            listOf(PushNotificationCategoryModel.MAIL, PushNotificationCategoryModel.ALERT),
            PushNotificationCategoryMapper().map(CategoryListDto(listOf(PushNotificationCategoryDto.MAIL, PushNotificationCategoryDto.ALERT)))
        )
    }
}
