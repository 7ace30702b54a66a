package pfm.signal

import app.common.kotlin.ApiMarker
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * Repository contract whose defaults return nothing: search gives an empty list and
 * countForProduct gives zero. The default implementation overrides neither method and is bound
 * app-wide through Anvil.
 */
@ApiMarker
interface PfmProductRepository {
    fun search(
        productId: String,
        concept: List<String>,
        maxResults: Int,
    ): List<LegacyAccountTransactionDTO> = emptyList()

    fun countForProduct(productId: String): Int = 0

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultPfmProductRepository @Inject constructor() : PfmProductRepository
}
