package blik.aliasmapping

import app.alias2.AliasDetails
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel

class AliasModelMapper(
    private var timeManager: TimeManager
) {

    /**
     * The model's aliasLabel becomes alias and its alias becomes value. Both dates use the same
     * DD_MM_YYYY format, and amount is always null in this mapping.
     */
    fun map(aliasModel: OcAliasesActiveModel): AliasDetails {
        return AliasDetails(
            alias = aliasModel.aliasLabel,
            value = aliasModel.alias,
            proposalDate = timeManager.fromDateToString(
                date = aliasModel.proposalDate,
                format = TimeManager.TimeFormat.DD_MM_YYYY
            ),
            expirationDate = timeManager.fromDateToString(
                date = aliasModel.expirationDate,
                format = TimeManager.TimeFormat.DD_MM_YYYY
            ),
            amount = null,
            type = aliasModel.aliasValueType
        )
    }
}
