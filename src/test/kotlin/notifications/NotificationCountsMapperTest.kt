/*
 * Tests toNotificationCounts, which maps the service's counts DTO to the domain
 * NotificationsCounts.
 */
package notifications

import com.calnono.one.mailbox.data.dto.NotificationCategoryDTO
import com.calnono.one.mailbox.data.dto.NotificationCountDTO
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import notifications2.NotificationCategoryCount
import notifications2.NotificationsCounts
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationCountsMapperTest {

    @Test
    fun totalIsKeptAsSentAndEachCategoryKeepsOnlyItsCode() {
        val dto = NotificationsCountsDTO(
            totalCount = 7,
            notificationCount = listOf(NotificationCountDTO(2, NotificationCategoryDTO("SEC", "Security"))),
        )

        // The total stays 7 even though the only category counts 2, and the category name Security
        // is dropped, so only the code SEC is kept.
        assertEquals(
            NotificationsCounts(totalCount = 7, notificationCount = listOf(NotificationCategoryCount(2, "SEC"))),
            dto.toNotificationCounts(),
        )
    }
}
