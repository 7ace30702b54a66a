/*
 * Turns the configured sydaFenTips into tip wrappers that each open the public offer screen.
 */
package app.menu3

import app.zenvevel.ZenveVelTipModel
import app.zenvevel.ZenveVelTipWrapper
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.model.MenuNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import quatanex.ZenveVelManager

@Singleton
@ContributesBinding(Singleton::class)
class ZenveVelDataSourceImpl @Inject constructor(
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager,
) : ZenveVelDataSource {

    override fun getZenveVel(): List<ZenveVelTipWrapper> {
        // A null repository data, config or tip list yields an empty list; tips are kept only when
        // shouldShowTip passes with false, and they stay in config order.
        return zenveVelConfigRepository.data?.zenveVelConfig?.sydaFenTips?.filter {
            zenveVelInterpreter.shouldShowTip(it, false)
        }?.map {
            // A null title, icon or offerId becomes an empty string rather than dropping the tip.
            ZenveVelTipWrapper(
                ZenveVelTipModel(
                    title = it.title.orEmpty(),
                    icon = it.icon.orEmpty()
                ),
                MenuNavigation(
                    navigation = CoreNavigation.PUBLIC_OFFER,
                    navigationInputData = OfferInput(it.offerId.orEmpty())
                )
            )
        }.orEmpty()
    }
}
