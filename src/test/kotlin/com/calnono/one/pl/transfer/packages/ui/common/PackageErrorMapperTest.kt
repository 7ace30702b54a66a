/*
 * Tests how the error mapper turns a typed package error into dialog texts, comparing string
 * resource ids.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorWithTypeModel
import resources.R

class PackageErrorMapperTest {

    private val mapper = PackageErrorMapperFactory.get()

    /**
     * Returns only the title's string resource, or null when the message has no title.
     */
    private fun titleOf(context: PackageErrorTypeModel, code1: Int, code2: Int, http: String?): Int? =
        mapper.toErrorMessage(PackageErrorWithTypeModel(context, code1, code2, http)).title?.stringRes

    @Test
    fun unauthorizedHttpCodeGivesTheUnauthorizedDialogWhateverTheContext() {
        // These codes give the confirm dialog under http 510. Here http 401 gives the unauthorized
        // title, message and button instead.
        val message = mapper.toErrorMessage(PackageErrorWithTypeModel(PackageErrorTypeModel.CONFIRM_PACKAGE, 11, 79, "401"))

        assertEquals(R.string.packages_dialog_unauthorized_title, message.title?.stringRes)
        assertEquals(R.string.packages_dialog_unauthorized_error, message.message?.stringRes)
        assertEquals(R.string.packages_dialog_negativeBtnText, message.negativeBtnText)
    }

    @Test
    fun onlyHttp510ReadsTheContextAndTheErrorCodes() {
        // Under http 510 with first code 11, the second code and the context pick the dialog: 79
        // with CONFIRM_PACKAGE, 157 with CLOSE_PACKAGE and 124 with DELETE_PACKAGE. The last of
        // these gives the unauthorized title.
        assertEquals(R.string.packages_dialog_confirm_title, titleOf(PackageErrorTypeModel.CONFIRM_PACKAGE, 11, 79, "510"))
        assertEquals(R.string.packages_dialog_error_delete_title, titleOf(PackageErrorTypeModel.CLOSE_PACKAGE, 11, 157, "510"))
        assertEquals(R.string.packages_dialog_unauthorized_title, titleOf(PackageErrorTypeModel.DELETE_PACKAGE, 11, 124, "510"))
        // another first code, another http code or none at all: the generic dialog
        assertEquals(R.string.packages_dialog_error_title, titleOf(PackageErrorTypeModel.CLOSE_PACKAGE, 12, 157, "510"))
        assertEquals(R.string.packages_dialog_error_title, titleOf(PackageErrorTypeModel.CONFIRM_PACKAGE, 11, 79, "500"))
        assertEquals(R.string.packages_dialog_error_title, titleOf(PackageErrorTypeModel.CONFIRM_PACKAGE, 11, 79, null))
    }
}
