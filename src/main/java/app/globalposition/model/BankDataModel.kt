package app.globalposition.model

import com.calnono.one.mybusiness.domain.model.MyBusinessBanksModel

/**
 * The date and FI flag are set only when the status is OK.
 */
data class BankDataModel(
    val status: MyBusinessBanksModel,
    val statusDateTime: String? = null,
    val statusFI: Boolean = false
)
