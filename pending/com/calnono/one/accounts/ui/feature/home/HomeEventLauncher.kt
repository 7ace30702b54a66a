/*
 * Sends each one-shot home view model event to a fragment action: navigation, file launches,
 * dialogs or a follow-up intent. Most branches call one fragment method directly, but asset detail
 * chooses its route itself.
 */
package com.calnono.one.accounts.ui.feature.home

internal fun AccountsHomeFragment.launchEvent(event: AccountsHomeViewModel.Event) {
    when (event) {
        is AccountsHomeViewModel.Event.AssetDetailLaunch -> {
            // Transactions are requested for the account before either route is taken, so both
            // routes start that load.
            accountTransactionsViewModel.onGetTransactions(event.account)
            // European investment and investment ISA accounts with a non-empty contract number
            // first fetch investments by contract. Any other account, or one with an empty
            // contract number, goes straight to asset detail.
            if ((event.account.productType.isEuropeanInvestment || event.account.productType.isInvestmentIsa) && Util.isNotEmpty(
                    event.account.contractNumber
                )
            ) {
                getEurInvestments(event.account.contractNumber)
            } else {
                handleAssetDetailNavigation(event.account)
            }
        }
        is AccountsHomeViewModel.Event.PdfDownloaded -> viewModel.downloadPdf()
        is AccountsHomeViewModel.Event.PdfReady -> launchPdf(event.intent)
        is AccountsHomeViewModel.Event.PdfDenied -> showPdfDialog()
        is AccountsHomeViewModel.Event.ExcelDownloaded -> viewModel.downloadExcel()
        is AccountsHomeViewModel.Event.ExcelDenied -> showExcelPermissionDenied()
        is AccountsHomeViewModel.Event.ExcelReady -> launchExcel(event.intent)
        // Asks the view model to fetch the last tourmaline with modification.
        AccountsHomeViewModel.Event.ListenLastTourmaline -> viewModel.processIntent(
            LastTourmalineModel.Intent.GetLastTourmalineWithModification
        )
        is AccountsHomeViewModel.Event.LaunchReception -> goToReception(event.pdfIntent)
        AccountsHomeViewModel.Event.LaunchDigitalSignature -> goToDigitalSignature()
        is AccountsHomeViewModel.Event.ReturnToHome -> goToReception(event.pdfIntent)
        AccountsHomeViewModel.Event.HideImportant -> hideImportant()
        is AccountsHomeViewModel.Event.ShowFilteredAccount -> {
            handleFilteredAccountLiveData(
                account = event.account,
                datesFiltered = event.datesFiltered
            )
        }
        is AccountsHomeViewModel.Event.Error -> setError(event.messageError)
        is AccountsHomeViewModel.Event.LaunchLoggedFlow -> launchLoggedFlow(event.callBack, event.eurInvestment)
        is AccountsHomeViewModel.Event.LaunchDetailFlow -> launchAssetDetailFlow(event.eurDetails)

    }
}
