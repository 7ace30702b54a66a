/*
 * Builds and shows a verification bottom sheet for an SCA error in a fragment's child fragment
 * manager, and routes the sheet's click events back to caller callbacks. showVerificationSheet
 * resolves the description and primary button text through private helpers. Both helpers put
 * appendWarningText into a localized template as a telephone replacement. The finished model goes
 * to the sheet under the tag "verification". dispatchVerificationState is called separately for
 * each sheet event, and the caller passes in the error again.
 */
package app.verification

import accessibility.toAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sca.errors2.ScaErrorInfo
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.strings.StringReplacement

/**
 * A launcher for the verification bottom sheet and its associated interactions.
 */
interface VerificationSheetLauncher {

    /**
     * Showcase an informative sheet for the user with a error.
     */
    fun showVerificationSheet(
        fragment: Fragment,
        error: ScaErrorInfo,
        description: CharSequence?,
        appendWarningText: String?,
        localizedStrings: LocalizedStrings
    ) {
        // Errors without a title show the alternative number text instead of their own description
        val warningDescription = if (error is ScaErrorInfo.ErrorNoTitle && appendWarningText != null) {
            getDescriptionText(localizedStrings = localizedStrings, appendWarningText = appendWarningText)
        } else {
            // Null here lets the elvis chain below fall through to the caller's description or the
            // error's own.
            null
        }
        // The description is chosen in this order: warningDescription, then the localized
        // description argument, then error.description. For example, an ErrorNoTitle with
        // appendWarningText set ignores the description argument entirely.
        VerificationSheet().showVerificationSheet(
                fragment.childFragmentManager,
                VerificationModel(
                        icon = error.icon?.let {
                            // The icon is optional; a null error.icon gives no image, while the
                            // width and height stay at 64dp.
                            FlameImage.Resource(it)
                        },
                        iconWidth = Dp(64f),
                        iconHeight = Dp(64f),
                        title = localizedStrings.getString(error.title).toString(),
                        description = (warningDescription
                            ?: localizedStrings.localize(description)
                            ?: localizedStrings.getString(error.description)).toAnnotatedString(),
                        buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                            buttonPrimary = VerificationModel.ButtonInfo(
                                getPrimaryButtonText(localizedStrings = localizedStrings, appendWarningText = appendWarningText, verificationError = error).toString()
                            ),
                            buttonSecondary = error.whiteButtonText?.let {
                                // A secondary button is added only when the error defines
                                // whiteButtonText; otherwise buttonSecondary is null.
                                VerificationModel.ButtonInfo(
                                    localizedStrings.getString(it).toString()
                                )
                            }
                        ),
                        fontScaling = true
                    ),
                BottomSheetConfig(
                        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                            contentDescription = fragment.getString(ResourceIds2.accessibility_sca_bottom_sheet_spoken)
                        )
                    ),
                "verification"
            )
    }

    /**
     * This is only reached with a non-null appendWarningText, and an empty string is still
     * formatted into the template, unlike in the button helper.
     */
    private fun getDescriptionText(
        localizedStrings: LocalizedStrings,
        appendWarningText: String) : CharSequence {
        return localizedStrings.formatString(
            ResourceIds2.verification_next_number_text,
            StringReplacement.forTelephone().withText(appendWarningText)
        )
    }

    private fun getPrimaryButtonText(
        localizedStrings: LocalizedStrings,
        appendWarningText: String?,
        verificationError: ScaErrorInfo) : CharSequence {
        // The alternative-number text is used only for ErrorBlocked with a non-empty number. For
        // example, ErrorBlocked with "" or null falls back to redButtonText, like every other
        // error.
        return if (verificationError == ScaErrorInfo.ErrorBlocked && appendWarningText != null && appendWarningText.isNotEmpty()) {
            localizedStrings.formatString(
                ResourceIds2.verification_blocked_alternative_number_text,
                StringReplacement.forTelephone().withText(appendWarningText)
            )
        } else {
            localizedStrings.getString(verificationError.redButtonText)
        }
    }

    /**
     * Maps a sheet event to the matching callback, passing the error through; a null callback
     * makes that click do nothing.
     */
    fun dispatchVerificationState(
        event: VerificationSheetViewModel.VerificationSheetEvent,
        verificationError: ScaErrorInfo,
        onPrimaryClick: ((ScaErrorInfo) -> Unit)?,
        onSecondaryClick: ((ScaErrorInfo) -> Unit)?,

        ) {
        // Events other than these two click types invoke no callback.
        when (event) {
            is VerificationSheetViewModel.VerificationSheetEvent.PrimaryClickEvent -> onPrimaryClick?.invoke(
                verificationError
            )
            is VerificationSheetViewModel.VerificationSheetEvent.SecondaryClickEvent -> onSecondaryClick?.invoke(
                verificationError
            )
        }
    }
}
