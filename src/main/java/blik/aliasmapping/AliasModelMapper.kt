package blik.aliasmapping

import app.alias2.AliasDetails
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel

class AliasModelMapper(
    private var timeManager: TimeManager
) {

    /**
     * The model's aliasLabel becomes label and its alias stays alias. Both dates use the same
     * DD_MM_YYYY format, and iconUrl is always null in this mapping.
     */
    fun map(aliasModel: OcAliasesActiveModel): AliasDetails {
        return AliasDetails(
            label = aliasModel.aliasLabel,
            alias = aliasModel.alias,
            proposalDate = timeManager.fromDateToString(
                date = aliasModel.proposalDate,
                format = TimeManager.TimeFormat.DD_MM_YYYY
            ),
            expirationDate = timeManager.fromDateToString(
                date = aliasModel.expirationDate,
                format = TimeManager.TimeFormat.DD_MM_YYYY
            ),
            iconUrl = null,
            aliasValueType = aliasModel.aliasValueType
        )
    }
}
