/*
 * Drives a card block confirmation screen: prepareView loads the confirmation data, adds a
 * localized description and publishes it as state, while confirm submits the chosen block type and
 * comment. Both wrap their use case with safePrepare from the delegated SafeFlowUseCaseDelegate,
 * call showCustom on the loading manager when collection starts and showDelay when it ends, and
 * launch the flow in viewModelScope. Results become either a state update or a one-shot Action
 * sent through the channel. Thrown exceptions are mapped by globalErrorMapper into GlobalError
 * actions.
 */
package com.calnono.one.cards.ui.feature.operative.block.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.block.CardBlockConfirmModel
import app.cards.block.OperativeError
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.resources5.LocalizedStrings
import resources.ResourceIds
import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.calnono.one.cards.domain.model.operative.block.CardType
import com.calnono.one.cards.domain.usecase.operative.block.CardBlockInput
import com.calnono.one.cards.domain.usecase.operative.block.ConfirmCardBlockUseCase
import com.calnono.one.cards.domain.usecase.operative.block.GetCardBlockConfirmDataUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CardBlockConfirmViewModel(
	private val getCardBlockConfirmDataUseCase: GetCardBlockConfirmDataUseCase,
	private val confirmCardBlockUseCase: ConfirmCardBlockUseCase,
	private val globalErrorMapper: GlobalErrorMapper,
	private val loadingViewModelManager: LoadingViewModelManager,
	private val localizedStrings: LocalizedStrings,
	private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

	sealed interface ViewState {
		object Initial : ViewState
		data class SetUp(val model: CardBlockConfirmModel) : ViewState
	}

	sealed class Action {
		object Dismiss : Action()
		data class GlobalError(val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : Action()
		data class Failure(val error: String) : Action()
		data class ServiceError(val description: String) : Action()
	}

	/**
	 * The channel has no buffer, so each send suspends the flow until a collector of actions
	 * receives it. receiveAsFlow hands each action to one collector only.
	 */
	private val actionChannel: Channel<Action> = Channel()
	val actions = actionChannel.receiveAsFlow()

	/**
	 * The state stays Initial until prepareView gets a successful result.
	 */
	private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Initial)
	val state = mutableState.asStateFlow()

	fun prepareView() = safePrepare(
		getCardBlockConfirmDataUseCase
	).onStart {
		loadingViewModelManager.showCustom()
	}.onEach { result ->
		when (result) {
			is Result.Success -> {
				val model = updateDescription(result.data)
				mutableState.value = ViewState.SetUp(model)
			}

			is Result.Failure -> {
				// Only an OperativeError.ServiceError carries a message here. Any other failure
				// still sends ServiceError, with an empty description.
				val error = (result.error as? OperativeError.ServiceError)?.message.orEmpty()
				actionChannel.send(Action.ServiceError(error))
			}
		}
	}.onCompletion {
		loadingViewModelManager.showDelay()
	}.catch {
		// catch handles exceptions thrown upstream, including from onStart, onEach and
		// onCompletion, and turns them into a GlobalError action.
		actionChannel.send(Action.GlobalError(globalErrorMapper.map(it)))
	}.launchIn(viewModelScope)

	/**
	 * Changes the description of the given model in place and returns that same instance. The card
	 * type picks the string resource, and shortPan is substituted into it, so a DEBIT card uses
	 * debitCardType filled with its short PAN.
	 */
	private fun updateDescription(cardBlockConfirmModel: CardBlockConfirmModel): CardBlockConfirmModel {
		val id = when (cardBlockConfirmModel.type) {
			CardType.CREDIT -> ResourceIds.creditCardType
			CardType.DEBIT -> ResourceIds.debitCardType
			CardType.PREPAID -> ResourceIds.prepaidCardType
		}
		cardBlockConfirmModel.description = localizedStrings.formatString(
			id,
			StringReplacement.forValue().withText(cardBlockConfirmModel.shortPan),
		)
		return cardBlockConfirmModel
	}

	fun confirm(blockTypeSelected: BlockType, selectedComment: String) =
		safePrepare(
			confirmCardBlockUseCase,
			CardBlockInput(
				blockType = blockTypeSelected,
				comment = selectedComment
			)
		).onEach { result ->
			when (result) {
				is Result.Success -> {
					result.data
					// On success the screen is dismissed, and the returned data is not passed on.
					actionChannel.send(Action.Dismiss)
				}

				is Result.Failure -> {
					// These mappings differ from prepareView: a ServiceError becomes Failure with
					// its message, a ScaError becomes ServiceError with errorMessage or empty
					// text, and any other error becomes ServiceError with empty text.
					when (val error = result.error) {
						is OperativeError.ServiceError -> {
							actionChannel.send(Action.Failure(error.message))
						}

						is OperativeError.ScaError -> {
							actionChannel.send(Action.ServiceError(error.errorMessage ?: ""))
						}

						else -> {
							actionChannel.send(Action.ServiceError(""))
						}
					}
				}
			}
		}.onStart {
			loadingViewModelManager.showCustom()
		}.onCompletion {
			// onCompletion also runs when the flow ends with an exception, so showDelay is still
			// called before catch reports the error.
			loadingViewModelManager.showDelay()
		}.catch {
			actionChannel.send(Action.GlobalError(globalErrorMapper.map(it)))
		}.launchIn(viewModelScope)
}
