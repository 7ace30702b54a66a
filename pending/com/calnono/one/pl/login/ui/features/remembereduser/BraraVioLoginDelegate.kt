/*
 * Drives an expandable quick view panel built on a MotionLayout, acting as its transition listener
 * and tying it to a Compose view and a view model. Implementers supply the layout, the bindings,
 * the view model and hooks for locking, theming and loading, and the default methods combine them.
 * A chevron click toggles the layout, and the Compose chevron callback calls changeTransition.
 * When a transition starts the panel is locked. When it completes the panel is unlocked, data is
 * loaded or refreshed if an expanded state was reached, the chevron rotates, title and value swap
 * visibility, and opening or closing is logged.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import android.view.View
import androidx.compose.runtime.getValue
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.pl.login.ui.databinding.BraraVioChevronViewBinding
import com.calnono.one.pl.login.ui.databinding.BraraVioViewBinding
import kotlinx.coroutines.flow.StateFlow
import app.logging3.Logger2 as Logger
import braravio.BraraVioError
import app.resources5.LocalizedStrings
import states.QuickBalanceStates
import theme.OneAppTheme
import app.common.view.animateRotation
import app.common.view.setDefaultThrottledClickListener

internal interface BraraVioLoginDelegate : MotionLayout.TransitionListener {

    val motionLayout: MotionLayout
    val chevronBinding: BraraVioChevronViewBinding
    val viewBinding: BraraVioViewBinding
    val viewModel: BraraVioViewModel

    fun changeTransition(
        currentState: Int,
        newState: Int,
    )

    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
    ) {
        // The only unlock in this interface is in onTransitionCompleted, so the lock covers the
        // whole animation.
        setLocked(lock = true)
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float,
    ) {
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout?,
        currentId: Int,
    ) {
        // Loading is shown only once the layout has settled in the loading state, not while it is
        // moving toward it.
        if (currentId == QuickBalanceStates.loadingState) viewModel.showLoading()

        setLocked(lock = false)
        val isExpanded = isExpandedState(currentId)

        with(chevronBinding) {
            // Reaching any of the three expanded states fetches data: a refresh if it is already
            // loaded, otherwise a first load request. Other states fetch nothing.
            if (isExpandedTarget(currentId)) {
                if (isBraraVioLoaded()) {
                    viewModel.refreshBraraVio()
                } else {
                    requestBraraVioLoad()
                }
            }

            // A rotation of 180 flips the chevron for expanded states, and 0 returns it to its
            // resting orientation.
            chevronImage.animateRotation(
                targetRotation = if (isExpanded) 180.0f else 0.0f,
            )

            // The light theme follows the same three expanded states, so every other state gets
            // the non-light theme.
            applyTheme(
                isLightTheme = currentId == QuickBalanceStates.expandedState ||
                        currentId == QuickBalanceStates.expandedStartState ||
                        currentId == QuickBalanceStates.expandedEndState,
            )
            refreshCollapsedState()
            // Title and value never show together: the title shows when expanded, the value when
            // collapsed.
            titleText.isVisible = isExpanded
            valueText.isVisible = !isExpanded
        }

        setExpanded(isExpanded)
        if (isExpanded) {
            Logger.logMessage("[Quick View] Otworzenie ekranu / Opening the screen")
        } else {
            Logger.logMessage("[Quick View] Zamkni\u0119cie ekranu / Closing the screen")
        }
    }

    fun setLocked(lock: Boolean)

    fun setExpanded(isExpanded: Boolean)

    fun applyTheme(isLightTheme: Boolean)

    fun refreshCollapsedState()

    fun requestBraraVioLoad()

    fun isBraraVioLoaded(): Boolean

    fun registerTransitionListener() {
        motionLayout.P(this)
    }

    fun updateTransitionsForStates(
        currentState: Int,
        newState: Int,
    ) {
        motionLayout.definedTransitions.forEach { transition ->
            transition.F(
                transition.y() == newState &&
                        transition.A() == currentState,
            )
        }
        motionLayout.p0(currentState, newState)
        // Setting progress to 1.0 places the layout at the end of its current transition without
        // animating.
        motionLayout.progress = 1.0f
    }

    fun resetTransitions() {
        motionLayout.definedTransitions.forEach { transition ->
            transition.F(false)
        }
        // The chevron is hidden here, and nothing in this interface makes it visible again.
        chevronBinding.root.isVisible = false
    }

    fun expandLayout() = motionLayout.w0()

    fun initializeBraraVioComposeView(uiState: StateFlow<BraraVioViewModel.UiState?>) {
        // collectAsStateWithLifecycle gathers uiState only while the lifecycle is at least
        // started. The lambda hands BraraVioView the latest value, which may be null.
        viewBinding.composeView.setContent {
            OneAppTheme {
                val stateValue by uiState.collectAsStateWithLifecycle()

                BraraVioView(
                    uiState = { stateValue },
                    onTurnOnClick = { onTurnOnBraraVioClicked() },
                    onChevronClick = { beginId, endId -> changeTransition(beginId, endId) },
                    onBraraVioError = { error -> tryToLoadBraraVio(error) },
                )
            }
        }
    }

    fun tryToLoadBraraVio(error: BraraVioError)

    fun onTurnOnBraraVioClicked()

    /**
     * The event must be AnnounceAccessibilityError, because any other Event subtype makes the cast
     * throw ClassCastException. Its error type selects the string resource that the view
     * announces.
     */
    fun announceBraraVioState(
        event: BraraVioViewModel.Event,
        localizedStrings: LocalizedStrings,
        view: View,
    ) = with(localizedStrings) {
        view.announceForAccessibility(
            getString(
                BraraVioErrorView.messageResId(
                    errorType = (event as BraraVioViewModel.Event.AnnounceAccessibilityError).error,
                ),
            ),
        )
    }

    /**
     * Only the three expanded state ids give true; loading or collapsed ids give false.
     */
    private fun isExpandedState(stateId: Int) =
        stateId == QuickBalanceStates.expandedState ||
                stateId == QuickBalanceStates.expandedStartState ||
                stateId == QuickBalanceStates.expandedEndState

    private fun isExpandedTarget(targetId: Int) =
        targetId == QuickBalanceStates.expandedState ||
                targetId == QuickBalanceStates.expandedStartState ||
                targetId == QuickBalanceStates.expandedEndState

    /**
     * Clicks on the chevron root go to onChevronClick, which ignores the view and toggles the
     * layout.
     */
    fun setupChevronClick() =
        chevronBinding.root.setDefaultThrottledClickListener(onClick = ::onChevronClick)

    private fun onChevronClick(view: View) = toggleChevronState(view)

    private fun toggleChevronState(view: View) {
        toggleLayout()
    }

    private fun toggleLayout() {
        with(motionLayout) {
            // The branch depends on the layout's current state: expanded states take the first
            // call and every other state takes the second.
            if (isExpandedState(currentState)) {
                w0()
            } else {
                u0()
            }
        }
    }
}
