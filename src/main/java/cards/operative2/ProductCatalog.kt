/*
 * Product catalog contract whose default getProductOffers returns an empty list of legacy card
 * transaction DTOs, whatever the id, concepts or limit.
 */
package cards.operative2

import injection.config.AppScope
import app.common.kotlin.ApiMarker
import legacy.transaction.LegacyCardTransactionDTO as LegacyCardTransaction
import com.squareup.anvil.annotations.ContributesBinding

@ApiMarker
public interface ProductCatalog {
    public fun getProductOffers(
        productId: String,
        concept: List<String>,
        maxResults: Int,
    ): List<LegacyCardTransaction> = emptyList()

    @AppScope
    @ContributesBinding(AppScope::class)
    public class ProductCatalogImpl : ProductCatalog
}
