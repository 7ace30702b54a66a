/*
 * Builds a verification bottom sheet from an onboarding step, shows it, and can route its button
 * clicks to callbacks. The extension method resolves the step's text through the supplied string
 * source and maps it into a VerificationModel. It shows the sheet on the fragment's child fragment
 * manager under the step's tag. If either click handler is given, it then collects the shared view
 * model's events while the sheet's lifecycle allows.
 */
package com.calnono.one.onboarding.ui.delegate

import accessibility.toAnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.onboarding.ui.feature.OnboardingStepInfo
import kotlinx.coroutines.launch

/**
 * Implementers supply the view model whose events are observed and the string source used for
 * every label on the sheet.
 */
interface OnboardingBottomSheetDelegate {
    val viewModel: VerificationSheetViewModel
    val resources: LocalizedStrings

    fun Fragment.showVerificationSheet(
        onboardingBottomSheet: OnboardingStepInfo,
        primaryEvent: ((VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) -> Unit)? = null,
        secondaryEvent: ((VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) -> Unit)? = null,
    ) {
        // Buttons exist only when the step has content; otherwise the model gets null buttons. The
        // secondary button is left out when its text is null, and each button reuses its title as
        // its content description.
        val buttonsInfo = onboardingBottomSheet.content?.let {
            VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = resources.getString(it.primaryButtonText).toString(),
                    contentDescription = resources.getString(it.primaryButtonText).toString()
                ),
                buttonSecondary = it.secondaryButtonText?.let { label ->
                    VerificationModel.ButtonInfo(
                        title = resources.getString(label).toString(),
                        contentDescription = resources.getString(label).toString()
                    )
                },
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        }
        // The returned sheet is kept so that event collection below can be tied to its lifecycle.
        val verificationSheet = VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            model = VerificationModel(
                icon = onboardingBottomSheet.icon?.let { icon -> FlameImage.Resource(icon.toInt()) },
                title = onboardingBottomSheet.title?.let {
                    // A lookup that returns null leaves the sheet without a title.
                    resources.getString(it)?.toString()
                },
                description = resources.getString(onboardingBottomSheet.description)
                    .toAnnotatedString(),
                subtitle = onboardingBottomSheet.subtitle?.let { subtitle ->
                    resources.getString(subtitle)?.toAnnotatedString()
                },
                buttons = buttonsInfo
            ),
            configuration = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = "",
                    closeContentDescription = resources.getString(ResourceIds2.closeSheetDescription)
                        .toString()
                )
            ),
            tag = onboardingBottomSheet.tag
        )

        // Sheet click events are only observed when a handler was supplied
        if (primaryEvent != null || secondaryEvent != null) {
            // Launching in the sheet's own scope cancels collection when the sheet is destroyed.
            // flowWithLifecycle also pauses it while the sheet is below STARTED. An event whose
            // handler is null is ignored.
            verificationSheet.lifecycleScope.launch {
                viewModel.events
                    .flowWithLifecycle(verificationSheet.lifecycle)
                    .collect { event ->
                        when (event) {
                            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent ->
                                primaryEvent?.invoke(event)

                            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent ->
                                secondaryEvent?.invoke(event)
                        }
                    }
            }
        }
    }
}
