/*
 * Shows the BLIK contactless unregistration screen as a Compose fragment. It collects the view
 * model's state, drives the shared loading dialog from that state, and renders UnregistrationView
 * with a retry callback and a dismiss callback. Dependencies are injected in onAttach, the top bar
 * is set up in onViewCreated, and UI reads the lazily built view model, so injection must happen
 * before both. "Try again" delegates to viewModel.retry(), while OK and the top-bar close button
 * both pop this fragment off the back stack.
 */
package com.calnono.one.pl.blik.contactless.ui.unregistration

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.extension.showLoadingDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.applicationComponentProvider
import app.blik.di.BlikInjector
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class UnregistrationFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var stringProvider: LocalizedStrings
    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager
    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    /**
     * Built lazily on first access through the injected factory, so reading it before onAttach has
     * run would hit an uninitialized lateinit.
     */
    private val viewModel: UnregistrationViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the fragment's lifecycle is below STARTED, so state changes
        // arriving in the background are applied when it returns.
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Shows the loader while the unregistration is in progress and hides it otherwise
        LaunchedEffect(state.value) {
            // The effect is keyed on the state value, so it reruns on each change; every state
            // other than InProgress hides the loader.
            if (state.value == UnregistrationViewModel.UiState.InProgress) {
                showLoadingDialog(
                    loadingFragmentManager = loadingFragmentManager,
                    fragment = this@UnregistrationFragment,
                    loadingTitleResId = ResourceIds2.unregistrationLoadingTitle,
                    loadingMessageResId = ResourceIds2.unregistrationLoadingMessage
                )
            } else {
                loadingFragmentManager.hideLoading(this@UnregistrationFragment)
            }
        }
        // The view receives the current state on each recomposition; both callbacks log before
        // acting.
        UnregistrationView(
            uiState = state.value,
            onTryAgainClicked = {
                Logger.logInfo(message = "[BLIK_C] Try again button")
                viewModel.retry()
            },
            onOkClicked = {
                Logger.logInfo(message = "[BLIK_C] Ok button")
                popBackStackIfAdded()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so the lateinit fields are set before onViewCreated and
        // UI use them.
        requireContext().applicationComponentProvider<BlikInjector>().inject(fragment = this)
    }

    /**
     * Runs with topBarManager as the receiver. It hides the shared progress bar and switches to
     * closable mode first, then configures the current top bar only if currentTopBar() returns
     * one; on null, just those first two steps apply.
     */
    private fun setupTopBar() = with(topBarManager) {
        progressBarProvider.progressBar?.setGone()
        setClosableMode()
        currentTopBar()?.run {
            setTitle(title = stringProvider.getString(ResourceIds2.unregistrationTitle))
            setBackVisible(visible = false)
            // The listener is registered against this fragment; closing does the same pop as the
            // OK button.
            setCloseListener(fragment = this@UnregistrationFragment) {
                Logger.logInfo(message = "[BLIK_C] Close button")
                popBackStackIfAdded()
            }
            // Called after the title, back visibility and close listener are set on the bar.
            this.setupOneTopBar()
        }
    }
}
