/*
 * Compose-based base step that wires OperativeOapStep into a ComposeFragment: the collector, error
 * handler and navigator are lateinit fields that must be set before onResume, and the operative
 * controller is resolved lazily from the fragment's view-model store and factory.
 */
package com.calnono.one.dalvonia.steps.oap

import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.FragmentFactoryProducer
import com.calnono.one.dalvonia.controller.FragmentViewModelStoreProducer
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import app.stepper.Step

abstract class OperativeOapStepComposeFragment : ComposeFragment(), Step, OperativeOapStep {

	override lateinit var oapStateCollector: OapStateCollector

	override lateinit var errorHandler: GlobalErrorHandler

	override lateinit var navigator: NavigationCommands

	override val operativeController: OperativeView by createViewModelLazy(
		FragmentViewModelStoreProducer(this),
		FragmentFactoryProducer(this)
	)

	override fun onResume() {
		// The qualifier selects ComposeFragment's onResume among the supertypes; observation then
		// starts on every resume.
		super<ComposeFragment>.onResume()
		observeOapState(this)
	}
}
