/*
 * Shows the kids onboarding bottom sheets: a text-field modal for editing an alias, and a
 * verification sheet built from an OnboardingBottomSheet whose button clicks are passed to
 * optional callbacks. Implementers supply the strings, the DisplayNameSource whose priority
 * resource holds the allowed characters, the FeatureConfig whose maxRetries caps the input length,
 * and the view model whose events are observed. In the text modal, one local variable is shared by
 * the change handler and the button action, so confirming reports what was last typed. Sheet
 * events are collected only while the shown sheet's lifecycle allows it.
 */
package com.calnono.one.kids.onboarding.ui.delegate

import app.common.view.toAccessibilityString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.kids.onboarding.ui.feature.OnboardingBottomSheet
import com.calnono.one.strings.StringReplacement
import config.feature.FeatureConfig
import app.user.displayname.DisplayNameSource
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import text.toAnnotatedString
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction
import tracking.AliasAlert
import inputvalidation.CurrencyModel2
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.RegexFilterInputHandler
import inputvalidation.ValidationInputHandler

/**
 * Both sheet helpers are default methods, so an implementer only provides the four properties and
 * resolveAlias.
 */
interface KidsOnboardingBottomSheetDelegate {
    /**
     * Only its priority value is read, as a string resource id whose text becomes the set of
     * characters the alias may contain.
     */
    val regexConfig: DisplayNameSource
    val resources: LocalizedStrings
    /**
     * Its maxRetries value is used as the maximum alias length, both in the counter text and in
     * ExceededLengthInputHandler, so the two always show the same limit.
     */
    val inputLimits: FeatureConfig
    /**
     * Its events flow is the source of the primary and secondary clicks routed in
     * showVerificationSheet.
     */
    val verificationViewModel: VerificationSheetViewModel

    /**
     * Called once, with the initial text, to fill subjectIndicationCounter; later edits do not
     * call it again.
     */
    infix fun resolveAlias(alias: String): String

    /**
     * Builds a regex that accepts a single character from the configured allowed set.
     */
    private fun buildRegex(): Regex {
        // The resource text is inserted raw inside a bracket class, so characters such as '-',
        // '^', ']' or '\\' keep their regex meaning: for example, "a-z0-9" becomes a range of
        // letters and digits.
        val allowedChars = resources.getString(regexConfig.priority)
        // With ^, $ and no quantifier, the pattern matches only a string of exactly one allowed
        // character: "a" matches, while "ab" and the empty string do not.
        return "^[${allowedChars}]$".toRegex()
    }

    /**
     * Formats the character counter as the current length against the maximum length.
     */
    infix fun formatCounter(text: String) =
        resources.formatString(
            ResourceIds.characterCounter,
            StringReplacement.forValue()
                .withNumber(text.length),
            StringReplacement.forValue()
                .withNumber(inputLimits.maxRetries),
        ).toString()

    /**
     * Shows a text field modal for the alias, reporting every text change
     * and the text present when the ending button is pressed.
     */
    fun showTextFieldModal(
        fragment: Fragment,
        data: CharSequence,
        onTextChanged: (String) -> Unit,
        onConfirmed: (String) -> Unit,
    ) {
        // Starts as the incoming data and is overwritten on every change. The button lambda reads
        // it when pressed, so onConfirmed gets the latest text, not the initial data.
        var actualText = data.toString()

        // A new modal is created on each call, so calling twice shows two separate modals.
        val modal = FlameTextFieldModal()

        // Shown in the fragment's child fragment manager, so it belongs to that fragment. The
        // change handler returns the value it received unchanged after recording it. The input
        // handlers are listed as character filter, then validation, then length limit. Decoration
        // marks the field as sensitive, turns the counter on and starts the button disabled. A new
        // AliasAlert supplies the flow identifier each time.
        modal.showModal(
            fragmentManager = fragment.childFragmentManager,
            data =
                TextFieldModalData(
                    title = fragment.getString(ResourceIds.textFieldModalTitle).toAccessibilityString(),
                    description =
                        fragment.getString(ResourceIds.textFieldModalDescription)
                            .toAccessibilityString(),
                    textFieldLabel = fragment.getString(ResourceIds.textFieldLabel),
                    pelmeTorTitle = fragment.getString(ResourceIds.textFieldModalButton),
                    textFieldValue = TextFieldValue(actualText),
                ),
            accessibility =
                TextFieldModalAccessibility(
                    true,
                    true,
                    firstTextFieldAccessibilityMessage =
                        fragment.getString(ResourceIds.textFieldAccessibilityMessage),
                    endCounterAccessibility =
                        fragment.getString(ResourceIds.counterAccessibilityMessage),
                    subjectIndicationCounter = resolveAlias(actualText),
                ),
            interaction =
                TextFieldModalInteraction(
                    textChangeHandler = { newValue: TextFieldValue ->
                        actualText = newValue.text
                        onTextChanged(actualText)
                        newValue
                    },
                    currencyModel =
                        CurrencyModel2(
                            listOf(
                                RegexFilterInputHandler(buildRegex()),
                                ValidationInputHandler(
                                    errorMessage =
                                        fragment.getString(ResourceIds.validationErrorMessage),
                                ),
                                ExceededLengthInputHandler(
                                    inputLimits.maxRetries,
                                    errorMessage =
                                        fragment.getString(ResourceIds.maxLengthErrorMessage),
                                ),
                            ),
                        ),
                    pelmeTorAction = { onConfirmed(actualText) },
                ),
            decoration =
                TextFieldModalDecoration(
                    sensitiveData = true,
                    isCounterEnabled = true,
                    pelmeTorLayout = ButtonLayout.Large(true),
                    pelmeTorState = PelmeTorState.DISABLED,
                ),
            configBottomSheet =
                BottomSheetConfig(
                    contentDescription =
                        BottomSheetConfig.BottomSheetContentDescription(
                            bottomSheetTitleAccessibilityMessage = "",
                            closeContainerText =
                                fragment.getString(ResourceIds.closeSheetText),
                        ),
                ),
            flowIdentifier = AliasAlert().flowIdentifier(),
        )
    }

