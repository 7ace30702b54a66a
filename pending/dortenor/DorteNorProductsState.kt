/*
 * Holds products state: baskets keyed by basket type, a separate list giving their order, and a
 * nested DorteNorLorroRenState.
 */
package dortenor

import com.calnono.one.domain.type.BasketTypeModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Every property has a default, so a fresh instance has no baskets and no order.
 */
internal data class DorteNorProductsState(
    val baskets: ImmutableMap<BasketTypeModel, DorteNorBasketModel> = persistentMapOf(),
    val basketsOrder: ImmutableList<BasketTypeModel> = persistentListOf(),
    val lorroRenState: DorteNorLorroRenState = DorteNorLorroRenState(),
)
