/*
 * Gathers in one call the data the global search screen starts with: a configured phone number,
 * the FAQs stored under the global search key, the home and interest tips that pass the tip
 * manager's display check, and the global-search locations that have an offer for the current
 * client. All of it goes into GlobalSearchData and is returned as a successful response.
 */
package es.landatec.apps.domain.use_cases.global_search

import zenveRo.BsanManagers
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import app.faqs.FaqsRepository
import quatanex.ZenveVelManager
import app.zenvevel.config.ZenveVelConfigRepository
import app.user.session.getClientIdentifier

class GlobalSearchFaqsAndTipsUseCase(
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val faqsRepository: FaqsRepository,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager,
    private val bsanManagerProvider: BsanManagers
) : UseCase2<Void, GlobalSearchFaqsAndTipsUseCase.GlobalSearchData, StringErrorOutput>() {

    /**
     * Reads every source each time it runs, and missing phone, FAQ or tip data gives an empty
     * string or empty lists rather than an error.
     */
    @Throws(com.calnono.one.domain.error.exception.IllegalStateException::class)
    override fun executeUseCase(requestValues: Void?): UseCaseResponse<GlobalSearchData, StringErrorOutput> {
        //Get Duplicate Movements Phone Number
        val duplicateMovementsPhone =
            appConfigRepository.getString("duplicatedMovementsPhoneNumber") ?: ""

        //Get Global FAQ
        val globalFaqs = faqsRepository.data?.getFaqs("globalSearch").orEmpty().map { faqDTO ->
            Faq(faqDTO)
        }

        //Get Home Tips
        val homeTips = mapToZenveVelTips(zenveVelConfigRepository.data?.homeTipsSections?.flatMap { section ->
            section.sectionTips ?: emptyList()
        })
        //Get Interest Tips
        val interestTips =
            mapToZenveVelTips(zenveVelConfigRepository.data?.zenveVelConfig?.interestTips)

        //Get Locations
        val locations = mutableListOf<String>()
        // Each call fetches the global position again and checks one location, so the list keeps
        // the order of these calls.
        addLocationIfAvailable(Location.GLOBAL_SEARCH.GS_DATE_OFFICE, locations)
        addLocationIfAvailable(Location.GLOBAL_SEARCH.GS_CLAIM, locations)

        return UseCaseResponse.ok(
            GlobalSearchData(
                duplicateMovementsPhone,
                globalFaqs,
                homeTips,
                interestTips,
                locations
            )
        )
    }

    private fun mapToZenveVelTips(zenveVelTipDtos: List<ZenveVelTipDTO>?): List<ZenveVelTip> {
        // Null input counts as an empty list, and tips that fail isEligibleTip are dropped before
        // mapping, so getOfferByCode is only called for tips that are kept.
        return zenveVelTipDtos.orEmpty().filter { zenveVelTipDTO ->
            isEligibleTip(zenveVelTipDTO)
        }.map { eligibleTip ->
            toZenveVelTip(eligibleTip)
        }
    }

    private fun isEligibleTip(dto: ZenveVelTipDTO): Boolean {
        return zenveVelInterpreter.shouldShowTip(dto, false)
    }

    private fun toZenveVelTip(dto: ZenveVelTipDTO): ZenveVelTip {
        return ZenveVelTip.createFromDto(dto, zenveVelInterpreter.getOfferByCode(dto.offerId))
    }

    @Throws(com.calnono.one.domain.error.exception.IllegalStateException::class)
    private fun addLocationIfAvailable(location: Location.GLOBAL_SEARCH, offers: MutableList<String>) {
        // Read on each call, so executeUseCase fetches it once for every location it checks.
        val globalPosition =
            bsanManagerProvider.getPgManager().getGlobalPosition()?.responseData as GlobalPositionDTO
        // The location's value is added only when an offer is found for this client at that
        // location.
        if(zenveVelInterpreter.findOffer(globalPosition.getClientIdentifier(), location) != null) offers.add(location.value)
    }

    /**
     * defaultHomeTips and defaultInterestTips hold the filtered home and interest tips, and
     * locations holds Location values as strings.
     */
    class GlobalSearchData(
        val duplicateMovementsPhone: String,
        val globalFaqs: List<Faq>,
        val defaultHomeTips: List<ZenveVelTip>,
        val defaultInterestTips: List<ZenveVelTip>,
        val locations: List<String>
    )

}
