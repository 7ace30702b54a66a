/*
 * Tests how NotificationCounterRepositoryImpl caches notification counts and how app config gates
 * them. Each repository gets a fixed summary result from a provider that counts its calls. It also
 * gets a real AppConfigRepositoryImpl over a data source that returns the given default config.
 * The fake session answers getSessionData with one PolandSessionData and returns null for anything
 * else.
 */
package notifications

import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import app.core.result.Result2
import app.network.ErrorResponse
import app.notifications.NotificationsSummaryProvider
import app.pl.model.DomainError
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import com.calnono.one.pl.data.feature.session.model.PolandSessionData
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.google.gson.Gson
import notifications2.NotificationsCounts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCounterRepositoryImplTest {

    private val sessionData = PolandSessionData()
    private val session = fake<PolandSessionState> { name, _ -> if (name == "getSessionData") sessionData else null }
    /**
     * JUnit makes a new instance per test, so this counts the getSummary calls within one test.
     */
    private var calls = 0

    /**
     * config becomes the data source's default config, and result is returned unchanged by every
     * getSummary call.
     */
    private fun repository(config: Map<String, String>, result: Result2<NotificationsCountsDTO, ErrorResponse>) =
        NotificationCounterRepositoryImpl(
            session,
            object : NotificationsSummaryProvider {
                override fun getSummary() = result.also { calls++ }
            },
            AppConfigRepositoryImpl(object : AppConfigDataSource {
                override fun get() = AppConfigDTO(defaultConfig = config)
                // Loading and removal do nothing, so the config cannot change during a test.
                override fun load(baseUrl: String, publicLanguagePrefix: String) = Unit
                override fun load(baseUrl: String) = Unit
                override fun remove() = Unit
            }, Gson(), DeviceInfo(ApplicationProvider.getApplicationContext()))
        )

    @Test
    fun countsAreFetchedOnceAndRefetchedAfterTheCacheIsCleared() {
        // With enabledNotificationCounter set to true, the repository is allowed to call the
        // provider.
        val repo = repository(mapOf("enabledNotificationCounter" to "true"), Result2.Success(NotificationsCountsDTO(3, listOf())))
        // The DTO is mapped to NotificationsCounts, and the second read comes from the cache,
        // which is why calls stays at 1.
        assertEquals(Result2.Success(NotificationsCounts(3, listOf())), repo.getSecondaryProvider())
        assertEquals(Result2.Success(NotificationsCounts(3, listOf())), repo.getSecondaryProvider())
        assertEquals(1, calls)
        // getPrimaryProvider clears the cached counts, as the refetch on the next read shows.
        repo.getPrimaryProvider()
        repo.getSecondaryProvider()
        assertEquals(2, calls)
    }

    @Test
    fun aFailureIsReportedAndLeavesAnEmptySummaryCached() {
        val repo = repository(mapOf("enabledNotificationCounter" to "true"), Result2.Failure(ErrorResponse(null, 503, mapOf())))
        // The 503 status becomes the DomainError code, with an empty message.
        assertEquals(Result2.Failure(DomainError("503", "")), repo.getSecondaryProvider())
        // After the failure, an empty summary is cached, so the second read returns zero counts
        // without calling the provider again.
        assertEquals(Result2.Success(NotificationsCounts(0, listOf())), repo.getSecondaryProvider())
        assertEquals(1, calls)
    }

    @Test
    fun withoutTheConfigNodeZeroCountsAndNoCall() {
        // With no config node, the repository answers zero counts and never calls the provider.
        val repo = repository(mapOf(), Result2.Success(NotificationsCountsDTO(3, listOf())))
        assertEquals(Result2.Success(NotificationsCounts(0, listOf())), repo.getSecondaryProvider())
        assertEquals(0, calls)
    }
}
