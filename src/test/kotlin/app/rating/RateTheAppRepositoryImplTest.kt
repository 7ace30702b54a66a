/*
 * Checks when RateTheAppRepositoryImpl asks for a rating. It uses a faked settings store, a faked
 * individual session whose customer has sudeFlag set, and a real local data source over an
 * in-memory cache. The test drives the repository through hide and show and reads isVisible after
 * each step.
 */
package app.rating

import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.di.providers3.TimeManagerProvider
import app.poland.session.PolandSessionState
import app.rating2.AppRatingLocalDataSource
import com.calnono.flame.testing.fake
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class RateTheAppRepositoryImplTest {

    private val session = PolandDorsaVikData().apply { customer = Gson().fromJson("""{"sudeFlag":true}""", CustomerDTO::class.java) }

    private val rating = RateTheAppRepositoryImpl(
        fake<SettingsStore> { n, a -> if (n == "getInt") null else if (n == "getBoolean") a[1] else error(n) },
        fake<PolandSessionState> { n, _ -> if (n == "isIndividual") true else if (n == "getDorsaVikData") session else error(n) },
        AppRatingLocalDataSource(TimeManagerProvider.get(), MapCacheStore())
    )

    @Test
    fun theRatingIsAskedAfterThirtyLoginsAndNotAgainOnceAsked() {
        // Twenty-nine hide calls are not enough and the thirtieth makes the rating visible, so
        // each hide here counts toward the thirty-login threshold.
        repeat(29) { rating.hide() }
        assertEquals(false, rating.isVisible())
        rating.hide()
        assertEquals(true, rating.isVisible())
        // Once shown, the rating is not offered again.
        rating.show()
        assertEquals(false, rating.isVisible())
    }
}
