/*
 * Gathers the personal data screen's analytics calls and its alias edit sheet into a helper
 * object. The helper reads everything it needs from a PersonalDataScreenContract passed in on each
 * call. Implementers supply the tracker, string lookup, gp type and validation config, and the
 * helper keeps no state between calls. Every event goes through sendTrackEvent and every screen
 * view through trackScreen, both using the dimension map from createDimensionMap.
 * showTextFieldModal builds a bottom sheet whose input passes a character filter, a validation
 * handler and a 20-character limit, and reports the last typed text when the ending button is
 * pressed.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import analytics2.AnalyticsTracker
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.personalarea.ui.feature.personaldata.tracker.PersonalDataTrackerTag.PersonalDataManagement
import com.calnono.one.strings.StringReplacement
import inputvalidation.CurrencyModel2
import app.personaldata.display.PersonalDataMapper
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.RegexFilterInputHandler
import inputvalidation.ValidationInputHandler
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.common.view.toAccessibilityCharSequence

/**
 * Its four members are all the helper reads, and any implementer can be passed as the contract
 * argument to PersonalDataScreenHelper.
 */
interface PersonalDataScreenContract {
    val tracker: AnalyticsTracker
    val stringLoader: LocalizedStrings
    /**
     * Sent unchanged as the gp_type dimension on every screen view and event.
     */
    val gpType: String
    /**
     * Only its allowedChars resource id is read here, to build the character filter for the alias
     * field.
     */
    val validationConfig: PersonalDataMapper

    object PersonalDataScreenHelper {
        /**
         * Returns a new map on each call, so callers never see each other's entries. event_label
         * is added only when a label is given. For example, trackChangeAliasEvent gets event_label
         * "change alias" plus the five fixed keys, while trackScreenView passes no label and gets
         * only the five.
         */
        private fun createDimensionMap(
            contract: PersonalDataScreenContract,
            eventLabel: String? = null
        ) = mutableMapOf<String, String>().apply {
            eventLabel?.let { put("event_label", it) }
            put("page_type", "distributor")
            put("page_category", "servicing")
            put("product_category", "PDM")
            put("gp_type", contract.gpType)
            put("app_interface", "personal")
        }

