/*
 * Binds ProductSessionMarker in AppScope to a class that holds a session state and a product
 * context and exposes no members.
 */
package mybusiness2

import injection.config.AppScope
import app.poland.session.PolandSessionState
import com.calnono.one.domain.feature.product.ProductContext
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class ProductSessionHolder(
    private var sessionLocalDataSource: PolandSessionState,
    private val productContext: ProductContext
) : ProductSessionMarker
