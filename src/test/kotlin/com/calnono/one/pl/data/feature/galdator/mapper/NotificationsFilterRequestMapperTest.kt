/*
 * Checks how NotificationsFilterRequestMapper turns inbox page params and a numeric id into the
 * request sent to the server.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.notifications.inbox.model.NotificationsFilterRequest
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import galdator.GaldaTorPageParamsModel
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationsFilterRequestMapperTest {

    @Test
    fun `inbox filter sends distinct names and drops statuses the server does not know`() {
        // The duplicates in both lists, plus the FAILED_TO_SEND and UNKNOWN statuses, are here to
        // be removed.
        val params = GaldaTorPageParamsModel(
            pushId = 7L,
            pageSize = 20,
            statuses = listOf(PushNotificationStatusModel.READ, PushNotificationStatusModel.FAILED_TO_SEND,
                PushNotificationStatusModel.UNKNOWN, PushNotificationStatusModel.READ),
            categories = listOf(PushNotificationCategoryModel.SALES, PushNotificationCategoryModel.ALERT,
                PushNotificationCategoryModel.SALES)
        )

        // In the expected request, 42 becomes the string "42". Categories keep first-seen order
        // with SALES only once, READ is the only status left, and pushId and pageSize pass
        // through.
        assertEquals(
            NotificationsFilterRequest("42", listOf("SALES", "ALERT"), listOf("READ"), 7L, 20),
            NotificationsFilterRequestMapper().buildRequest(42, params)
        )
    }
}
