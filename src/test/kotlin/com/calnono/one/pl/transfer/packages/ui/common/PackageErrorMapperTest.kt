package com.calnono.one.pl.transfer.packages.ui.common

import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorWithTypeModel
import resources.R

class PackageErrorMapperTest {

    private fun title(http: String, context: PackageErrorTypeModel, code2: Int) =
        PackageErrorMapper().toErrorMessage(PackageErrorWithTypeModel(context, 11, code2, http)).title?.stringRes

    @Test
    fun `a bank-side package error is told by the operation and its codes`() {
        assertEquals(R.string.packages_dialog_confirm_title, title("510", PackageErrorTypeModel.CONFIRM_PACKAGE, 79))
        assertEquals(R.string.packages_dialog_error_sign_single_transaction_title, title("510", PackageErrorTypeModel.SIGN_PACKAGE, 157))
        assertEquals(R.string.packages_dialog_error_delete_title, title("510", PackageErrorTypeModel.DELETE_PACKAGE, 120))
    }

    @Test
    fun `other HTTP codes ignore the operation`() {
        assertEquals(R.string.packages_dialog_unauthorized_title, title("401", PackageErrorTypeModel.CONFIRM_PACKAGE, 79))
        assertEquals(R.string.packages_dialog_error_title, title("500", PackageErrorTypeModel.CONFIRM_PACKAGE, 79))
    }
}
