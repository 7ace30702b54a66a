/*
 * Dagger factory for PersonalDataOfferProvider. Every get or newInstance call constructs a new
 * provider, and the object serves as its own instance.
 */
package app.personaldata.offers

import dagger.internal.Factory

object PersonalDataOfferProviderFactory :
    Factory<PersonalDataOfferProvider> {
    override fun get(): PersonalDataOfferProvider {
        return newInstance()
    }

    @JvmStatic
    fun newInstance(): PersonalDataOfferProvider {
        return PersonalDataOfferProvider()
    }

    @JvmStatic
    fun getInstance() = this
}
