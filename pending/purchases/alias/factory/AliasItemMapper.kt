/*
 * Turns a BlikOcAliasModel into the OcAliasItem shown in a list. It copies the alias, label and
 * trust flag, converts the alias type and formats the expiration date as YYYYMMDD_HHMM text.
 */
package purchases.alias.factory

import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import blik2.BlikOcAliasModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main.adapter.model.OcAliasItemType
import purchases.alias.OcAliasItem

class AliasItemMapper(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) {

    /**
     * Keeps no state between calls, so one mapper instance can convert any number of aliases.
     */
    fun map(aliasModel: BlikOcAliasModel): OcAliasItem {
        return OcAliasItem(
            alias = aliasModel.alias,
            aliasLabel = aliasModel.aliasLabel,
            aliasType = OcAliasItemType.fromAliasType(aliasModel.aliasType),
            expirationDate = formatDateText(
                timeManager = timeManager,
                date = aliasModel.expirationDate,
                timeFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM,
                stringLoader = stringLoader
            ),
            isTrusted = aliasModel.isTrusted
        )
    }
}
