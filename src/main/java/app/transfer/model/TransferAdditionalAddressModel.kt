/*
 * Holds optional address parts for a transfer recipient, reports whether the minimum is present
 * and builds a comma-separated alias from the parts that are filled in.
 */
package app.transfer.model

import com.calnono.one.domain.common.extension.toAliasCamelCase
import sendmoney.model.CountryInfoModel

data class TransferAdditionalAddressModel(
    var streetName: String? = null,
    var cityName: String? = null,
    var postCode: String? = null,
    var buildingAndApartmentNumber: String? = null,
    var country: CountryInfoModel? = null,
    var recipientName: String? = null
) {

    /**
     * Only a non-blank city and a non-null country are needed; the street, post code, building and
     * recipient name may be missing.
     */
    fun isComplete(): Boolean {
        return !cityName.isNullOrBlank() && country != null
    }

    /**
     * Null or blank parts are dropped and the rest joined in street, building, post code, city,
     * country order. For example, street "Main", city "Lyon" and a country named "France" give
     * "Main, Lyon, France" before toAliasCamelCase is applied; orEmpty turns a null result into an
     * empty string.
     */
    fun getAlias(): String = listOfNotNull(
        streetName?.takeIf { it.isNotBlank() },
        buildingAndApartmentNumber?.takeIf { it.isNotBlank() },
        postCode?.takeIf { it.isNotBlank() },
        cityName?.takeIf { it.isNotBlank() },
        country?.name
    ).joinToString(", ").toAliasCamelCase().orEmpty()
}
