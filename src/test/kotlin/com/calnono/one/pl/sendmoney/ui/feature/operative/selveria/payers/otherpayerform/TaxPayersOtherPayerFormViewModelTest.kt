package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import app.sendmoney.selveria.IdTypeOption
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The other-payer form: save is enabled only with a name, a number and an id type; picking another id type
 * clears the number, and a payer not on the list prefills the form.
 */
class TaxPayersOtherPayerFormViewModelTest {

    @Test
    fun saveNeedsNameNumberAndTypeAndAnotherTypeClearsTheNumber() {
        val vm = TaxPayersOtherPayerFormViewModel()
        vm.onIdTypeSelected(TaxPayerModel.IdType.PASSPORT)
        vm.onNameChanged("ACME")
        assertFalse(vm.state.value.saveButtonEnabled)
        vm.onNumberChanged("AB123")
        assertTrue(vm.state.value.saveButtonEnabled)
        vm.onIdTypeSelected(TaxPayerModel.IdType.OTHER)
        assertEquals("", vm.state.value.idNumber)
        assertFalse(vm.state.value.saveButtonEnabled)
    }

    @Test
    fun aPayerNotOnTheListPrefillsTheForm() {
        val vm = TaxPayersOtherPayerFormViewModel()
        val payer = TaxPayerModel("ACME", null, null, TaxPayerModel.IdType.PASSPORT, "AB123")
        vm.selectPayer(listOf(payer), payer)
        assertEquals("", vm.state.value.payerName)
        vm.selectPayer(emptyList(), payer)
        assertEquals(IdTypeOption.Passport, vm.state.value.selectedFormIdType)
        assertEquals("AB123", vm.state.value.idNumber)
        assertTrue(vm.state.value.saveButtonEnabled)
    }
}
