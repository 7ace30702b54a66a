/*
 * Builds the callback models that a recipient-selection screen passes to its views, and also sets
 * up the screen's steps and handles its process errors. Each factory method returns a model whose
 * lambdas call into the implementer's members when the user acts. Most of these lambdas forward to
 * the view model, and some also record an analytics event or open a sheet on the given fragment.
 * configureOperative orders the steps before it advances, and handleProcessError picks a modal or
 * a generic error for each error type.
 */
package sendmoney.transfer.operative

import analytics2.AnalyticsTracker
import androidx.fragment.app.Fragment
import app.flow.ProcessError
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.CountryErrorMapper
import app.transfer.steps.TransferStepProvider
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientAliasActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientIbanActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientViewActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.TransferRecipientFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.TransferRecipientViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite.TransferOneFavouriteBottomSheetFragment
import ui.modalsheet.ModalSheetConfigs
import ui.modalsheet.showAccountSheet
import ui.modalsheet.showCountryDetails

interface TransferRecipientDependencies {
    val viewModel: TransferRecipientViewModel
    /**
     * Nullable. When it is null, isSepa is null, the account selector click does nothing, and
     * configureOperative takes its second branch.
     */
    val transferState: TransferOperativeModel?
    val tracker: AnalyticsTracker
    val errorHandler: GlobalErrorHandler
    /**
     * The close action resets it, and it is also passed to the country error mapper.
     */
    val operativeController: OperativeView
    val resourceProvider: LocalizedStrings
    val recipientLists: TransferStepProvider
    val errorMapper: CountryErrorMapper

    /**
     * Extension on Fragment, so the favourites action can open a bottom sheet from the receiver.
     * The optional callbacks let the caller act after a selection and replace the default
     * new-recipient validation.
     */
    fun Fragment.createRecipientViewAction(
        onItemClick: (() -> Unit)? = null,
        onValidateNewRecipient: (() -> Unit)? = null
    ): TransferRecipientViewActionModel {
        // Read once, when the actions are built
        val isSepa = transferState?.destinationCountry?.isSepa
        // The three selection actions first track an event tagged with the destination screen and
        // isSepa. Favourite and recent selections then call onItemClick, while the favourites
        // toggle opens a non-cancelable sheet and clears the selection.
        return TransferRecipientViewActionModel(
            reloadRecipientsClicked = { viewModel.resetState() },
            closeClicked = { operativeController.reset() },
            onFavouriteSelected = { payee ->
                tracker.trackEvent(
                    eventTrackKey = SendMoneyTrackerTag.TransferOneOperative.DESTINATION.screenName,
                    eventTrackCode = SendMoneyTrackerTag.TransferOneOperative.Event.SELECT_FAVOURITE.eventName,
                    convertToTrackedParameters = SendMoneyTrackerTag.TransferOneOperative.buildParams(
                        isSepa
                    )
                )
                viewModel.selectPayee(payee)
                onItemClick?.invoke()
            },
            onShowAllFavouritesToggleAction = {
                tracker.trackEvent(
                    eventTrackKey = SendMoneyTrackerTag.TransferOneOperative.DESTINATION.screenName,
                    eventTrackCode = SendMoneyTrackerTag.TransferOneOperative.Event.ALL_FAVOURITES.eventName,
                    convertToTrackedParameters = SendMoneyTrackerTag.TransferOneOperative.buildParams(
                        isSepa
                    )
                )
                showBottomSheet(TransferOneFavouriteBottomSheetFragment::class.java, isCancelable = false)
                viewModel.clearFavouritesSelection()
            },
            onRecentTransferSelected = { recentTransferIndex ->
                tracker.trackEvent(
                    eventTrackKey = SendMoneyTrackerTag.TransferOneOperative.DESTINATION.screenName,
                    eventTrackCode = SendMoneyTrackerTag.TransferOneOperative.Event.SELECT_RECENT_TRANSFER.eventName,
                    convertToTrackedParameters = SendMoneyTrackerTag.TransferOneOperative.buildParams(
                        isSepa
                    )
                )
                viewModel.selectRecentTransfer(recentTransferIndex)
                onItemClick?.invoke()
            },
            onGoBackPressed = {
                when (viewModel.transferState?.recipientGroup) {
                    // The group is read from the view model when back is pressed, not when the
                    // actions are built. Favourite and recent recipients go back through
                    // validation of the chosen transfer.
                    TransferRecipientGroupType.FAVOURITE,
                    TransferRecipientGroupType.RECENT,
                        -> viewModel.loadValidateRecipientTransfer()

                    else -> {
                        // invoke returns Unit when a callback is given, so the elvis branch runs
                        // only when onValidateNewRecipient is null. For example, with no callback
                        // and a null group, validateIbanOrCcc runs.
                        onValidateNewRecipient?.invoke() ?: viewModel.validateIbanOrCcc()
                    }
                }
            },
            onRecipientGroupSelected = { groupType ->
                viewModel.setRecipientGroupType(groupType)
            },
        )
    }

