/*
 * Checks that TransferPrefixBottomSheetViewModel lists every phone model of its PhoneModelState
 * and preselects the current model's country code. It also checks that selectPrefix moves the
 * selection, and that the selection is an empty string when the state has no current model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.TransferPhoneCountryModel
import ui.state.PhoneModelState

class TransferPrefixBottomSheetViewModelTest {

    private val spain = TransferPhoneCountryModel("+34", "ES", 9, "Spain")
    private val poland = TransferPhoneCountryModel("+48", "PL", 9, "Poland")

    @Test
    fun listsThePhoneModelsAndSelectsByCountryCode() {
        val viewModel = TransferPrefixBottomSheetViewModel(object : PhoneModelState {
            override val model = spain
            override val models = listOf(spain, poland)
        })
        assertEquals(listOf(spain, poland), viewModel.state.value.prefixes)
        // The preselection is the country code of the current model, "ES", not its dial prefix.
        assertEquals("ES", viewModel.state.value.countrySelected)

        viewModel.selectPrefix(poland)
        assertEquals("PL", viewModel.state.value.countrySelected)
    }

    @Test
    fun noCurrentModelPreselectsNothing() {
        // No members are overridden, so the view model sees the interface's defaults for model and
        // models.
        val viewModel = TransferPrefixBottomSheetViewModel(object : PhoneModelState {})
        assertEquals("", viewModel.state.value.countrySelected)
    }
}
