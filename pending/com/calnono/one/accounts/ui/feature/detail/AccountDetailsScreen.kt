/*
 * Handles what the account detail screen does when a row is used: sharing an IBAN, showing tooltip
 * and bottom sheets, following a link, and editing the account alias in a text field modal.
 * createActions turns these handlers into an AccountDetailActions bundle bound to one fragment and
 * one account. Implementers supply the view model, alias modal view model, strings, currency
 * settings, tracker, share manager and decorator as properties. Alias editing goes from
 * handleEditClick to showAliasEditor; each keystroke then passes through previewAliasEdit and the
 * confirm button through saveAliasEdit, with the typed text kept in a Ref shared by both
 * callbacks.
 */
package com.calnono.one.accounts.ui.feature.detail

import app.account2.AccountDetailModel
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.bottomsheet.textfield.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.strings.StringReplacement
import app.common.view.showGoMessage
import app.common.view.toAccessibilityCharSequence
import app.accounts.decorator.AccountDecorator
import currency.format.CurrencyFormatSettings
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.ValidationInputHandler
import inputvalidation.CurrencyModel2
import inputhandler.InputHandler
import validation.ValidationError
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import data.result.Result2
import share.ShareableManager
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction
import accessibility.toAnnotatedString
import accountdetail.AccountDetailTracking

/**
 * Account detail screen behaviour: item actions, alias editing and IBAN sharing.
 */
interface AccountDetailsScreen {
    val viewModel: AccountDetailsViewModel
    val aliasTextFieldViewModel: FlameTextFieldModalViewModel
    val stringLoader: LocalizedStrings
    val productsDisplayOptionsConfig: CurrencyFormatSettings
    val accountDetailsTracker: AccountDetailTracking
    val shareManager: ShareableManager
    val accountDecorator: AccountDecorator

    /**
     * Accepts an alias only when the whole text matches the pattern, because Regex.matches rejects
     * partial matches: with pattern [a-z]+ the text abc passes and abc1 fails. The boolean is
     * turned into a result by toResult from InputHandler.
     */
    class AliasValidationRule(
        private val pattern: Regex,
        override val successMessage: String? = null,
        override val errorMessage: String? = null,
    ) : InputHandler {
        override fun validate(text: String): Result2<ValidationError, String> =
            toResult(pattern.matches(text))
    }

    /**
     * Called for every edit in the modal: records the text in the shared Ref so the confirm action
     * sees it, forwards it to the preview callback, and returns the value unchanged.
     */
    private fun onAliasTextChanged(
        ref: Ref.ObjectRef<String>,
        onTextChanged: (String) -> Unit,
        value: TextFieldValue
    ): TextFieldValue {
        ref.element = value.text
        onTextChanged(value.text)
        return value
    }

    /**
     * Reads the Ref at click time, so the saved alias is the last text typed, or the starting
     * alias if nothing was typed.
     */
    private fun onAliasConfirmed(
        onSaveChanges: (String) -> Unit,
        ref: Ref.ObjectRef<String>
    ) {
        val alias = ref.element
        onSaveChanges(alias)
    }

    /**
     * Builds the counter text from the alias length and the configured maxLength; for the alias
     * Casa and a maxLength of 20, the string receives the numbers 4 and 20.
     */
    fun buildAliasHint(alias: String): String {
        return stringLoader.formatString(
            ResourceIds2.aliasCounterDescription,
            StringReplacement.forValue().withNumber(alias.length),
            StringReplacement.forValue().withNumber(productsDisplayOptionsConfig.maxLength)
        ).toString()
    }