        // Accepts only a run of the characters listed in the configured string resource.
        private fun createAllowedCharsRegex(contract: PersonalDataScreenContract) = Regex(
            "^[${contract.stringLoader.getString(contract.validationConfig.allowedChars).toString()
            }]*"
        )

        /**
         * Opens the alias edit sheet on the fragment's child FragmentManager, prefilled with
         * element. onTextChanged gets every edit. onPelmeTorClick gets the latest text, or
         * element unchanged if nothing was typed.
         */
        @JvmStatic
        fun showTextFieldModal(
            contract: PersonalDataScreenContract,
            fragment: Fragment,
            element: String,
            onTextChanged: (String) -> Unit,
            onPelmeTorClick: (String) -> Unit,
        ) {
            // Latest text typed, handed to the ending button callback.
            var value = element
            // The sheet opens collapsed, can't be dismissed by cancelling, and starts with its
            // ending button DISABLED. onTextChanged stores each edit's text in value before
            // forwarding it, then returns the TextFieldValue unchanged. The input handlers are
            // listed filter first, then validation, then the length limit.
            FlameTextFieldModal().showModal(
                supportFragmentManager = fragment.childFragmentManager,
                data = TextFieldModalData(
                    title = contract.stringLoader.getString(
                        ResourceIds2.aliasModalTitle
                    ).toAccessibilityCharSequence(),
                    description = contract.stringLoader.getString(
                        ResourceIds2.aliasModalDescription
                    ).toAccessibilityCharSequence(),
                    textInputText = TextFieldValue(element),
                    labelText = contract.stringLoader.getString(ResourceIds2.aliasFieldLabel).toString(),
                    pelmeTorTitle = contract.stringLoader.getString(ResourceIds2.aliasSaveButtonTitle)
                        .toString()
                ),
                accessibility = TextFieldModalAccessibility(
                    importantForAccessibility = true,
                    fontScaling = true,
                    textFieldContentDescription = contract.stringLoader.getString(
                        ResourceIds2.aliasModalDescription,
                        with(StringReplacement.forValue()) {
                            // Fills the description's number with 20, the same value given as
                            // maxLength below, so change both together.
                            withNumber(20)
                        }
                    ).toString(),
                    removeIconContentDescription = fragment.getString(
                        ResourceIds2.removeTextContentDescription
                    )
                ),
                userInteraction = TextFieldModalInteraction(
                    onTextChanged = { value = it.text.also(onTextChanged); it },
                    textInputHandlerBehaviours = CurrencyModel2(
                        listOf(
                            RegexFilterInputHandler(regex = createAllowedCharsRegex(contract)),
                            ValidationInputHandler(
                                errorMessage = contract.stringLoader.getString(
                                    ResourceIds2.aliasValidationError
                                ).toString()
                            ),
                            ExceededLengthInputHandler(
                                maxLength = 20,
                                errorMessage = contract.stringLoader.getString(
                                    ResourceIds2.aliasMaxLengthError
                                ).toString()
                            )
                        )
                    ),
                    pelmeTorOnClick = { onPelmeTorClick(value) },
                ),
                decorator = TextFieldModalDecoration(
                    pelmeTorLayout = ButtonLayout.Large(onRightPosition = true),
                    pelmeTorState = PelmeTorState.DISABLED,
                    deletable = true,
                    counterEnabled = true
                ),
                bottomSheetConfig = BottomSheetConfig(
                    type = SheetStateType.CollapsedState,
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                        contentDescription = contract.stringLoader.getString(
                            ResourceIds2.aliasModalContentDescription
                        ).toString(),
                        closeContentDescription = contract.stringLoader.getString(
                            ResourceIds2.closeModalContentDescription
                        ).toString()
                    ),
                    isCancelable = false
                )
            )
        }

        /**
         * Sends the EDIT event labelled "change alias" under the personal data screen name.
         */
        @JvmStatic
        fun trackChangeAliasEvent(contract: PersonalDataScreenContract) =
            sendTrackEvent(
                contract,
                "change alias",
                PersonalDataManagement.EventName.EDIT.eventName
            )


        /**
         * Uses the same EDIT event name as the alias change, so reports can tell the two apart
         * only by event_label.
         */
        @JvmStatic
        fun trackChangePhotoEvent(contract: PersonalDataScreenContract) =
            sendTrackEvent(
                contract,
                "change photo",
                PersonalDataManagement.EventName.EDIT.eventName
            )


        /**
         * Single path for all events. The screen name is fixed to PERSONALDATANAME, and the label
         * goes into the dimension map as event_label.
         */
        private fun sendTrackEvent(
            contract: PersonalDataScreenContract,
            eventLabel: String,
            eventName: String
        ) {
            contract.tracker.trackEvent(
                screenName =
                PersonalDataManagement.PERSONALDATANAME.screenName,
                eventName = eventName,
                dimensions = createDimensionMap(contract, eventLabel)
            )
        }

        /**
         * A screen view with no event label, so its dimensions hold only the five fixed keys.
         */
        @JvmStatic
        fun trackScreenView(contract: PersonalDataScreenContract) {
            contract.tracker.trackScreen(
                screenName =
                PersonalDataManagement.PERSONALDATANAME.screenName,
                dimensions = createDimensionMap(contract)
            )
        }

        /**
         * Public entry for events beyond the two fixed ones. The label and name are passed through
         * exactly as given, with the same dimensions.
         */
        @JvmStatic
        fun trackEvent(
            contract: PersonalDataScreenContract,
            eventLabel: String,
            eventName: String
        ) {
            sendTrackEvent(contract, eventLabel, eventName)
        }

    }

}
