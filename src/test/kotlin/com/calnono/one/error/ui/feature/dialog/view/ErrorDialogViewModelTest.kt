/*
 * Feeds ErrorDialogViewModel a fixed ErrorDialogDataModel through a real GetErrorDialogDataUseCase
 * and records only the option types it publishes. With an empty first field and PG disallowed, the
 * tests expect only PHONE and ATM, with the phone number kept on the view model. A pending logout
 * is expected to publish a null list.
 */
package com.calnono.one.error.ui.feature.dialog.view

import android.os.Looper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.error.ui.feature.dialog.domain.GetErrorDialogDataUseCase
import com.calnono.one.error.ui.feature.dialog.view.adapter.ErrorOptionType
import error.dialog.ErrorDialogDataModel
import error.dialog.ErrorDialogDataProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorDialogViewModelTest {

    private fun options(data: ErrorDialogDataModel): Pair<List<ErrorOptionType>?, ErrorDialogViewModel> {
        val provider = object : ErrorDialogDataProvider { override fun getDialogData() = data }
        val viewModel = ErrorDialogViewModel(GetErrorDialogDataUseCase(provider, UnconfinedIoDispatchers))
        // shown starts as an empty list and not as null, so a null result in the second test can
        // only come from the view model.
        var shown: List<ErrorOptionType>? = listOf()
        // The safe call keeps a published null as null in shown.
        viewModel.getErrorOptionsList().observeForever { items -> shown = items?.map { it.errorOptionType } }
        shadowOf(Looper.getMainLooper()).idle()
        return shown to viewModel
    }

    @Test
    fun theDialogOffersOnlyTheChannelsItHasDataFor() {
        val (shown, viewModel) = options(ErrorDialogDataModel("", "+48 61 000 00 00", allowPG = false, allowATM = true, dismissPendingLogout = false))
        assertEquals(listOf(ErrorOptionType.PHONE, ErrorOptionType.ATM), shown)
        assertEquals("+48 61 000 00 00", viewModel.phoneNumber)
    }

    @Test
    fun aPendingLogoutClosesTheDialog() {
        // Every channel is allowed here, yet the expected list is null because
        // dismissPendingLogout is true.
        assertEquals(null, options(ErrorDialogDataModel("https://bank.example", "1", true, true, dismissPendingLogout = true)).first)
    }
}
