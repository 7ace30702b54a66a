/*
 * Holds the origin-account selection state: visible and hidden account cards, the text for hidden
 * accounts, test tags, whether hidden accounts are expanded, the chosen origin account, and
 * whether the no-accounts info shows. Every property has a default, so a no-argument instance is
 * an empty state.
 */
package app.summary.model

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.sendmoneyone.ui.feature.common.compose.OriginAccountComposeModel

/**
 * Suppresses the long-parameter-list lint warning for this eight-property constructor.
 */
@Suppress("LongParameterList")
data class SendMoneySelectionAccountState(

    val visibleAccounts: List<SendMoneyAccountCardViewItem> = emptyList(),

    val hiddenAccounts: List<SendMoneyAccountCardViewItem> = emptyList(),

    val hiddenAccountsText: AnnotatedString = AnnotatedString(""),

    val chevronIconTag: String = "oneIcnArrowSent",

    val labelTitleTag: String = "originAccount_label_sentMoney",

    val isHiddenAccountsAreShown: Boolean = false,

    val originAccountSelected: OriginAccountComposeModel = OriginAccountComposeModel(),

    val isInfoWithoutAccountsVisible: Boolean = false,
)
