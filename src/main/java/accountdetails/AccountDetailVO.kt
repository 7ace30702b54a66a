/*
 * Carries the display-ready account detail that toAccountDetail builds for the card, with every
 * field defaulted so an instance can be created without arguments.
 */
package accountdetails

import app.account2.AccountNameSource
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.accounts.domain.model.CoreOwnershipType
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.accounts.IbanModel
import java.math.BigDecimal

/**
 * By default, accountNumber and iban each start as a new IbanModel, ownershipType starts as
 * CoreOwnershipType.NONE, and the toggle starts ON. toAccountDetail never sets
 * isMainAccountToggleVisible, so it stays false there. accountNumber then holds the formatted
 * number and iban the unformatted one.
 */
data class AccountDetailVO(
    val accountId: String? = null,
    val isMainItem: Boolean = false,
    val accountNumber: IbanModel = IbanModel(),
    val iban: IbanModel = IbanModel(),
    val holders: List<String> = listOf(),
    val amounts: AccountDetailsAmounts? = null,
    val alias: String = "",
    val description: String? = null,
    val bic: String? = null,
    val showableId: String? = null,
    val interestRate: BigDecimal? = null,
    val interestRateAction: Boolean? = false,
    val ownershipType: AccountNameSource? = CoreOwnershipType.NONE,
    val isTheOnlyAccount: Boolean? = null,
    val earningsModel: QuavaVio? = null,
    val holderOffer: Offer? = null,
    val bankId: Int? = null,
    val isMainAccountToggleVisible: Boolean = false,
    val isTagTittleVisible: Boolean = false,
    val tagTitle: String = "",
    val mainAccountToggleSwitchData: ToggleSwitchData = ToggleSwitchData.ON
)