    /**
     * Shows a verification sheet in the fragment's child fragment manager that cannot be dismissed
     * by cancelling; the title comes from stringLoader, while the close description is read with
     * the fragment's own getString.
     */
    fun Fragment.showTooltip(
        titleResId: Int,
        bodyMessage: CharSequence
    ) {
        VerificationSheet().showVerificationSheet(
            childFragmentManager,
            VerificationModel(
                title = stringLoader.getString(titleResId).toString(),
                description = bodyMessage.toAnnotatedString(),
                fontScaling = true
            ),
            BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds2.closeContentDescription)
                ),
                isCancelable = false
            )
        )
    }

    /**
     * Each lambda captures the fragment or account passed here, so the returned actions stay tied
     * to that fragment and that account detail.
     */
    fun createActions(
        fragment: Fragment,
        accountDetail: AccountDetailModel
    ): AccountDetailActions {
        return AccountDetailActions(
            onClickShare = { sequence, event -> handleShareClick(sequence, event) },
            onTooltipClick = { titleResId, sequence, event ->
                handleTooltipClick(fragment, titleResId, sequence, event)
            },
            showBottomSheet = { bottomSheetClass, titleResId ->
                openBottomSheet(fragment, bottomSheetClass, titleResId)
            },
            onClickEdit = { sequence, event -> handleEditClick(fragment, sequence, event) },
            onLinkClick = { handleLinkClick(accountDetail) }
        )
    }

    /**
     * The tracker event argument is not used; shareIban always records SHARE_IBAN itself.
     */
    private fun handleShareClick(
        sequence: CharSequence,
        event: AccountsTrackerTag.AccountDetail.Event
    ) {
        shareIban(sequence)
    }

    /**
     * The event argument is ignored; only the title resource and the text reach the tooltip sheet.
     */
    private fun handleTooltipClick(
        fragment: Fragment,
        titleResId: Int,
        sequence: CharSequence,
        event: AccountsTrackerTag.AccountDetail.Event
    ) {
        fragment.showTooltip(titleResId, sequence)
    }

    /**
     * Opens the given fragment class as a partial-height bottom sheet with no drag handle and no
     * close button, titled by titleResId.
     */
    private fun openBottomSheet(
        fragment: Fragment,
        bottomSheetClass: Class<out Fragment>,
        titleResId: Int
    ) {
        fragment.showBottomSheet(
            clazz = bottomSheetClass,
            isFullScreen = false,
            resourceTitleId = titleResId,
            showHandle = false,
            showCloseButton = false
        )
    }

    /**
     * When isShowSymbol is off, the editor is not opened and showGoMessage is shown instead;
     * CHANGE_ALIAS is tracked in both cases, and the event name becomes the modal's tag.
     */
    private fun handleEditClick(
        fragment: Fragment,
        sequence: CharSequence,
        event: AccountsTrackerTag.AccountDetail.Event
    ) {
        if (productsDisplayOptionsConfig.isShowSymbol) {
            fragment.showAliasEditor(
                alias = sequence.toString(),
                onTextChanged = { s -> previewAliasEdit(s) },
                onSaveChanges = { s -> saveAliasEdit(s) },
                tag = event.eventName
            )
            // Sets the counter text for the starting alias, since previewAliasEdit runs only once
            // the text changes.
            aliasTextFieldViewModel.updateText(text = buildAliasHint(sequence.toString()))
        } else {
            fragment.showGoMessage()
        }

        accountDetailsTracker.trackEvent(AccountsTrackerTag.AccountDetail.Event.CHANGE_ALIAS)
    }

    /**
     * Runs on each text change: refreshes the counter, then asks the view model to validate the
     * text against maxLength and the decorator's account number regex, and finally updates the
     * length validity.
     */
    private fun previewAliasEdit(
        s: String
    ) {
        aliasTextFieldViewModel.updateText(text = buildAliasHint(s))
        viewModel.validateAlias(
            s,
            productsDisplayOptionsConfig.maxLength,
            accountDecorator.accountNumberRegex()
        )
        viewModel.updateAliasLengthValidity(s)
    }

    private fun saveAliasEdit(
        s: String
    ) {
        viewModel.setAccountAlias(s)
        aliasTextFieldViewModel.closeDialog()
    }

    /**
     * withFallback receives the same decorator it is called on, and the decorator it returns binds
     * the account detail.
     */
    private fun handleLinkClick(
        accountDetail: AccountDetailModel
    ) {
        accountDecorator
            .withFallback(accountDecorator)
            .bindAccountDetail(accountDetail)
    }

    /**
     * Sheet settings for the alias modal: collapsed state, not cancelable, with the close button
     * described by the localized close text.
     */
    private fun createAliasInfoModel(): BottomSheetConfig {
        return BottomSheetConfig(
            type = BottomSheetType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = stringLoader.getString(ResourceIds2.closeContentDescription).toString()
            ),
            isCancelable = false
        )
    }

    /**
     * The counter description is computed once from the alias given here, so it reflects the
     * starting alias rather than later edits.
     */
    private fun createAliasDialogFooter(alias: String): TextFieldModalAccessibility {
        val textFieldDescription = stringLoader.getString(ResourceIds2.aliasTextFieldDescription).toString()
        val removeIconDescription = stringLoader.getString(ResourceIds2.removeIconDescription).toString()
        val counterContentDescription = buildAliasHint(alias)
        return TextFieldModalAccessibility(
            importantForAccessibility = true,
            fontScaling = true,
            textFieldContentDescription = textFieldDescription,
            removeIconContentDescription = removeIconDescription,
            counterContentDescription = counterContentDescription
        )
    }

    /**
     * The description embeds maxLength, and the input field is pre-filled with the current alias.
     */
    private fun createAliasTextFieldModel(alias: String): TextFieldModalData {
        return TextFieldModalData(
            title = stringLoader.getString(ResourceIds2.changeAliasTitle).toAccessibilityCharSequence(),
            description = stringLoader.formatString(
                ResourceIds2.changeAliasDescription,
                StringReplacement.forValue()
                    .withNumber(productsDisplayOptionsConfig.maxLength)
            ).toAccessibilityCharSequence(),
            textInputText = TextFieldValue(text = alias),
            labelText = stringLoader.getString(ResourceIds2.aliasLabel).toString(),
            pelmeTorTitle = stringLoader.getString(ResourceIds2.aliasButtonTitle).toString()
        )
    }

    /**
     * The save button starts DISABLED; the field can be cleared and shows a character counter.
     */
    private fun createAliasSaveButton(): TextFieldModalDecoration {
        return TextFieldModalDecoration(
            pelmeTorLayout = ButtonLayout.Large(fullWidth = true),
            pelmeTorState = PelmeTorState.DISABLED,
            deletable = true,
            counterEnabled = true
        )
    }

    /**
     * Bundles three checks in this list order: the account number regex through
     * AliasValidationRule, a ValidationInputHandler, and a length limit of maxLength, each
     * carrying its own localized error message.
     */
    private fun createAliasValidationRules(): CurrencyModel2 {
        val rules = listOf<InputHandler>(
            AliasValidationRule(
                pattern = accountDecorator.accountNumberRegex(),
                errorMessage = stringLoader.getString(ResourceIds2.aliasFormatError).toString()
            ),
            ValidationInputHandler(
                errorMessage = stringLoader.getString(ResourceIds2.aliasValidationError).toString()
            ),
            ExceededLengthInputHandler(
                maxLength = productsDisplayOptionsConfig.maxLength,
                errorMessage = stringLoader.getString(ResourceIds2.aliasLengthError).toString()
            )
        )
        return CurrencyModel2(rules)
    }

    /**
     * Returns an empty string when display is false, otherwise the localized support text.
     */
    fun getAliasSupportText(display: Boolean): String {
        return if (display) stringLoader.getString(ResourceIds2.aliasSupportText).toString() else ""
    }

    private fun shareIban(sequence: CharSequence): Unit {
        shareManager.shareText(sequence.toString())
        accountDetailsTracker.trackEvent(AccountsTrackerTag.AccountDetail.Event.SHARE_IBAN)
    }

    fun Fragment.showAliasEditor(
        alias: String,
        onTextChanged: (String) -> Unit,
        onSaveChanges: (String) -> Unit,
        tag: String
    ): Unit {
        // Holds the latest text typed in the modal so the save action uses it.
        val aliasRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        // Seeding the Ref with the starting alias means that confirming without typing saves that
        // alias unchanged.
        aliasRef.element = alias
        val modal: FlameTextFieldModal = FlameTextFieldModal()
        val fragmentManager: FragmentManager = childFragmentManager
        // The text field data and the accessibility footer are built once from the starting alias.
        val modalData: TextFieldModalData = createAliasTextFieldModel(aliasRef.element)
        val aliasConfig: BottomSheetConfig = createAliasInfoModel()
        // The change and confirm callbacks share aliasRef, which links what is typed to what
        // onSaveChanges receives.
        showModal(
            modal,
            fragmentManager,
            modalData,
            createAliasDialogFooter(aliasRef.element),
            TextFieldModalInteraction(
                onTextChanged = { newValue -> onAliasTextChanged(aliasRef, onTextChanged, newValue) },
                textInputHandlerBehaviours = createAliasValidationRules(),
                pelmeTorOnClick = { onAliasConfirmed(onSaveChanges, aliasRef) }
            ),
            createAliasSaveButton(),
            aliasConfig,
            tag
        )
    }
}
