/*
 * Turns home-screen navigation values and SCA error states into fragment actions, and builds
 * transaction exports as Excel workbooks and PDFs, plus a Compose helper that tells whether a list
 * item has reached the top. The PDF path fills a TransactionPdfBuilder through a Ref holder, hands
 * it to pdfGenerator, and ends in handlePdfUrl or onPdfFailure. The Excel path builds and saves
 * the workbook on the IO dispatcher, then switches to Main to open the file. Both success
 * callbacks and the failure handler hide the loading indicator.
 */
package com.calnono.one.accounts.ui.feature.home.compose.view.filters.extension

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.sca.AccountScaStateModel
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.error.model.AccountsTransferErrorType
import app.common.view.IbanFormatter
import app.common.view.getDrawableCompat
import app.common.view.toComposeAmountText
import app.datetime.formatCalendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statements.pdf.TransactionPdfBuilder
import app.permissions2.PermissionRequest2
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.report.pdf.buildTransactionsTable
import app.activity.result.DrawableIds

/**
 * The when is a statement, so any navigation value not listed here does nothing.
 */
fun AccountsHomeComposeFragment.handleNavigation(navigation: InternalNavigation) {
    when (navigation) {
        AccountNavigation.ACCOUNT_TRANSACTIONS_SEARCH -> navigator.goTo(navigation)
        AccountNavigation.ACCOUNT_FILTER -> productsRouter.showAccountFilter()
        AccountNavigation.ACCOUNT_EXCEL_EXTRACT -> showFilterDialog()
        AccountNavigation.ACCOUNT_PDF_EXTRACT -> {
            // The PDF event is tracked before the view model is asked for the PDF data.
            tracker.trackEvent(AccountsTrackerTag.Account.Event.OPEN_PDF)
            homeViewModel.getAccountTransactionsPDF()
        }
        AccountNavigation.ACCOUNTS_INTERN_NEXT_SETTLEMENT -> {
            homeViewModel.onPendingSettlementsClicked()
        }
    }
}

private fun AccountsHomeComposeFragment.showFilterDialog() {
    // The Excel export starts only when the storage permission result is granted; a denial does
    // nothing.
    val permission = PermissionRequest2(
        permissionType = Permission.StoragePermission.instance,
        onSelectedPermissionUpdated = { permissionResult ->
            if (permissionResult.isGranted) homeViewModel.getAccountTransactionsExcel()
        }
    )
    // canonicalName is null for local or anonymous classes, so the binary name is the fallback
    // key.
    store.put(PermissionRequest2::class.java.canonicalName
        ?: PermissionRequest2::class.java.name, permission)
    showPermissionManagerFragment()
}

/**
 * Only REQUEST_OTP and TEMPORARY_LOCK go to the container view model; every other error goes to
 * homeDelegate, and requireParentFragment throws if this fragment has no parent.
 */
fun AccountsHomeComposeFragment.handleScaState(scaState: AccountsTransferErrorType) {
    when (scaState) {
        AccountScaStateModel.REQUEST_OTP -> containerViewModel.showOtpRequest()
        AccountScaStateModel.TEMPORARY_LOCK -> containerViewModel.showTemporaryLock()
        else -> homeDelegate.handleAccountError(scaState, requireParentFragment())
    }
}

// True once the item at [index] has reached or scrolled past the top of the list.
@Composable
fun LazyListState.isOnTop(index: Int): Boolean {
    // The offset is 0 when the item at index is not among the visible items. For index 3 with
    // first visible item 5, the offset is 0 and 5 >= 3, so the result is true; if item 3 is
    // visible at offset 40, the result is false.
    val offset by remember {
        derivedStateOf {
            layoutInfo.visibleItemsInfo
                .find { it.index == index }?.offset ?: 0
        }
    }

    // Deriving the Boolean separately means readers recompose only when it flips, not on every
    // scroll pixel.
    val isOnTop by remember {
        derivedStateOf {
            offset <= 0 && firstVisibleItemIndex >= index
        }
    }
    return isOnTop
}

