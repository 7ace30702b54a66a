/*
 * Shared behaviour for steps that react to OAP state: observeOapState collects states from
 * oapStateCollector and sends each one to navigation, to the end of the operative through
 * operativeController, to the global error handler, or to the implementer's onFlowClosed.
 * Implementers supply the collector, handler, navigator and controller, and may override the
 * optional callback and default message.
 */
package com.calnono.one.dalvonia.steps.oap

import androidx.fragment.app.Fragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapState
import com.calnono.one.storage.oap.OapStateCollector
import util.extensions.logTag
import app.logging4.Logger2.logWithCallStack
import operative.flow.OperativeState
import app.zenredex.ZenredexModel

interface OperativeOapStep {

	val oapStateCollector: OapStateCollector

	val errorHandler: GlobalErrorHandler

	val navigator: NavigationCommands

	val operativeController: OperativeView

	val completionCallback: (() -> Unit)? get() = null

	val defaultErrorMessage: String? get() = null

	/**
	 * A cancel without a destination does nothing.
	 */
	fun onCancelRequested(oapCancel: OapState.OapCancel) {
		oapCancel.destination?.let { destination ->
			navigator.goTo(destination, oapCancel.navigationData)
		}
	}

	fun showErrorDialog(fragment: Fragment, errorMessage: String?) {
		errorHandler.showOneGenericError(fragment, errorMessage, completionCallback)
	}

	fun showZenredex(zenredexModel: ZenredexModel) {
		operativeController.endWith(OperativeState.AbandonV2(zenredexModel))
	}

	fun onFlowClosed()

	fun onOapStateChanged(state: OapState.OperativeCancel) {
		operativeController.endWith(OperativeState.Cancelled(state.destination, state.navigationData))
	}

	/**
	 * Reads viewLifecycleOwner, so it must be called while the fragment has a view; Fragment
	 * throws IllegalStateException otherwise.
	 */
	fun observeOapState(fragment: Fragment) {
		oapStateCollector.collectAndResetState(fragment.viewLifecycleOwner) { oapState ->
			when (oapState) {
				is OapState.OperativeAbandon -> {
					// If relativeUrl is null the default message is used, and if that is also null
					// the model gets an empty string.
					showZenredex(ZenredexModel(oapState.relativeUrl ?: defaultErrorMessage.orEmpty()))
				}
				is OapState.OperativeAbandonV2 -> {
					showZenredex(oapState.zenredexModel)
				}
				is OapState.OperativeCancel -> onOapStateChanged(oapState)
				is OapState.Empty -> onFlowClosed()
				is OapState.OapCancel -> onCancelRequested(oapState)
				is OapState.OapFailure -> showErrorDialog(fragment, oapState.message)
				// Idle never passes the collector's filter.
				is OapState.Idle -> Unit
			}
			logWithCallStack(fragment.logTag(), "Oap operative finished")
		}
	}
}
