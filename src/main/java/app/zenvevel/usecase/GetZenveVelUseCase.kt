/*
 * Builds the data for the bookmarks area. It reads whether the enableTimeLine config node exists,
 * loads the global position, and asks the offer manager for an offer for each PG_BOOKMARKS
 * location of that user. The global position must be loaded first because its userId drives every
 * lookup. The shown body only ever builds an ok response and never produces a StringErrorOutput.
 */
package app.zenvevel.usecase

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import zenveRo.BsanManagers
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import quatanex.ZenveVelManager

class GetZenveVelUseCase(
    private val bsanManagersProvider: BsanManagers,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val zenveVelInterpreter: ZenveVelManager
) : UseCase2<Void?, GetZenveVelUseCase.OkOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Void?): UseCaseResponse<OkOutput, StringErrorOutput> {
        // Only the presence of the node is checked; its value is not read.
        val enableTimeLine = appConfigRepository.hasNode("enableTimeLine")
        val globalPosition =
            GlobalPosition.createFromDTO(getResponseData(bsanManagersProvider.getPgManager().getGlobalPosition()))

        // Locations without an offer are dropped, so with three locations and one offer found the
        // resulting map holds a single entry; the enum keys are distinct, so none overwrite
        // another.
        val offers = Location.PG_BOOKMARKS.values().mapNotNull { offerType ->
            val offer = zenveVelInterpreter.findOffer(globalPosition.userId, offerType)
            offer?.let { Pair(offerType, Offer.create(it)) }
        }.toMap()

        return UseCaseResponse.ok(
            OkOutput(
                enableTimeLine = enableTimeLine,
                locations = offers
            )
        )

    }

    data class OkOutput(
        val enableTimeLine: Boolean,
        val locations: Map<Location.PG_BOOKMARKS, Offer>
    )

}