    /**
     * The account selector opens only when transferState is present, using its language and
     * destination country code. On each account-number edit, the previous IBAN validation is reset
     * before the new text is stored and the prefix is updated from it.
     */
    fun createSearchActions(
        fragment: Fragment,
    ): TransferRecipientIbanActionModel =
        TransferRecipientIbanActionModel(
            onAccountSelectorClicked = {
                transferState?.let { state ->
                    fragment.showAccountSheet(
                        state.language,
                        state.destinationCountry.code
                    )
                }
            },

            onRetry = { viewModel.resetState() },

            onAccountNumberChanged = { text ->
                viewModel.resetIbanValidation()
                viewModel.onIbanChanged(text)
                viewModel.updateIbanPrefix(text)
            },

            onRecipientAliasChanged = { text ->
                viewModel.onRecipientAliasChanged(text)
            },

            onRecipientAliasFocusChanged = { hasFocus, text ->
                viewModel.showIbanInfo()
            },

            onLocateRecipientPressed = {
                viewModel.handleNonNewRecipient()
            },

            onCountrySelected = { country ->
                fragment.showCountryDetails(country.code)
                viewModel.updateIbanPrefix("")
            },
        )

    /**
     * The help action casts fragment to TransferRecipientFragment, so any other fragment makes the
     * tap throw ClassCastException.
     */
    fun createRecipientGroupActions(
        fragment: Fragment,
    ): TransferRecipientAliasActionModel =
        TransferRecipientAliasActionModel(
            retryPressed = { viewModel.resetState() },
            newInformationPressed = {
                with(fragment as TransferRecipientFragment) {
                    showModal(ModalSheetConfigs.aliasHelp)
                }
            },
            saveRecipientChanged = { isRecipientSelected ->
                viewModel.setSaveRecipient(isRecipientSelected)
            },
            aliasChanged = { alias ->
                viewModel.updateAlias(alias)
            },
            onRecipientAliasChanged = { text ->
                viewModel.onRecipientNameChanged(text)
            },
        )

    /**
     * The full step list is set first, then the current steps, and only then is loading hidden and
     * the view advanced. This way next runs against the lists that were just set.
     */
    fun configureOperative(
        operativeView: OperativeView,
    ) {
        val lists = recipientLists
        // A null transferState makes this comparison false, so only an international non-SEPA
        // model takes the first branch.
        if (transferState?.currentSepaType
            == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER
        ) {
            // Puts confirmation steps first, appends the address info step, and places
            // stepsWithoutSelection last while marking it current.
            operativeView.setSteps(
                lists.confirmationSteps + lists.steps + lists.addressInfoStep + lists.stepsWithoutSelection
            )
            operativeView.setCurrentSteps(lists.stepsWithoutSelection)
        } else {
            // All other transfers start with stepsWithoutSelection and mark confirmationSteps as
            // current.
            operativeView.setSteps(
                lists.stepsWithoutSelection + lists.confirmationSteps + lists.steps
            )
            operativeView.setCurrentSteps(lists.confirmationSteps)
        }
        operativeView.hideLoading()
        operativeView.next()
    }

    /**
     * Input and country errors cast fragment to TransferRecipientFragment, so it must be one. Any
     * ProcessError that matches no branch below is ignored.
     */
    fun handleProcessError(
        fragment: Fragment,
        error: ProcessError,
    ) {
        // Fatal errors show the localized generic message, while general errors show the message
        // carried by the error itself.
        when (error) {
            is ProcessError.InputError -> with(fragment as TransferRecipientFragment) {
                showModal(ModalSheetConfigs.inputError)
            }
            is ProcessError.FatalError -> errorHandler.showOneGenericError(
                fragment,
                resourceProvider.getString(ResourceIds2.genericErrorMessage)
            )

            is ProcessError.GeneralError -> errorHandler.showOneGenericError(
                fragment,
                error.message
            )

            is ProcessError.CountryError -> {
                // The mapper receives the operative controller along with the country error, and
                // its result becomes the modal config.
                val config =
                    errorMapper.getCountryErrorDialogInfo(
                        error.countryError,
                        operativeController,
                    )
                with(fragment as TransferRecipientFragment) {
                    showModal(config)
                }
            }

            else -> Unit
        }
    }
}
