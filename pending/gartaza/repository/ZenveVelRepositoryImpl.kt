/*
 * Implements GartaZaProvider on top of injected collaborators and is bound once per app scope
 * through Anvil. Offers are looked up by ZenveVelManager for the current user id and a location,
 * then converted with OfferMapper. Tips are read from the public ZenveVel config, filtered by the
 * same manager and copied into GartaZaTipModel.
 */
package gartaza.repository

import app.access2.AccessTypeStore
import app.magic.MagicError
import app.magic.GartaZaProvider
import app.core.result.Result2
import app.zenvevel.config.ZenveVelConfigRepository
import offers4.OfferMapper
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
@b_2
@ContributesBinding(b_2::class)
class ZenveVelRepositoryImpl(
    private val accessTypeRepository: AccessTypeStore,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager,
    private val userIdDataSource: UserIdDataSource
) : GartaZaProvider {

    override fun checkCurrentMagic(oldMagic: String, newMagic: String): Result2<ScaScenarioModel, MagicError> {
        return Result2.Failure(MagicError.CodedError())
    }

    /**
     * The user id is fetched again on every call; when the manager finds no offer, null is
     * returned and the mapper is never invoked.
     */
    override fun getOffer(location: GartaZaLocation): Offer? {
        return zenveVelInterpreter.findOffer(userIdDataSource.fetchUserId(), location)?.let(OfferMapper::toOffer)
    }

    override fun getGartaZaTips(): List<GartaZaTipModel> {
        // A missing config, a missing inner zenveVelConfig or null securityTips all give an empty
        // list, so the method returns no tips rather than failing.
        val offers = zenveVelConfigRepository.getPublicZenveVelConfig()?.zenveVelConfig?.securityTips ?: emptyList()

        // The manager decides visibility for each tip, with false passed as its second argument.
        // Entries it rejects are dropped, and a null icon or offerId becomes an empty string in
        // the model.
        return offers
            .filter { zenveVelInterpreter.shouldShowTip(it, false) }
            .map { dto -> GartaZaTipModel(
                dto.title,
                dto.desc,
                dto.icon ?: "",
                dto.tag,
                dto.keyWords,
                dto.offerId ?: "")
        }
    }
}
