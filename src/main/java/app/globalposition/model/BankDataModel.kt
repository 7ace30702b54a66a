package app.globalposition.model

import com.calnono.one.mybusiness.domain.model.MyBusinessBanksModel

/**
 * The date and FI flag are set only when the status is OK. The defaults are status KO, no timestamp and
 * isStatusFI false.
 */
data class BankDataModel(
    val status: MyBusinessBanksModel = MyBusinessBanksModel.KO,
    val statusDateTime: String? = null,
    val isStatusFI: Boolean = false
)
