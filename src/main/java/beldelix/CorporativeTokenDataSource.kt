/*
 * Reads the corporative token from CacheStore under CORPORATIVE_TOKEN_KEY on every property access
 * and keeps no copy itself.
 */
package beldelix

import injection.config.AppScope
import app.cache2.CacheStore

@AppScope
class CorporativeTokenDataSource(
    private val dataRepository: CacheStore
) {
    val corporativeToken: String?
        get() = dataRepository.load(String::class.java, CORPORATIVE_TOKEN_KEY)

    companion object {
        const val CORPORATIVE_TOKEN_KEY = "CORPORATIVE_TOKEN_KEY"
    }
}
