/*
 * Turns the use case's dialog data into the ordered list of options the error dialog shows, and
 * keeps the web URL and phone number so the fragment can act on a click. For each emission, a
 * pending-logout flag produces null; otherwise the four stored fields are updated and the list is
 * rebuilt from them. The flow becomes LiveData using viewModelScope's coroutine context.
 */
package com.calnono.one.error.ui.feature.dialog.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calnono.one.error.ui.feature.dialog.domain.GetErrorDialogDataUseCase
import com.calnono.one.error.ui.feature.dialog.view.adapter.ErrorOptionType
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import app.activity.result.DrawableIds
import app.error.dialog.ErrorDialogItem
import errorresources.ErrorDrawables
import kotlinx.coroutines.flow.transform
import localization.ResourceIds
import injection.config.AppScope
import app.strings.LocalizedText

/**
 * Anvil contributes this class into the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ErrorDialogViewModel(
    private val useCase: GetErrorDialogDataUseCase
) : ViewModel() {

    /**
     * Empty until the first non-dismiss emission; while it is empty, the web option is left out.
     */
    var webUrl: String = ""
        private set
    var phoneNumber: String = ""
        private set
    /**
     * Set from the use case data; the PG and ATM options are only added when these are true.
     */
    private var pgEnabled: Boolean = false
    private var atmEnabled: Boolean = false

    /**
     * Each call returns a new LiveData built on a fresh prepare(Unit) call, so repeated calls
     * start separate collections that all write the same fields.
     */
    fun getErrorOptionsList(): LiveData<List<ErrorDialogItem>?> =
        useCase.prepare(Unit).transform {
            if (it.dismissPendingLogout) {
                emit(null)
            } else {
                // The fields are written before buildOptions runs, because it reads them rather
                // than the emitted object.
                webUrl = it.santanderUrl
                atmEnabled = it.allowATM
                pgEnabled = it.allowPG
                phoneNumber = it.supportPhoneNumber

                emit(buildOptions())
            }
        }.asLiveData(viewModelScope.coroutineContext)

    /**
     * The order is fixed as web, phone, ATM, PG, each included only when its condition holds. For
     * example, with a URL set, an empty phone number, ATM true and PG false, the result is [WEB,
     * ATM], and if nothing qualifies the list is empty.
     */
    private fun buildOptions(): List<ErrorDialogItem> {
        val webOption = if (webUrl.isNotEmpty()) {
            ErrorDialogItem(
                errorOptionType = ErrorOptionType.WEB,
                optionIcon = ErrorDrawables.ic_globe_small_outline,
                title = LocalizedText(ResourceIds.error_dialog_action_web_title),
                description = LocalizedText(ResourceIds.error_dialog_action_web_subtitle)
            )
        } else {
            null
        }

        // The number is also inserted into the subtitle through the telephone string replacement.
        val phoneOption = if (phoneNumber.isNotEmpty()) {
            ErrorDialogItem(
                errorOptionType = ErrorOptionType.PHONE,
                optionIcon = ErrorDrawables.ic_phone,
                title = LocalizedText(ResourceIds.error_dialog_action_phone_title),
                description = LocalizedText(
                    ResourceIds.error_dialog_action_phone_subtitle,
                    StringReplacement.forTelephone().withText(phoneNumber)
                )
            )
        } else {
            null
        }

        val atmOption = if (atmEnabled) {
            ErrorDialogItem(
                errorOptionType = ErrorOptionType.ATM,
                optionIcon = ErrorDrawables.ic_map_navigation,
                title = LocalizedText(ResourceIds.error_dialog_action_atm_title),
                description = LocalizedText(ResourceIds.error_dialog_action_atm_subtitle)
            )
        } else {
            null
        }

        // The PG option has no subtitle and uses a drawable from a different resource set than the
        // other three options.
        val pgOption = if (pgEnabled) {
            ErrorDialogItem(
                errorOptionType = ErrorOptionType.PG,
                optionIcon = DrawableIds.ic_global_position,
                title = LocalizedText(ResourceIds.error_dialog_action_pg_title),
                description = null
            )
        } else {
            null
        }
        return ArrayList<ErrorDialogItem>().apply {
            webOption?.let { add(it) }
            phoneOption?.let { add(it) }
            atmOption?.let { add(it) }
            pgOption?.let { add(it) }
        }
    }
}
