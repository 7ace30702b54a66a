/*
 * Checks GaldaTorResponseMapper, built over a NotificationMapper and a TimeManagerImpl with an
 * empty CurrencyLocaleInfo, turning one page DTO into a model. The paging totals pass through
 * untouched. Each notification's status, category and title map one to one, and its ISO-8601 send
 * time becomes a Calendar. One unreadable time makes the whole map call throw.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.remote.galdator.dto.GaldaTorResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import currency.format.CurrencyLocaleInfo
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class GaldaTorResponseMapperTest {

    private val mapper = GaldaTorResponseMapper(NotificationMapper(TimeManagerImpl(object : CurrencyLocaleInfo {})))

    /**
     * Every notification in a page shares id, status, category and title, and only the date string
     * varies. The totals are fixed at 40 elements over 4 pages.
     */
    private fun page(vararg dates: String) = GaldaTorResponseDto(
        dates.map { PushNotificationDto("n1", PushNotificationStatusDto.READ, PushNotificationCategoryDto.SALES, it, "Offer") }, 40, 4
    )

    @Test
    fun `a page of push notifications keeps the server totals and each notification's send time`() {
        val model = mapper.map(page("2024-03-05T10:15:30.000Z", "2024-12-31T23:59:00.000Z"))
        assertEquals(40 to 4, model.totalElements to model.totalPages)
        val (first, second) = model.notifications
        assertEquals(listOf(PushNotificationStatusModel.READ, PushNotificationCategoryModel.SALES, "Offer"), listOf(first.status, first.category, first.title))
        // Calendar.MONTH is zero-based, so March is compared against the Calendar.MARCH constant
        // rather than 3.
        assertEquals(listOf(2024, Calendar.MARCH, 5, 10, 15), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map(first.date::get))
        assertEquals(Calendar.DECEMBER, second.date.get(Calendar.MONTH))
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a notification whose send time cannot be read fails the page`() {
        // The second date is not ISO-formatted, so mapping fails with IllegalArgumentException
        // instead of skipping just that entry.
        mapper.map(page("2024-03-05T10:15:30.000Z", "yesterday"))
    }
}
