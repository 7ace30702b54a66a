/*
 * Looks up offers from GartaZaRepository for three personal-data locations, one after another
 * inside one flow: contact details, DNI contact data and GDPR. It emits them together as a single
 * PersonalDataOffers value. Each offer found is paired with the location it was requested for.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

class GetPersonalDataOffersUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetPersonalDataOffersUseCase.PersonalDataOffers>(dispatcherProvider) {

    /**
     * Each field is null when the repository had no offer for that location. Otherwise the pair
     * keeps the location, so consumers can tell which lookup produced the offer.
     */
    data class PersonalDataOffers(
        val contactOffer: Pair<Offer, GartaZaLocation>?,
        val documentOffer: Pair<Offer, GartaZaLocation>?,
        val gdprOffer: Pair<Offer, GartaZaLocation>?
    )

    override fun prepareFlow(input: Unit): Flow<PersonalDataOffers> {
        return flow {
            val contactLocation = Location.PERSONAL_DATA.CONTACT_DETAILS
            // The let runs only for a non-null offer. For example, a null lookup gives
            // contactOffer = null rather than a pair holding a null offer.
            val contactOffer = zenveVelCommonRepository.getOfferForLocation(contactLocation)?.let { it to contactLocation }

            val documentLocation = Location.PERSONAL_DATA.DNI_CONTACT_DATA
            val documentOffer =
                zenveVelCommonRepository.getOfferForLocation(documentLocation)?.let { it to documentLocation }

            val gdprLocation = Location.PERSONAL_DATA.GDPR
            val gdprOffer = zenveVelCommonRepository.getOfferForLocation(gdprLocation)?.let { it to gdprLocation }

            // This runs once, after all three lookups. If any lookup throws, nothing is emitted.
            emit(
                PersonalDataOffers(
                    contactOffer = contactOffer,
                    documentOffer = documentOffer,
                    gdprOffer = gdprOffer
                )
            )
        }
    }
}
