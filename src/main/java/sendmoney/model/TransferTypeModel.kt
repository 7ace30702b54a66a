package sendmoney.model

import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel

/**
 * @property [transferTypesIsShowableMap] Map to indicate which TransferSepaTypeModel is visible
 * @property [specialPricesIsShowableMap] Map to indicate which TransferSendDateType is visible
 */
data class TransferTypeModel(
    val transferTypesIsShowableMap: Map<TransferSepaTypeModel, Boolean>,
    val specialPricesIsShowableMap: Map<TransferSendDateType, Boolean>
)
