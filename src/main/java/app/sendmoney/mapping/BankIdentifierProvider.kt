package app.sendmoney.mapping

import app.favourites2.FavouriteDetailInfo
import app.sendmoney.model.TransferBeneficiary
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

/**
 * Provides bank identifier information for payees.
 */
interface BankIdentifierProvider {
    /**
     * Returns the bank identifiers of the given payee.
     *
     * @param payeeDetailModel The payee for which to get the identifiers.
     * @return A list of [FavouriteDetailInfo] objects representing the identifiers.
     */
    fun getAvailableIdentifiers(payeeDetailModel: TransferBeneficiary): List<FavouriteDetailInfo>

    /**
     * Checks if the identifier of the given payee is valid.
     *
     * @param payeeDetailModel The payee to check.
     * @return `true` if the identifier is valid, `false` otherwise.
     */
    fun isPayeeIdentifierValid(payeeDetailModel: TransferBeneficiary): Boolean

    /**
     * Returns the information for a given type of bank identifier.
     *
     * @param accountType The type of bank identifier model.
     * @param countryName The name of the country.
     * @return A [FavouriteDetailInfo] object for the given identifier type.
     */
    fun getIdentifierFormat(
        accountType: BankIdentifierModelType,
        countryName: String
    ): FavouriteDetailInfo
}
