/*
 * Gives a loan detail fragment its actions: verification bottom sheets, copying a contract with a
 * confirmation toast, and sharing a formatted contract. Implementers supply the decorator, share
 * manager, tracker and string loader. Each verification entry point picks a title/message pair of
 * string resource ids and hands it to one private sheet builder. Copying and sharing both log an
 * analytics event before their visible effect.
 */
package com.calnono.one.loans.ui.feature.home

import analytics2.AnalyticsTracker
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import android.view.View
import app.bottomsheet2.BottomSheetConfig
import app.common.view.copyToClipboard
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.StoreHolder
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import loan.detail.decorator.LoanCarouselDecorator
import app.home.items.LoanItem
import accessibility.toAnnotatedString
import share.ShareableManager

interface LoanDetailActions : StoreHolder {
    val viewModel: LoanCarouselDecorator
    val coordinator: ShareableManager
    val tracker: AnalyticsTracker
    val stringLoader: LocalizedStrings

    /**
     * Does nothing by default; implementers may override it to react to a loan.
     */
    fun Fragment.check(loan: LoanItem) = Unit

    fun Fragment.showFirstVerification() {
        // The value is destructured into two Int resource ids; when padding is null the method
        // returns and no sheet is shown, and the next two variants behave the same way.
        val (title, message) = viewModel.padding ?: return
        openVerificationSheet(title, message)
    }

    fun Fragment.showSecondVerification() {
        val (title, message) = viewModel.boundsRange ?: return
        openVerificationSheet(title, message)
    }

    fun Fragment.showThirdVerification() {
        val (title, message) = viewModel.sizeRange ?: return
        openVerificationSheet(title, message)
    }

    fun Fragment.showDefaultVerification() {
        // Unlike the other variants this one has no early return and always pairs titleRes with
        // spacing.
        val (title, message) = viewModel.titleRes to viewModel.spacing
        openVerificationSheet(title, message)
    }

    private fun Fragment.openVerificationSheet(title: Int, message: Int) {
        // The title is flattened to a plain String, while the message goes through
        // toAnnotatedString for the sheet's description.
        val titleTranslated = stringLoader.getString(title).toString()
        val verifierSheet = VerificationSheet()

        // Attached through childFragmentManager, so the sheet belongs to this fragment; it opens
        // in the High state, not full screen, with a localized close description.
        verifierSheet.showVerificationSheet(
            childFragmentManager,
            verificationModel = VerificationModel(
                description = stringLoader.getString(message).toAnnotatedString(),
                title = titleTranslated,
                fontScaling = true
            ),
            sheetConfig = BottomSheetConfig(
                type = SheetStateType.High,
                contentDescription =
                    BottomSheetConfig.BottomSheetContentDescription(
                        closeContentDescription =
                            stringLoader.getString(ResourceIds2.close_content_description)
                                .toString()
                    ),
                fullScreen = false
            )
        )
    }

    fun Fragment.onCopyContract(view: View, text: String) {
        // The text is copied as given, with no formatting; tracking and the toast follow only
        // after the clipboard write.
        requireContext().copyToClipboard(text)

        tracker.trackEvent(
            LoanTrackerTag.LoanDetail.LOAN_DETAIL.screenName,
            LoanTrackerTag.LoanDetail.Event.COPY_CONTRACT.eventName
        )

        // The toast appears at the bottom with a 32 dp copy icon, and the contract_copied string
        // serves as both its accessibility description and its visible label.
        FlameToastManager.show(
            this,
            customToastAccessibilityId = ToastAccessibilityBuilder().apply {
                setCloseIconContentDescription(
                    stringLoader.getString(ResourceIds2.close_content_description)
                        .toString()
                )
                setToastContentDescription(stringLoader.getString(ResourceIds2.contract_copied).toString())
                setFontScaling(true)
            }.build(),
            toastData = ToastDataBuilder().apply {
                setViewPosition(FlameToastViewPosition.Bottom)
                setToastIcon(
                    ToastIconBuilder().apply {
                        setIcon(
                            FlameImage.fromResource(
                                DrawableIds.copy_toast_icon
                            )
                        )
                        setIconSize(32.dp)
                    }.build()
                )
                setLabel(stringLoader.getString(ResourceIds2.contract_copied).toAnnotatedString())
            }.build(),
            toastInteractionData = ToastInteractionBuilder().build()
        )
    }

    fun Fragment.copyLoanContract(contract: String) {
        // Logged under the loans screen tag, whereas onCopyContract uses the loan detail tag; the
        // decorator formats the contract before the share manager receives it.
        tracker.trackEvent(
            LoanTrackerTag.Loan.LOANS.screenName,
            LoanTrackerTag.Loan.Event.COPY_CONTRACT.eventName
        )
        coordinator.share(viewModel.formatAccountNumber(contract))
    }
}
