/*
 * Builds the confirmation screen's summary list from a ConfirmationViewState and converts a
 * ValviTixConfirmationViewState into that state. The list has four rows. Three come from
 * loansOperativeSummaryItem with a label and text. The third row is built by hand so that it can
 * carry a details link. The caller's onClick is reachable only through that link. toViewState
 * fills the plain-string state that the row builders read.
 */
package views

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationViewState
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ConfirmationViewState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import loanscommon.loansOperativeSummaryItem
import resources.ResourceIds
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.LinkConfigBuilder
import app.figures.SummaryDataBuilder
import theme.FlameTheme

/**
 * Renders the rows from getFlameOperativeSummaryItems in one FlameSummaryList, passing the same
 * theme to both so that every row and the list are styled alike.
 */
@Composable
fun ValviTixConfirmationListView(
    viewState: ConfirmationViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config
) {
    FlameSummaryList(
        items = getFlameOperativeSummaryItems(viewState, onClick, theme),
        modifier = modifier,
        theme = theme
    )
}

/**
 * The order of the add calls is the order in which the rows appear on screen. A fresh list is
 * built on every call, and the caller receives it typed as a read-only List.
 */
@Composable
fun getFlameOperativeSummaryItems(
    viewState: ConfirmationViewState,
    onClick: () -> Unit,
    theme: FlameTheme
): List<SummaryItem> {
    return mutableListOf<SummaryItem>().apply {
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.loanAccountChangeNewLoan),
                content = viewState.loanContract, theme = theme
            )
        )
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.loanAccountChangeNewAccount),
                content = viewState.loanAlias,
                theme = theme
            )
        )
        // Uses the builders directly instead of loansOperativeSummaryItem, because this row needs
        // a link as well as a label and a description.
        add(
            SummaryItemBuilder().apply {
                // The list supplies the modifier when it draws the row, and it is passed straight
                // through to FlameSummaryItem.
                content { modifier ->
                    FlameSummaryItem(
                        data = SummaryDataBuilder().apply {
                            label(StringLoader.getString(ResourceIds.loanAccountChangeHolance).toAnnotatedString())
                            // This is the only row whose text comes from accountAlias.
                            description(viewState.accountAlias.plainToAnnotatedString())
                            link(
                                LinkConfigBuilder().apply {
                                    linkText(StringLoader.getString(ResourceIds.commonDetails))
                                    // onClick is attached only here, so tapping elsewhere on the
                                    // row does not call it.
                                    onLinkClick(onClick)
                                    // Gives screen readers a separate description for the link
                                    // instead of the visible link text.
                                    linkContentDescription(StringLoader.getString(ResourceIds.commonDetailsAccessibility))
                                }.build()
                            )
                        }.build(),
                        modifier = modifier,
                        accessibilityConfig = AccessibilityBuilder().apply {
                            fontScaling(true)
                        }.build(),
                        theme = theme
                    )
                }
            }.build()
        )
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.loanAccountChangeNewSituation),
                content = viewState.accountContract,
                theme = theme
            )
        )
    }
}

// Missing values of the confirmation state are shown as empty strings.
internal fun toViewState(it: ValviTixConfirmationViewState): ConfirmationViewState {
    // The fields are renamed on the way through: contract becomes loanContract and
    // accountDetailHolder becomes accountContract.
    return ConfirmationViewState(
        loanAlias = it.loanAlias.orEmpty(),
        loanContract = it.contract.orEmpty(),
        accountAlias = it.accountAlias.orEmpty(),
        accountContract = it.accountDetailHolder.orEmpty()
    )
}
