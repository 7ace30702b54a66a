/*
 * Creates PolandRecipientNameNormalizer instances for the dependency graph from a provider of the
 * diacritics remover.
 */
package transfer.di

import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolishDiacriticsRemover
import dagger.internal.Factory
import javax.inject.Provider

class PolandRecipientNameNormalizerFactory(
    private val polandTransferDiacriticsMapper: Provider<PolishDiacriticsRemover>
) : Factory<PolandRecipientNameNormalizer> {

    /**
     * Each call reads the provider again and constructs a new normalizer, because no instance is
     * cached here.
     */
    override fun get() = newInstance(polandTransferDiacriticsMapper.get())

    companion object {
        @JvmStatic
        fun create(polandTransferDiacriticsMapper: Provider<PolishDiacriticsRemover>) =
            PolandRecipientNameNormalizerFactory(polandTransferDiacriticsMapper)

        // This is the only place the constructor is invoked, and get() shares it.
        @JvmStatic
        fun newInstance(polandTransferDiacriticsMapper: PolishDiacriticsRemover) = PolandRecipientNameNormalizer(
            polandTransferDiacriticsMapper = polandTransferDiacriticsMapper
        )
    }
}
