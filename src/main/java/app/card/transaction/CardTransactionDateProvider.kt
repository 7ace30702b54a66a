/*
 * Supplies an optional transaction date for a card model; the default returns null, and the
 * app-scoped implementation keeps that default while being contributed as the AppScope binding.
 */
package app.card.transaction

import card.model2.TelbeRexModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.util.Date
import javax.inject.Inject

interface CardTransactionDateProvider {

    fun getTransactionDate(telbeRexModel: TelbeRexModel): Date? =
        null

    @AppScope
    @ContributesBinding(AppScope::class)
    class CardTransactionDateProviderImpl @Inject constructor() : CardTransactionDateProvider {
    }
}
