/*
 * Shows the consents screen: its rows come from the view model's LiveData, and each tap is sent to
 * a navigator or to a message. Dependencies are injected in onAttach, before anything reads them.
 * onViewCreated creates the adapter before subscribing, because the observer writes into it.
 * onStart sets up the toolbar each time the screen becomes visible.
 */
package com.calnono.one.pl.personalarea.ui.feature.consents

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.pl.personalarea.ui.R
import com.calnono.one.pl.personalarea.ui.databinding.FragmentPersonalAreaConsentsBinding
import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.common.view.showGoMessage
import component.ComponentProvider
import app.personalarea.injection.PersonalAreaInjector
import javax.inject.Inject
import app.personalarea.PersonalAreaNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.security.ui.SecurityAreaAdapter
import welmeno.adapter.WelmeNoArrowAdapter
import welmeno.adapter.WelmeNoArrowViewHolder
import app.viewmodel2.ViewModelFactory

class PolandPersonalAreaConsentsFragment : Fragment(R.layout.fragment_personal_area_consents),
    WelmeNoArrowViewHolder.ActionsListener {

    private val binding by FragmentViewBindingDelegate(this, FragmentPersonalAreaConsentsBinding::class.java)
    /**
     * Resolved lazily on first access, and the lambda reads the lateinit viewModelFactory, so
     * touching viewModel before onAttach has injected it would throw
     * UninitializedPropertyAccessException.
     */
    private val viewModel: PolandPersonalAreaConsentsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var personalAreaNavigator: PersonalAreaNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in setupAdapter, and the consents observer calls setItems on it, so it must exist
     * before observeConsents runs.
     */
    private lateinit var securityAreaAdapter: SecurityAreaAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectComponent(this)
    }

    override fun onStart() {
        super.onStart()
        configureToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeConsents()
    }

    private fun configureToolbar() {
        with(oneTopBarManager) {
            setClosableMode()
            // If the manager has no toolbar, theming, the close button and the title are all
            // skipped without an error.
            toolbar?.apply {
                applyThemeColors()
                setCloseButtonVisible(false)
                setTitle(stringLoader.getString(ResourceIds2.consentsTitle))
            }
        }
    }

    private fun setupAdapter() {
        // Built with a single delegate, the arrow-row adapter, which gets the string loader and
        // this fragment as its listener, so row taps arrive in onOptionClicked.
        securityAreaAdapter = SecurityAreaAdapter(
            *arrayOf(
                WelmeNoArrowAdapter(stringLoader, this)
            )
        )
        binding.list.adapter = securityAreaAdapter
        binding.list.itemAnimator = null
    }

    private fun observeConsents() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A
        // re-created view receives the latest list again, beginning with the empty list the view
        // model holds before its first emission.
        viewModel.consents.observe(viewLifecycleOwner) { consents ->
            securityAreaAdapter.setItems(consents)
        }
    }

    override fun onOptionClicked(optionClicked: ConsentsAreaOption) {
        when (optionClicked) {
            ConsentsAreaOption.AUTOPAY ->
                personalAreaNavigator.navigateToAutopayConsents(showTermsAndConditions = true)

            ConsentsAreaOption.MARKETING ->
                globalNavigator.goTo(PolandWebViewNavigation.MARKETING_CONSENTS)

            ConsentsAreaOption.OTHER_BANKS ->
                globalNavigator.goTo(PolandWebViewNavigation.BANKS_MARKETING_CONSENTS)

            // If the fragment is no longer attached, context is null and the tap does nothing.
            ConsentsAreaOption.COOKIES -> context?.showGoMessage()
        }
    }

    // Finds the personal area injector among the application's component providers.
    private fun injectComponent(instance: PolandPersonalAreaConsentsFragment) {
        val tag = PersonalAreaInjector::class.java.simpleName
        // The sequence holds one element, the application context. If the application is not a
        // ComponentProvider, or its component is not a PersonalAreaInjector, firstOrNull gives
        // null and error throws IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ComponentProvider>()
            .map(ComponentProvider::provideComponent)
            .filterIsInstance<PersonalAreaInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for $tag in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<$tag>()`."
            )

        injector.inject(instance)
    }
}
