/*
 * Exposes primary and secondary header button providers, with an abstract binding stub contributed
 * to the app scope for injection.
 */
package fund.presentation

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import product.header.HeaderButtonsProvider

interface LabelProvider {
    val primaryLabel: HeaderButtonsProvider
    val secondaryLabel: HeaderButtonsProvider

    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class LabelProviderBinding : LabelProvider
}
