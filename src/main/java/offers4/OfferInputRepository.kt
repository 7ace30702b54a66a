/*
 * Implements OfferStore by delegating to OfferInputCache. setOffer saves the input, and get loads
 * it, giving null when nothing can be read.
 */
package offers4

import com.calnono.one.domain.common.navigation.OfferInput
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import offer.OfferStore

@ContributesBinding(AppScope::class)
@AppScope
class OfferInputRepository(private val cache: OfferInputCache) : OfferStore {

    override fun setOffer(offerInput: OfferInput) {
        cache.saveOfferInput(offerInput)
    }

    override fun get(): OfferInput? = cache.loadOfferInput()
}
