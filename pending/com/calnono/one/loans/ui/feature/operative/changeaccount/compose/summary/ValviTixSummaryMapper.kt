/*
 * Turns the nullable view state into a non-null UI state, with every null becoming an empty
 * string. It also builds share text of three "label: value" lines.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary

import app.resources5.LocalizedStrings
import localization.StringIds

fun mapToUiModel(viewState: ValviTixSummaryViewState): ValviTixSummaryState =
    ValviTixSummaryState(
        name = viewState.loanAlias.orEmpty(),
        loanNumber = viewState.contract.orEmpty(),
        accountNumber = viewState.accountDetailHolder.orEmpty(),
        accountAlias = viewState.accountAlias.orEmpty()
    )

fun ValviTixSummaryState.buildShareText(stringLoader: LocalizedStrings): String {
    // loanNumber is left out, and each line ends in a newline. For example, name "Car" gives
    // "<name label>: Car\n" first.
    return ("${stringLoader.getString(StringIds.nameLabel)}: $name\n"
            + "${stringLoader.getString(StringIds.accountAliasLabel)}: $accountAlias\n"
            + "${stringLoader.getString(StringIds.accountNumberLabel)}: $accountNumber\n")
}
