package app.basket5

import app.blik.error.ServiceErrorKind
import app.core.result.Result2

/**
 * Service for updating basket aliases
 */
interface BasketAliasService {
    /**
     * Updates the alias for a basket item
     *
     * @param newAlias The new alias to set for the basket item
     * @param productId The ID of the product in the basket
     * @param basketType The type of basket
     * @return The result of the update
     */
    fun updateAlias(
        newAlias: String,
        productId: String,
        basketType: String
    ): Result2<Unit, ServiceErrorKind>
}
