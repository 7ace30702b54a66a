package app.rating

import app.cache2.CacheStore
import app.config.SettingsStore
import app.di.providers3.TimeManagerProvider
import app.poland.session.PolandSessionState
import app.rating2.AppRatingLocalDataSource
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class RateTheAppRepositoryImplTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val stored = mutableMapOf<Any?, Any?>()
    private val session = PolandDorsaVikData().apply { customer = Gson().fromJson("""{"sudeFlag":true}""", CustomerDTO::class.java) }

    private val rating = RateTheAppRepositoryImpl(
        proxy<SettingsStore> { n, a -> if (n == "getInt") null else if (n == "getBoolean") a!![1] else error(n) },
        proxy<PolandSessionState> { n, _ -> if (n == "isIndividual") true else if (n == "getDorsaVikData") session else error(n) },
        AppRatingLocalDataSource(TimeManagerProvider.get(), proxy<CacheStore> { n, a ->
            when (n) {
                "load" -> stored[a!![1]]
                "put" -> stored.put(a!![3], a[0]).let { }
                else -> error(n)
            }
        })
    )

    @Test
    fun theRatingIsAskedAfterThirtyLoginsAndNotAgainOnceAsked() {
        repeat(29) { rating.hide() }
        assertEquals(false, rating.isVisible())
        rating.hide()
        assertEquals(true, rating.isVisible())
        rating.show()
        assertEquals(false, rating.isVisible())
    }
}
