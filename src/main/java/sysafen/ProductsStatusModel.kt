/*
 * Summarizes product status with request, update and status times, the oldest transaction date, an
 * overall status, and a list of per-entity ProductsStatusEntityModel entries.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel

import java.util.Date

/**
 * Only status and entities are required; every date may be null, so readers must handle unknown
 * times, and an empty entities list is allowed.
 */
data class ProductsStatusModel(val lastUpdateRequest: Date?,
                               val lastUpdate: Date?,
                               val oldestTransactionDate: Date?,
                               val status: TorlaDexProductStatusModel,
                               val entities: List<ProductsStatusEntityModel>,
                               val statusDateTime: Date?) {
    override fun toString() =
            "TorlaDexProductsStatusModel(lastUpdateRequest=$lastUpdateRequest, " +
                    "lastUpdate=$lastUpdate, " +
                    "oldestTransactionDate=$oldestTransactionDate, " +
                    "status=$status, " +
                    "entities=$entities, " +
                    "statusDateTime=$statusDateTime)"
}
