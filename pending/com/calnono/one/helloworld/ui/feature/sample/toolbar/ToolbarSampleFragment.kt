/*
 * Demo screen for a shared top bar: tabs switch the bar between its modes, switches show or hide
 * single bar elements, and text fields set the title or call the info icon setter. onAttach first
 * finds a HelloWorldFragmentInjector and hands it this fragment. Only afterwards does
 * onViewCreated touch toolbarManager and the lazily built view model. Each switch flips a flag in
 * ToolbarViewModel and then copies that flag onto the bar, so the view model holds the state that
 * drives the bar.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.activity.result.DrawableIds as ActivityDrawableIds
import app.common.view.popBackStackIfAdded
import app.common.view.showToast
import component.ComponentProvider
import app.di.bindings.rootFragment
import app.helloworld.navigation.HelloWorldNavigator
import app.logging.logMessage
import app.resourceids.DrawableIds
import app.resourceids.LayoutIds
import app.ui.lifecycle.TextChangedListener
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.helloworld.ui.databinding.FragmentToolbarSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import helloworld.di.HelloWorldFragmentInjector
import kotlin.collections.w

class ToolbarSampleFragment : Fragment(LayoutIds.fragmentToolbarSample) {

    companion object {
        /**
         * Constant identifier for this screen, kept on the companion so callers can use it without
         * an instance.
         */
        val TAG: String = "HelloWorldToolbarSampleFragment"
    }

    private val binding: FragmentToolbarSampleBinding by FragmentViewBindingDelegate(this, FragmentToolbarSampleBinding::class.java)
    /**
     * Built lazily on first access, when the lambda reads viewModelFactory, so the first use must
     * come after onAttach has injected it, as it does in setupListeners.
     */
    private val viewModel: ToolbarViewModel by viewModels { viewModelFactory }

    /**
     * These lateinit fields are expected to be set through bindings.inject(this) in onAttach;
     * reading one before it is set throws UninitializedPropertyAccessException.
     */
    internal lateinit var toolbarManager: OneTopBarManager
    internal lateinit var errorHandler: GlobalErrorHandler
    lateinit var viewModelFactory: ViewModelFactory
    internal lateinit var helloWorldNavigator: HelloWorldNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the bindings among the fragments first, then along the context chain
        var bindings: HelloWorldFragmentInjector? = w.i0(rootFragment(this).childFragmentManager.fragments)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
        // Null here means no child fragment of the root fragment is a ComponentProvider whose
        // component is a HelloWorldFragmentInjector; otherwise the first match in list order is
        // used.
        if (bindings == null) {
            logMessage(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = requireContext()
            // Follows each ContextWrapper's baseContext until a context that is not a wrapper ends
            // the sequence, then tries the application context last; e.g. an activity over a base
            // context yields activity, base, application, and the first matching component wins.
            bindings = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } + hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
            logMessage(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName + (if (bindings == null) " not" else "") +
                    " found in the Context hierarchy" + (if (bindings != null) ": " + bindings.javaClass.simpleName else ".")
            )
            // Throws IllegalStateException with this message when neither search found bindings;
            // past this call bindings is smart-cast to non-null for the inject below.
            checkNotNull(bindings) {
                "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName + " in the Context hierarchy."
            }
        } else {
            logMessage(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName + " found in the Fragment hierarchy: " +
                    bindings.javaClass.simpleName + "."
            )
        }
        // Runs in onAttach so the fields are set before any view callback reads them.
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the default switches are checked before any listener is attached, so
        // setting them does not flip view model flags; configureToolbar inside setupListeners
        // later hides search again.
        initToolbar()
        selectDefaultOptions()
        setupListeners()
    }

    private fun selectDefaultOptions() {
        binding.run {
            seventhSwitch.isChecked = true
            firstSwitch.isChecked = true
        }
    }

    private fun setupListeners() {
        configureToolbar()
        binding.apply {

            // Tab positions match the indices in the selection callback: 0 drawer menu, 1
            // closable, 2 custom action, 3 no action, 4 PG.
            tabComponent.tabLayout.setTabs(
                "Drawer Menu",
                "Closable",
                "Custom Action",
                "No Action",
                "PG",
            )

            // The index goes to the view model first, which setSelectedIndex below reads back.
            // Picking tab 1, for example, clears and shows firstEditText, sets closable mode and
            // shows the close button; any other tab hides firstEditText. Every selection then
            // unchecks the second, fifth and fourth switches and empties secondEditText.
            tabComponent.setOnSelectionChanged { tab ->
                viewModel.setLevel(tab)
                when (tab) {
                    0 -> toolbarManager.setDrawerMenuMode()
                    1 -> {
                        firstEditText.clear()
                        toolbarManager.setClosableMode()
                        toolbarManager.topBar?.setCloseButtonVisible(true)
                    }

                    2 -> toolbarManager.setCustomActionMode()
                    3 -> toolbarManager.setNoActionMode()
                    4 -> {
                        // setPgMode is called through a safe call, so the logo is only set when it
                        // returns a non-null result.
                        toolbarManager.setPgMode()?.setLogoImageToolbar(DrawableIds.pgLogo)
                    }
                }

                firstEditText.isVisible = tab == 1
                secondSwitch.isChecked = false
                fifthSwitch.isChecked = false
                fourthSwitch.isChecked = false
                secondEditText.text = ""
            }

            // Applies the stored tab index after the selection callback is registered.
            tabComponent.setSelectedIndex(viewModel.level)

            // Each switch listener ignores the checked argument, flips its view model flag and
            // passes the new value to the bar: fifth drives search, third text scaling, second
            // help, fourth info icon, first back, seventh the whole bar.
            fifthSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleCheckedFirst()
                toolbarManager.topBar?.setSearchVisible(viewModel.checkedFirst)
            }

            thirdSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleVisibleThird()
                toolbarManager.topBar?.setTextsScaled(viewModel.visibleThird)
            }

            secondSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleCheckedSecond()
                toolbarManager.topBar?.setHelpButtonVisible(viewModel.checkedSecond)
            }
            fourthSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleCheckedThird()
                toolbarManager.topBar?.setInfoIconVisible(viewModel.checkedThird)
            }
            firstSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleVisibleFirst()
                toolbarManager.topBar?.setBackVisible(viewModel.visibleFirst)
            }
            seventhSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleVisibleSecond()
                toolbarManager.topBar?.setToolbarVisible(viewModel.visibleSecond)
            }
            // Only the view model flag changes here; no bar setter is called.
            sixthSwitch.setOnCheckedChangeListener { _, _ ->
                viewModel.toggleExtra()
            }

            thirdEditText.setOnTextChangedListener(object : TextChangedListener() {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty title.
                    toolbarManager.topBar?.setTitle(s ?: "")
                }
            })

            // Text typed in secondEditText has no effect on the bar.
            secondEditText.onTextChangedListener = EmptyTextWatcher()
            firstEditText.setOnTextChangedListener(object : TextChangedListener() {
                override fun afterTextChanged(s: Editable?) {
                    // Edits in firstEditText, which is only visible on tab 1, call the info icon
                    // setter without an argument.
                    toolbarManager.topBar?.setInfoIconVisible()
                }
            })
        }
    }

    private fun configureToolbar() {
        // Each optional action gets a toast click listener and is then hidden until a switch shows
        // it; everything here is skipped when topBar is null.
        toolbarManager.topBar?.apply {
            setOnSearchClickListener { showToast("On Search Toolbar Clicked!") }
            setSearchVisible(false)

            setOnInfoClickListener { showToast("On Info Toolbar Clicked!") }
            setInfoIconVisible(false)

            setOnHelpClickListener { showToast("On Help Toolbar Clicked!") }
            setHelpButtonVisible(false)

            // resetToolbar is the callback handed over with this binding.
            toolbarManager.bindTo(this@ToolbarSampleFragment) { resetToolbar() }

            setCustomActionIcon(
                drawable = ActivityDrawableIds.customActionIcon,
                listener = { showToast("On Custom Action Toolbar Clicked!") }
            )
            setCustomActionVisible(false)
        }
    }

    private fun resetToolbar() {
        // Pops this fragment when it is added, then hides the close button that tab 1 showed.
        popBackStackIfAdded()
        toolbarManager.topBar?.setCloseButtonVisible(false)
    }

    private fun initToolbar() {
        toolbarManager.setDrawerMenuMode()
        toolbarManager.topBar?.setSearchVisible(true)
    }

    /**
     * Listener whose callback ignores every change; used only for secondEditText.
     */
    private class EmptyTextWatcher : TextChangedListener() {
        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }
}