    /**
     * Start the VerificationBottomSheet for a given fragment owner
     * If a primaryEvent or a secondaryEvent is passed, it launches a coroutine
     * to listen to [VerificationSheetViewModel] events (primary and secondary actions)
     * and invoke the callback lambdas accordingly.
     */
    fun Fragment.showVerificationSheet(
        kidsOnboardingBottomSheet: OnboardingBottomSheet,
        primaryEvent: ((VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) -> Unit)? = null,
        secondaryEvent: ((VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) -> Unit)? = null,
    ) {
        // Null when the sheet has no buttons. Otherwise the primary button is always built, and
        // the secondary is null when secondaryButtonText is null, giving a full-width vertical
        // layout with one or two buttons.
        val verticalButtons =
            kidsOnboardingBottomSheet.buttons?.let {
                // The primary ButtonInfo pairs the fragment's string with the string from the
                // delegate's resources for the same id. The secondary uses the fragment's string
                // for both values.
                it.primaryButtonText.let { message ->
                    VerificationModel.ButtonInfo(
                        getString(message),
                        this@KidsOnboardingBottomSheetDelegate.resources.getString(message).toString(),
                    )
                }.let { primaryButtonInfo ->
                    it.secondaryButtonText?.let { message ->
                        VerificationModel.ButtonInfo(
                            getString(message),
                            getString(message),
                        )
                    }.let { secondaryButtonInfo ->
                        VerificationModel.ButtonsLayout.VerticalButtons(
                            primaryButton = primaryButtonInfo,
                            secondaryButton = secondaryButtonInfo,
                            layoutWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
                        )
                    }
                }
            }

        // A fresh sheet per call; the value shown and observed below is sheetInstance, the one
        // returned by showVerificationSheet.
        val sheet = VerificationSheet()
        val fragmentManager = childFragmentManager
        // The returned instance provides the lifecycle and lifecycleScope used for event
        // collection, so collection is bound to this sheet and not to the calling fragment.
        val sheetInstance =
            sheet.showVerificationSheet(
                fragmentManager = fragmentManager,
                verificationModel =
                    VerificationModel(
                        icon =
                            kidsOnboardingBottomSheet.icon?.let {
                                // Icon, title and subDescription are optional ids converted with
                                // toInt(); a null field leaves that model entry null. The
                                // description is always resolved, so it must be a valid string id.
                                FlameImage.Resource(it.toInt())
                            },
                        title = kidsOnboardingBottomSheet.title?.let { getString(it.toInt()) },
                        description =
                            getString(kidsOnboardingBottomSheet.description)
                                .toAnnotatedString(),
                        subDescription =
                            kidsOnboardingBottomSheet.subDescription?.let {
                                // The sub-description is converted to an annotated string the same
                                // way as the description.
                                getString(
                                    it.toInt(),
                                ).toAnnotatedString()
                            },
                        buttons = verticalButtons,
                    ),
                configBottomSheet =
                    BottomSheetConfig(
                        contentDescription =
                            BottomSheetConfig.BottomSheetContentDescription(
                                bottomSheetTitleAccessibilityMessage = "",
                                closeContainerText =
                                    getString(ResourceIds.closeSheetText),
                            ),
                    ),
                flowIdentifier = kidsOnboardingBottomSheet.tag,
            )

        // When both callbacks are null, no coroutine is launched and the sheet's events go
        // unobserved here.
        if (primaryEvent != null || secondaryEvent != null) {
            val events = verificationViewModel.events
            val lifecycle = sheetInstance.lifecycle
            // Running in the sheet's lifecycleScope ends collection when the sheet is destroyed.
            sheetInstance.lifecycleScope.launch {
                // flowWithLifecycle with its default state collects only while the sheet is at
                // least STARTED and restarts collection when it returns to that state.
                events.flowWithLifecycle(lifecycle)
                    .onEach { event ->
                        when (event) {
                            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                                // One callback may be null while the other is set; a click with no
                                // callback is ignored.
                                primaryEvent?.invoke(event)
                            }

                            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                                // Any other SheetEvent type falls through to the empty else branch
                                // and is dropped.
                                secondaryEvent?.invoke(event)
                            }

                            else -> {}
                        }
                    }.collect()
            }
        }
    }
}