fun AccountsHomeComposeFragment.loadExcelTemplate(
    event: AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.ExcelData
) {
    // Workbook creation and saving are file work, so they run on IO; opening the file and the
    // loading UI need Main.
    lifecycleScope.launch(Dispatchers.IO) {
        val workbook = productFormatter.createWorkbook("TransactionExcelFile") { sheet ->
            buildTransactionsTable(
                excelSheetBuilder = sheet,
                accountTransactionpdfModel = event.accountTransactionPdfModel,
                img = getDrawableCompat(DrawableIds.reportLogo),
                stringLoader = stringLoader,
                timeManager = timeManager,
                accountHomeActions = withFallback(homeActions)
            )
        }

        // saveWorkbook can return null; in that case nothing is opened or tracked, but loading is
        // still hidden.
        val excelFile = productFormatter.saveWorkbook(workbook)
        withContext(Dispatchers.Main) {
            excelFile?.let {
                contentProvider.openFile(excelFile)
                tracker.setEventLabel(excelFile.name)
                tracker.trackEvent(AccountsTrackerTag.Account.Event.DOWNLOAD_EXCEL)
            }
            showLoading(false)
        }
    }
}


fun AccountsHomeComposeFragment.loadPdfTemplate(
    event: AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.PdfData
) {

    // The holder's element stays null until populatePdfRequest assigns the finished builder.
    val builder = Ref.ObjectRef<TransactionPdfBuilder>()

    populatePdfRequest(
        pdfBuilder = builder,
        fragment = this,
        chosenFilter = Ref.ObjectRef<AccountTransactionFilterModel>(),
        event = event
    )

    builder.element?.let { request ->
        request.buildDisclaimer()

        val generator = pdfGenerator
        // Generation is attempted only when the generator reports support.
        if (generator.isSupported()) {
            generator.generate(
                context = requireContext(),
                request = request,
                onSuccess = { handlePdfUrl(builder, request.buildDisclaimer().toString()) },
                onError = this::onPdfFailure
            )
        }
    } ?: run {
        // This runs only when no builder was assigned.
        showLoading(false)
    }
}

private fun populatePdfRequest(
    pdfBuilder: Ref.ObjectRef<TransactionPdfBuilder>,
    fragment: AccountsHomeComposeFragment,
    chosenFilter: Ref.ObjectRef<AccountTransactionFilterModel>,
    event: AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.PdfData
) {
    val request = TransactionPdfBuilder(
        stringLoader = fragment.stringLoader,
        timeManager = fragment.timeManager,
        accountHomeActions = fragment.withFallback(fragment.homeActions),
        pagination = fragment.pagination
    )
    val data = event.accountTransactionPdfModel
    // from and to are formatted as DD_MMM_YYYY only when chosenFilter holds a filter; otherwise
    // both are passed as null.
    request.setDateRange(
        from = chosenFilter.element?.let {
            formatCalendar(
                fragment.timeManager,
                it.dateFilter.from,
                TimeManager.TimeFormat.DD_MMM_YYYY,
                fragment.stringLoader
            )
        },
        to = chosenFilter.element?.let {
            formatCalendar(
                fragment.timeManager,
                it.dateFilter.to,
                TimeManager.TimeFormat.DD_MMM_YYYY,
                fragment.stringLoader
            )
        }
    )
    request.setTransactions(data.accountTransactions)
    // The IBAN is grouped by four before formatIban is applied. balance is nullable, so the amount
    // text can be null.
    request.setAccountInfo(
        data.holder.toAliasCamelCase().toString(),
        fragment.withFallback(fragment.homeActions)
            .formatIban(IbanFormatter.groupByFour(data.accountModel.iban)),
        data.accountModel.balance?.toComposeAmountText(
            format = true
        )
    )
    // The builder is published last, so the caller only ever sees a fully populated request.
    pdfBuilder.element = request
}

/**
 * The event label uses the url argument, while the route receives the disclaimer text taken from
 * the builder.
 */
private fun AccountsHomeComposeFragment.handlePdfUrl(pdfRequest: Ref.ObjectRef<TransactionPdfBuilder>, url: String) {
    tracker.setEventLabel(url)
    tracker.trackEvent(AccountsTrackerTag.Account.Event.OPEN_PDF)
    showLoading(false)
    productsRouter.showTransactionsPdf(
        url = pdfRequest.element?.buildDisclaimer().toString()
    )
}

/**
 * This is passed as the generator's onError, so failures both stop loading and show the generic
 * error.
 */
fun AccountsHomeComposeFragment.onPdfFailure() {
    showLoading(false)
    errorHandler.showGenericError(this)
}
