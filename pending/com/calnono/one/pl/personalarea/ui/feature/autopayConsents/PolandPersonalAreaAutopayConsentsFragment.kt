/*
 * Shows the user's accepted autopay consents on a Compose screen that is driven by a view model.
 * On attach, the fragment injects its dependencies from the application component and asks the
 * view model to load the consents. The state flow controls the loading overlay and picks between
 * the agreement list and a not-activated view, while a separate effects flow opens an error bottom
 * sheet. Choosing an agreement opens a confirmation sheet whose callback asks the view model to
 * revoke that agreement. Injection must finish before the view model is first used, because its
 * factory is an injected field.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.view.PolandPersonalAreaAutopayAgreementsListView as AutopayAgreementsList
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.view.PolandPersonalAreaAutopayNotActivatedView
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsCloseAction
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar

import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import component.ComponentProvider
import error.options.ErrorOptionsConfig
import app.personalarea.injection.PersonalAreaInjector
import navigation.navigateBack
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

import javax.inject.Inject

import kotlinx.coroutines.launch

class PolandPersonalAreaAutopayConsentsFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var strings: LocalizedStrings

    /**
     * The view model is created lazily through the injected factory, so any access before inject()
     * in onAttach would hit an uninitialized lateinit field.
     */
    private val viewModel by viewModels<PolandPersonalAreaAutopayConsentsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the personal area bindings exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? PersonalAreaInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PersonalAreaInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PersonalAreaInjector::class.java.simpleName}>()`."
            )
        // Injection has to come before the next line, because reading viewModel is what first
        // touches viewModelFactory.
        injector.inject(this@PolandPersonalAreaAutopayConsentsFragment)
        // Loading starts on attach rather than on view creation.
        viewModel.getAcceptedConsents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects effects only while the view lifecycle is at least STARTED, so
        // an error sheet is never shown while the fragment is stopped.
        lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(lifecycle)
                .collect { renderEvents(it) }
        }
        setupTopBar()
    }

    private fun setupTopBar() {
        topBarManager.run {
            (toolbar as OneTopBar?)?.apply {
                setDrawerButtonVisible(false)
                setBackVisible(true)
                setTitle(strings.getString(ResourceIds.autopayConsentsTitle))
                setAccessibilityTitle(strings.getString(ResourceIds.autopayConsentsTitle))
                focusPrimaryTitleForAccessibility()
                // The back action is tied to this fragment as owner and simply pops it.
                setOnBackPressed(this@PolandPersonalAreaAutopayConsentsFragment) {
                    this@PolandPersonalAreaAutopayConsentsFragment.navigateBack()
                }
            }
        }
    }

    private fun renderEvents(event: PolandPersonalAreaAutopayConsentsViewModel.Effect) =
        when (event) {
            is PolandPersonalAreaAutopayConsentsViewModel.Effect.ShowError -> showErrorBottomSheet()
        }

    private fun showErrorBottomSheet() {
        // FRAGMENT_BACK as the close action means that dismissing the error sheet also leaves this
        // screen.
        PolandErrorOptionsBottomSheetFragment.newInstance(
            ErrorOptionsConfig(
                closeAction = PolandErrorOptionsCloseAction.FRAGMENT_BACK
            )
        ).show(childFragmentManager, ERROR_BOTTOM_SHEET_TAG)
    }

    private fun showRevokeAgreementSheet(acceptedAutopayAgreement: AutopayAgreement) {
        // The confirmation sheet gets a callback that revokes exactly the agreement the user
        // picked. The view model is called only if the sheet invokes that callback.
        PolandPersonalAreaAutopayRevokeAgreementBottomSheet {
            viewModel.revokeConsentsForAccount(acceptedAutopayAgreement)
        }.show(childFragmentManager, PolandPersonalAreaAutopayRevokeAgreementBottomSheet::class.java.simpleName)
    }

    /**
     * The page opens through an ACTION_VIEW intent, so it is shown by whatever app the system
     * resolves for the URI rather than inside this fragment.
     */
    private fun openAutopayWebsite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(PERSONAL_AREA_AUTOPAY_LINK)
            )
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Keying on isLoading reruns the effect only when the flag changes, so the overlay is
        // shown or hidden once per transition rather than on every recomposition.
        LaunchedEffect(state.isLoading) {
            if (state.isLoading) {
                loadingFragmentManager.showFlameLoading(this@PolandPersonalAreaAutopayConsentsFragment)
            } else {
                loadingFragmentManager.hideLoading(this@PolandPersonalAreaAutopayConsentsFragment)
            }
        }
        // A non-empty consent list shows the agreements. An empty list, which also covers the
        // state before loading finishes, shows the not-activated view.
        if (state.consents.isNotEmpty()) {
            AutopayAgreementsList(
                state.consents,
                ::showRevokeAgreementSheet
            )
        } else {
            PolandPersonalAreaAutopayNotActivatedView(::openAutopayWebsite)
        }
    }

    companion object {

        /**
         * This tag names the error sheet inside childFragmentManager.
         */
        private const val ERROR_BOTTOM_SHEET_TAG: String = "bottom_sheet_error_tag"

        private const val PERSONAL_AREA_AUTOPAY_LINK: String = "https://www.bank.example/klient-indywidualny/karty-platnosci-i-kantor/autopay#autopay=1"

    }

}
