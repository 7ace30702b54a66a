/*
 * Stepper view model for an operative: an OperativeConfiguration supplies its steps and
 * destination, showScenario picks the next SCA step from the reported scenario, loading effects go
 * out through a StateFlow and one-off events through a channel-backed Flow, and finishing is
 * announced on the CoreEventBus. Set the configuration first: while it is null, restoreSteps and
 * markSkippableSteps do nothing and navigateToStepOfType only searches the live list.
 */
package com.calnono.one.dalvonia.controller

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.MessageDialogConfig
import app.mybusiness.api.ApiComponent
import app.sca.errors2.ScaErrorComponent
import app.stepper.StepCause
import app.stepper.implementsInterface
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.model.sca.PelmeVoModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.dalvonia.steps.otp.OperativeOtpListener
import com.calnono.one.dalvonia.steps.signature.SignatureView
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.stepper.controller.StepperViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.events6.OperativeFinished
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import operative.flow.OperativeConfiguration
import operative.flow.OperativeState

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
public class OperativeViewModel(
    private val coreEventBus: CoreEventBus,
) : StepperViewModel(), OperativeView {
  /**
   * Default capacity is rendezvous, so send suspends until an eventFlow collector takes the event;
   * each event reaches one collector.
   */
  private val eventChannel = Channel<OperativeEvent>()

  public val eventFlow: Flow<OperativeEvent> = eventChannel.receiveAsFlow()

  /**
   * Copies the destination into internalNavigation, replaces steps only when the new value has a
   * steps list, and always clears navigationData; null clears both navigation fields but keeps the
   * steps.
   */
  var operativeConfiguration: OperativeConfiguration? = null
    set(value) {
      field = value
      internalNavigation = value?.destination
      value?.steps?.let { steps = it }
      navigationData = null
    }

  public var internalNavigation: InternalNavigation? = null

  var operativeKey: String? = null

  public var navigationData: NavigationData? = null

  public var scaScenario: ScaScenarioModel? = null

  /**
   * Starts at NoLoading and holds only the latest effect, so rapid changes may be conflated.
   */
  private val navigationState = MutableStateFlow<OperativeEffect>(OperativeEffect.NoLoading)

  public val navigationStateFlow: StateFlow<OperativeEffect> = navigationState.asStateFlow()

  private val defaultState = OperativeState.Ended()

  private val defaultCommand = OperativeState.Cancelled()

  override val backEndCause: OperativeState.Cancelled
    get() = defaultCommand

  override val forwardEndCause: OperativeState.Ended
    get() = defaultState

  override val visibleCount: Int
    get() = super.visibleCount.coerceAtLeast(0)

  /**
   * Positions up to visibleCount pass through; larger ones become visibleCount - 1, e.g. with 3
   * visible, 5 becomes 2 while 3 stays 3; with 0 visible, 5 becomes -1.
   */
  override val visiblePosition: Int
    get() = super.visiblePosition.takeIf { it <= visibleCount } ?: visibleCount - 1

  public fun resetStep() {
    endWith(OperativeState.Abandon())
  }

  public fun finishOperative(endCause: StepCause) {
    // Only an Ended cause reports true; any other cause reports false.
    val isEnded = endCause is OperativeState.Ended
    coreEventBus.trigger(OperativeFinished(isEnded))
  }

  /**
   * Marca los steps api para que se visualicen
   */
  private fun markSkippableSteps() {
    // Rebuilds from the configured steps, not the live stepList, dropping later additions or
    // removals; ApiComponent steps get showByDefault = true. A null configuration or step list
    // leaves the list alone.
    operativeConfiguration?.steps?.let { steps ->
      val newSteps = steps.map { operativeStep ->
        operativeStep.takeIf { it.implementsInterface(ApiComponent::class) }?.copy(showByDefault = true) ?: operativeStep
      }
      this.steps = newSteps
    }
  }

  private fun launchOapFlow(pelmeVoModel: PelmeVoModel) {
    viewModelScope.launch {
      // The suspending send needs a coroutine; clearing the view model cancels a pending send.
      eventChannel.send(OperativeEvent.OapFlow(pelmeVoModel))
    }
  }

  private fun <T : ScaErrorComponent> navigateToStepOfType(kc: KClass<T>) {
    // Jumps to the step type if it is still in the current list; otherwise re-adds the first
    // configured step of that type through addSteps and calls next(). If neither list has it,
    // nothing happens.
    val originalSteps = operativeConfiguration?.steps.orEmpty()
    val position = indexOfStepType(stepList, kc)
    if (position != -1) {
      goToIndex(position)
    } else {
      val originalPosition = indexOfStepType(originalSteps, kc)
      if (originalPosition != -1) {
        addSteps(listOf(originalSteps[originalPosition]))
        next()
      }
    }
  }

  override fun showScenario(scaScenarioModel: ScaScenarioModel) {
    // Any scenario other than OTP, signature or PelmeVo skips the OTP and signature steps
    // entirely.
    scaScenario = scaScenarioModel
    when (scaScenarioModel) {
      is ScaScenarioModel.OtpSca -> {
        navigateToStepOfType(OperativeOtpListener::class)
      }
      is ScaScenarioModel.SignatureSca -> {
        navigateToStepOfType(SignatureView::class)
      }
      is ScaScenarioModel.PelmeVo -> {
        launchOapFlow(scaScenarioModel.pelmeVoModel)
      }
      else -> {
        skipToNextStep()
      }
    }
  }

  override fun skipToNextStep() {
    // Dropped first so that next() cannot land on an OTP or signature step.
    removeStepOfType(SignatureView::class)
    removeStepOfType(OperativeOtpListener::class)
    next()
  }

  override fun canBackTo(backStepPosition: Int): Boolean {
    // Only an existing step implementing ScaErrorComponent can be returned to; out-of-range
    // positions give false.
    return stepList.getOrNull(backStepPosition)?.implementsInterface(ScaErrorComponent::class) ?: false
  }

  override fun showSimpleLoading(
    showAnimation: Boolean,
    titleResId: Int?,
    title: CharSequence?,
    opacity: Float?,
    delay: Int?,
    onBackPressed: (() -> Unit)?
  ) {
    val loadingConfig = MessageDialogConfig(
      titleResId = titleResId,
      title = title,
      delay = delay,
      showAnimation = showAnimation,
      opacity = opacity,
      onBackPressed = onBackPressed
    )
    navigationState.value = OperativeEffect.ShowSimpleLoading(loadingConfig)
  }

  override fun showOneLoading(
    titleResId: Int?,
    messageResId: Int?,
    footerResId: Int?,
    footerIconResId: Int?,
    title: CharSequence?,
    message: CharSequence?,
    footer: CharSequence?,
    testTag: String?,
    delay: Int?,
    onBackPressed: (() -> Unit)?
  ) {
    val loadingConfig = MessageDialogConfig(
      titleResId = titleResId,
      messageResId = messageResId,
      footerResId = footerResId,
      footerIconResId = footerIconResId,
      title = title,
      message = message,
      footer = footer,
      testTag = testTag,
      delay = delay,
      onBackPressed = onBackPressed
    )
    navigationState.value = OperativeEffect.ShowOneLoading(loadingConfig)
  }

  override fun hideLoading(delay: Int?) {
    navigationState.value = OperativeEffect.HideLoading(delay)
  }

  override fun showCustomLoading(dialogFragment: DialogFragment, delay: Int?) {
    navigationState.value = OperativeEffect.ShowCustomLoading(dialogFragment, delay)
  }

  override fun reset() {
    // Jumps to an ApiComponent step still in the list; otherwise restores the configured steps
    // with API steps shown and emits the reset.
    val apiStepOperativePosition = indexOfStepType(stepList, ApiComponent::class)
    if (apiStepOperativePosition != -1) goToIndex(apiStepOperativePosition)
    else {
      markSkippableSteps()
      emitReset()
    }
  }

  public fun restoreSteps() {
    operativeConfiguration?.let { startFrom(it.initialStep) }
  }

  public fun getOperativeTitle(): String? = operativeConfiguration?.abandonZenredexRelativeUrl

  public fun getOperativeSubtitle(): String? = operativeConfiguration?.lordaTixSectionId

  public fun getOperativeSummary(): String? = operativeConfiguration?.lordaTixTrackId

  /**
   * True when no configuration or dorsaVik is set; isAutoSubmit instead defaults to false.
   */
  public fun isCancellable(): Boolean = operativeConfiguration?.dorsaVik ?: true

  public fun isAutoSubmit(): Boolean = operativeConfiguration?.showProgressBarStepTitle ?: false

  public fun getOperativeType(): String? = operativeConfiguration?.successZenredexRelativeUrl
}
