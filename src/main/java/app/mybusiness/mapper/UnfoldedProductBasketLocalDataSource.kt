/*
 * Reads a user's stored UserPrefsModel from CacheStore under a per-user key.
 */
package app.mybusiness.mapper

import app.cache2.CacheStore
import app.globalposition.model.UserPrefsModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnfoldedProductBasketLocalDataSource @Inject constructor (
    private val dataRepository: CacheStore
){
    /**
     * The key is the prefix plus the user id, so user "42" reads "UNFOLDED_PRODUCT_BASKET_42"; the
     * result may be null.
     */
    fun getUnfoldedProductBasket(userId: String): UserPrefsModel? = dataRepository.load(
        UserPrefsModel::class.java,
        "$UNFOLDED_PRODUCT_BASKET${userId}"
    )

    companion object {
        private const val UNFOLDED_PRODUCT_BASKET = "UNFOLDED_PRODUCT_BASKET_"
    }


}
