/*
 * Builds and shows a verification bottom sheet for a mobile authorization outcome that the user
 * cannot dismiss without pressing a button. A caller that implements MobileAuthSheetHost supplies
 * a string loader and then calls MobileAuthBottomSheetLauncher.show with a fragment and a sheet
 * type. show picks the icon, text ids and buttons for that type and resolves the text through the
 * fragment. It then wraps the result in a VerificationModel and passes it to showVerificationSheet
 * on the fragment's child fragment manager.
 */
package com.calnono.one.pl.mobileauth.ui.feature

import accessibility.plainToAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ui.bottomsheet.BottomSheetModel
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.mobileauth.ui.feature.model.MobileAuthBottomSheetType
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.bottomsheet2.BottomSheetConfig
import app.ui.wrapper.FlameImage

interface MobileAuthSheetHost {

    /**
     * Read only by show, which passes it to withStringLoaderTitle on the sheet configuration.
     */
    val stringLoader: LocalizedStrings

    object MobileAuthBottomSheetLauncher {
        /**
         * Maps a sheet type to resource ids. TIME_EXPIRED, AUTH_ERROR and AUTH_SUCCESS each get
         * fixed content with one button, and every other value falls to the invalid PIN content,
         * the only case that also sets a negative button.
         */
        private fun createSheetConfig(
            host: MobileAuthSheetHost,
            type: MobileAuthBottomSheetType
        ) =
            when (type) {
                MobileAuthBottomSheetType.TIME_EXPIRED ->
                    BottomSheetModel(
                        icon = IconKeys.error,
                        title = ResourceIds.pl_mobile_auth_sheet_time_expired_title,
                        message = ResourceIds.pl_mobile_auth_sheet_time_expired_message,
                        textPositiveButton = ResourceIds.pl_mobile_auth_sheet_button
                    )

                MobileAuthBottomSheetType.AUTH_ERROR ->
                    BottomSheetModel(
                        icon = IconKeys.error,
                        title = ResourceIds.pl_mobile_auth_sheet_auth_error_title,
                        message = ResourceIds.pl_mobile_auth_sheet_auth_error_message,
                        textPositiveButton = ResourceIds.pl_mobile_auth_sheet_button
                    )

                MobileAuthBottomSheetType.AUTH_SUCCESS ->
                    BottomSheetModel(
                        icon = IconKeys.success,
                        title = ResourceIds.pl_mobile_auth_sheet_auth_success_title,
                        message = ResourceIds.pl_mobile_auth_sheet_auth_success_message,
                        textPositiveButton = ResourceIds.pl_mobile_auth_sheet_button
                    )

                else ->
                    BottomSheetModel(
                        icon = IconKeys.error,
                        title = ResourceIds.pl_mobile_auth_sheet_invalid_pin_title,
                        message = ResourceIds.pl_mobile_auth_sheet_invalid_pin_message,
                        textPositiveButton = ResourceIds.pl_mobile_auth_sheet_invalid_pin_button,
                        textNegativeButton = ResourceIds.pl_mobile_auth_sheet_invalid_pin_cancel_button
                    )
            }

        fun show(
            host: MobileAuthSheetHost,
            fragment: Fragment,
            type: MobileAuthBottomSheetType
        ) {
            // Text is resolved through the fragment, so show must run while the fragment is
            // attached; Fragment.getString throws IllegalStateException otherwise.
            val sheetModel = createSheetConfig(host, type)
            val title = fragment.getString(sheetModel.title)
            val message = fragment.getString(sheetModel.message).plainToAnnotatedString()
            val icon = FlameImage.Resource(sheetModel.icon)
            val iconWidth = 64.dp
            val iconHeight = 64.dp

            // Null for every type except the invalid PIN fallback, since only that model sets
            // textNegativeButton.
            val leftButton = sheetModel.textNegativeButton?.let {
                VerificationModel.ButtonInfo(
                    text = fragment.getString(it)
                )
            }

            // Positive text exists for every type. Below, it is passed as leftButtonInfo, while
            // the optional negative button becomes rightButtonInfo, which stays null on one-button
            // sheets.
            val rightButton = VerificationModel.ButtonInfo(
                text = fragment.getString(sheetModel.textPositiveButton)
            )

            val bottomSheetModel = VerificationModel(
                icon = icon,
                iconWidth = iconWidth,
                iconHeight = iconHeight,
                title = title,
                description = message,
                buttons = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                    leftButtonInfo = rightButton,
                    rightButtonInfo = leftButton
                ),
                isClosable = false
            )
            // Together with isClosable = false above, isCancelable = false keeps the user from
            // dismissing the sheet without pressing one of its buttons.
            val sheetConfig = BottomSheetConfig(
                type = SheetStateType.Standard,
                isCancelable = false
            ).withStringLoaderTitle(host.stringLoader)

            // The tag appends the type name, so AUTH_ERROR gives
            // MobileAuthBottomSheetFragmentAUTH_ERROR and each type gets its own tag in the child
            // fragment manager.
            showVerificationSheet(
                VerificationSheet(),
                fragment.childFragmentManager,
                bottomSheetModel,
                sheetConfig,
                "MobileAuthBottomSheetFragment${type.name}"
            )
        }
    }
}
