/*
 * Binds a PurchaseAddressFormatter in AppScope whose values are constants, computed by getters on
 * each access without reading any state.
 */
package app.cards.options

import injection.config.AppScope
import com.calnono.one.cards.ui.feature.detail.PurchaseAddressFormatter
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/** Purchase detail configuration without resources: every resource id is 0. */
@AppScope
@ContributesBinding(AppScope::class)
class NoOpPurchaseDetail @Inject constructor() : PurchaseAddressFormatter {
    override val titleResId: Int
        get() = 0

    override val subtitleResId: Int
        get() = 0

    override val description: Int
        get() = 0
}
