/*
 * Picks one page-level offer bookmark from the configuration in ZenveVelConfigRepository and fills
 * it with offers looked up by code. Bookmarks are filtered by size and converted to
 * PgOffersBookmark. They are filtered again for non-empty offer lists, and only then indexed.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.zenvevel.config.ZenveVelConfigRepository
import quatanex.ZenveVelManager
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.domain_objects.pull_offers.PgOffersBookmark

class GetPgOffersBookmarkUseCase(
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager
) : UseCase2<GetPgOffersBookmarkUseCase.Input, GetPgOffersBookmarkUseCase.OkOutput, StringErrorOutput>() {

    /**
     * A null anywhere along the data, zenveVelConfig or offersBookmarksPG chain becomes an empty
     * list. The index counts only surviving bookmarks: with three configured where the second has
     * size "0", index 1 returns the third. The index must be below the surviving count, because
     * the list access throws otherwise.
     */
    override fun executeUseCase(requestValues: Input): UseCaseResponse<OkOutput, StringErrorOutput> {
        return UseCaseResponse.ok(
            OkOutput(
                pgOfferBookmar = zenveVelConfigRepository.data?.zenveVelConfig?.offersBookmarksPG?.orEmpty()
                    .orEmpty()
                    .filter {
                        // Bookmarks without a positive numeric size are skipped
                        (it.size.toIntOrNull() ?: 0) > 0
                    }
                    .map {
                        // Ids are looked up by code in order, so offer order follows offersId.
                        val offers = it.offersId.map { zenveVelInterpreter.getOfferByCode(it) }
                        // size.toInt() cannot fail here, because the earlier filter already parsed
                        // it as a positive integer.
                        PgOffersBookmark(
                            title = it.title,
                            size = it.size.toInt(),
                            offers = offers.mapNotNull {
                                // Entries for which Offer.create returns null are dropped, which
                                // can leave a bookmark empty so that the final filter removes it.
                                Offer.create(it)
                            }
                        )
                    }
                    .filter { it.offers.isNotEmpty() }[requestValues.index],
            )
        )
    }

    data class OkOutput(
        val pgOfferBookmar: PgOffersBookmark
    )

    data class Input(
        val index: Int
    )

}
