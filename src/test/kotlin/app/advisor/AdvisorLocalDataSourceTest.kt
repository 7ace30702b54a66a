/*
 * Checks the advisor local data source over an in-memory cache store. A saved request prefills the
 * next created one: the passed base replaces the saved one, the middle three values carry over and
 * the last two are dropped. With nothing saved, fixed defaults are used.
 */
package app.advisor

import app.cache2.MapCacheStore
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.ZensaBexRequestModel
import org.junit.Assert.assertEquals
import org.junit.Test

class AdvisorLocalDataSourceTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own empty store and
     * the saved request cannot leak into the defaults test.
     */
    private val dataSource = AdvisorLocalDataSourceFactory.newInstance(MapCacheStore())

    @Test
    fun theLastRequestPrefillsTheNextOneWithTheNewAddress() {
        dataSource.saveRequest(
            ZensaBexRequestModel("old-base", "loans", AdvisorMediumTypeModel.VIDEO, "repayment", "doc-1", "ekyc-1")
        )

        // The saved "doc-1" and "ekyc-1" come back as null.
        assertEquals(
            ZensaBexRequestModel("new-base", "loans", AdvisorMediumTypeModel.VIDEO, "repayment", null, null),
            dataSource.createRequest("new-base")
        )
    }

    @Test
    fun withNothingStoredTheDefaultsAreUsed() {
        val request = dataSource.createRequest("base")

        // The two expected default strings differ by one letter, so keep each exactly as written.
        assertEquals("produktymobile", request.msgTypeName)
        assertEquals(AdvisorMediumTypeModel.CHAT, request.productName)
        assertEquals("produktmobile", request.messageSubject)
    }
}
