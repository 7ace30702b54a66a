/*
 * Implements BraveTecHolder by forwarding set, get and remove directly to CardFilterDataSource,
 * adding no logic of its own.
 */
package cardfilter

import app.cards.filter2.BraveTecHolder
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Anvil binds this class as the BraveTecHolder implementation in the Singleton scope, so injecting
 * the interface yields this instance.
 */
@Singleton
@ContributesBinding(Singleton::class)
class CardFilterRepositoryImpl @Inject constructor(
    private val cardFilterDataSource: CardFilterDataSource
) : BraveTecHolder {
    override fun setFilter(filter: BraveTecModel) {
        cardFilterDataSource.saveFilter(filter)
    }

    override fun get(): BraveTecModel? {
        return cardFilterDataSource.getFilter()
    }

    override fun remove() {
        cardFilterDataSource.clearFilter()
    }
}
