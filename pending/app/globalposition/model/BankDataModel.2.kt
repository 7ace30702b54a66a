package app.globalposition.model

import com.calnono.one.mybusiness.domain.model.MyBusinessBanksModel

/**
 * The defaults are status KO, no timestamp and isStatusFI false.
 */
class BankDataModel(
    val status: MyBusinessBanksModel = MyBusinessBanksModel.KO,
    val statusDateTime : String? = null,
    val isStatusFI: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankDataModel) return false

        // status is compared by reference with !==, not through equals.
        if (status !== other.status) return false
        if (statusDateTime != other.statusDateTime) return false
        return isStatusFI == other.isStatusFI
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null statusDateTime adds 0 to the hash.
        result = 31 * result + (statusDateTime?.hashCode() ?: 0)
        result = 31 * result + isStatusFI.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankDataModel(status=$status, statusDateTime=$statusDateTime, isStatusFI=$isStatusFI)"
    }
}
