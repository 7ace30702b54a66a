/*
 * Holds everything the repayment screen renders and reacts to: the card, account, repayment type
 * and date, the warning and alert flags, and the callbacks. The change and date-selection
 * callbacks are nullable, while the other callbacks are non-null. Equality and copy() include the
 * lambdas, so equal data with new callback instances compares as unequal.
 */
package cards.repayment

import com.calnono.one.pl.cards.ui.feature.repayment.main.AccountData
import com.calnono.one.pl.cards.ui.feature.repayment.main.CardData
import com.calnono.one.pl.cards.ui.feature.repayment.main.RepaymentTypeData
import java.math.BigDecimal
import java.util.Calendar

data class RepaymentViewDataModel(
    val cardData: CardData,
    val onChangeCardClicked: (() -> Unit)?,
    val accountData: AccountData,
    val onChangeAccountClicked: (() -> Unit)?,
    val repaymentTypeData: RepaymentTypeData,
    val onChangeRepaymentTypeClicked: (() -> Unit)?,
    val repaymentDate: Calendar,
    val onDateSelected: ((Calendar) -> Unit)?,
    val showWarning: Boolean,
    val onCloseWarningClicked: () -> Unit,
    val nextButtonEnabled: Boolean,
    val onNextButtonClicked: () -> Unit,
    val onAmountChanged: (BigDecimal) -> Unit,
    val validationOnStartEnabled: () -> Unit,
    val showAutoRepaymentAlert: Boolean,
    val closeAlertAction: () -> Unit,
)
