/*
 * Holds one nullable PackageErrorMessage for a dialog and exposes its parts through getters;
 * setErrorMessage replaces it, and passing null clears it. The getters that return non-null values
 * fall back to SharedStrings.defaultText when no message is stored. The icon, action and
 * description getters return null instead. The class is contributed to the app-scope ViewModel
 * multibinding.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import shared.SharedStrings

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class ErrorMessageViewModel : ViewModel() {

    private var errorMessage: PackageErrorMessage? = null

    /**
     * Reads the message field, not title. Both a null field and a missing message fall back to
     * defaultText wrapped in a PackageStringRes.
     */
    fun getTitleRes(): PackageStringRes {
        return errorMessage?.message ?: PackageStringRes(SharedStrings.defaultText)
    }

    fun getIconRes(): PackageIconRes? {
        return errorMessage?.icon
    }

    /**
     * Returns the negative button text. Likewise, getPrimaryAction reads the negative event, and
     * the secondary getters read the positive text and event.
     */
    fun getMessageRes(): Int {
        return errorMessage?.negativeBtnText ?: SharedStrings.defaultText
    }

    fun getPrimaryAction(): PackageEvent? {
        return errorMessage?.negativePackageEventType
    }

    fun getSecondaryAction(): PackageEvent? {
        return errorMessage?.positivePackageEventType
    }

    fun getSecondaryActionRes(): Int {
        return errorMessage?.positiveBtnText ?: SharedStrings.defaultText
    }

    fun getDescriptionRes(): PackageStringRes? {
        return errorMessage?.title
    }

    fun setErrorMessage(errorMessage: PackageErrorMessage?) {
        this.errorMessage = errorMessage
    }
}
