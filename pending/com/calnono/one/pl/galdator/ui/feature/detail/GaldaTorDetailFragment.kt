/*
 * Shows a notification's detail page inside a web view that intercepts URLs, and ends the screen
 * when the detail can't be shown. Dependencies are injected in onAttach; onViewCreated then sets
 * up the toolbar, starts collecting the view model's state and events, and on first creation asks
 * the view model to load the detail for the push id argument. States either load a URL or show an
 * error dialog whose button closes the screen. Intercepted URLs go to the view model, which
 * answers with events that open a deeplink, launch another web view or return the URL to the base
 * class. Back from a push goes to the inbox when logged in.
 */
package com.calnono.one.pl.galdator.ui.feature.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.Event
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.Event.OnUrlIntercepted
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.Event.OpenDeeplink
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.Event.OpenWebView
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State.ErrorGeneric
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State.ErrorNotificationDeleted
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State.ErrorNotificationExpired
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State.Idle
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State.LoadUrl
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewModel.State.Loading
import com.calnono.one.pl.webview.ui.feature.home.interceptor.PolandInterceptorWebViewFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import commonresources.R
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import javax.inject.Inject
import app.velvirio.GaldaTorComponent
import app.galdator.navigation.GaldaTorNavigator
import notificationsinboxresources.R as InboxR

class GaldaTorDetailFragment : PolandInterceptorWebViewFragment() {

    private val viewModel: GaldaTorDetailViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var navigator: GaldaTorNavigator

    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the first component provided by the application context that can inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? GaldaTorComponent }
        // error() throws IllegalStateException, so past this block component is smart-cast to
        // non-null.
        if (component == null) {
            val simpleName = GaldaTorComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection runs in onAttach so navigator and toolbarManager are set before onViewCreated
        // and handlesBackPress read them.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarManager(toolbarManager)
        setupToolbar()
        viewModel.refreshLoginStatus()
        observeViewModel()

        // The fragment-scoped view model outlives view recreation, so a set currentUrl means the
        // load already started and must not be repeated.
        if (viewModel.currentUrl != null) return

        val pushId = arguments?.getString(ARG_PUSH_ID, null)

        viewModel.currentUrl = pushId

        val currentUrl = viewModel.currentUrl
        // No push id argument means nothing can be loaded, so the screen closes at once.
        if (currentUrl == null) {
            navigateBack()
        } else {
            // With no arguments bundle this defaults to true; with a bundle lacking the key,
            // getBoolean gives false.
            val isUserUnauthorized = arguments?.getBoolean(ARG_IS_USER_UNAUTHORIZED) ?: true
            viewModel.loadNotificationDetail(currentUrl, isUserUnauthorized)
        }
    }

    /**
     * These no-op overrides mean the base class's status bar and toolbar padding code isn't run
     * for this screen.
     */
    override fun restoreStatusBarStyle() {}

    override fun restoreToolbarPadding() {}

    override fun clearToolbarPadding() {}

    override fun applyStatusBarStyle() {}

    private fun observeViewModel() {
        // Both flows are bound to viewLifecycleOwner, so collection follows the view's lifecycle
        // rather than the fragment's.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::renderEvent)
    }

    private fun renderEvent(event: Event) {
        when (event) {
            is OpenDeeplink -> {
                // The navigation target is resolved first because getNavigationData needs it
                // alongside the same parsed URL.
                val navigation: InternalNavigation = deeplinkParser.getInternalNavigation(Uri.parse(event.url))
                val data: NavigationData = deeplinkParser.getNavigationData(Uri.parse(event.url), navigation)
                navigationManager.navigate(navigation, data)
            }
            is OpenWebView -> webViewLauncher.open(event.webViewData)
            is OnUrlIntercepted -> super.handleCustomUrl(event.url)
        }
    }

    private fun renderState(state: State) {
        when (state) {
            is LoadUrl -> loadUrl(state.data.url)
            // Loading and Idle leave the screen unchanged.
            Loading, Idle -> Unit
            ErrorGeneric -> showErrorDialog(R.string.error_message)
            ErrorNotificationDeleted -> showErrorDialog(R.string.error_notification_deleted)
            ErrorNotificationExpired -> showErrorDialog(R.string.error_notification_expired)
        }
    }

    /**
     * Every custom URL is claimed by returning true; the view model decides its type and replies
     * with an event, and OnUrlIntercepted calls super's version directly so it doesn't loop back
     * here.
     */
    override fun handleCustomUrl(url: String) = true.also {
        viewModel.detectUrlType(url)
    }

    override fun handlesBackPress(): Boolean {
        // A missing arguments bundle gives null, which counts as not from a push.
        val isNavigationFromPush = arguments?.getBoolean(ARG_IS_NAVIGATION_FROM_PUSH) == true
        return when {
            // From a push but logged out, or not from a push at all, the base back handling
            // applies.
            !isNavigationFromPush || !viewModel.isLoggedIn() -> super.handlesBackPress()
            else -> {
                // Opened from a push notification: show the Notifications Inbox
                navigator.navigateToInbox(parentFragmentManager, true)
                true
            }
        }
    }

    /**
     * Set up top toolbar with title and back button
     */
    private fun setupToolbar(): GenericToolbar? {
        val manager = toolbarManager
        manager.applyCustomActionMode()
        // If the manager has no toolbar this returns null and neither title nor back action is
        // set.
        return manager.toolbar?.apply {
            title = stringProvider.getString(R.string.notifications_inbox_title)
            manager.setBackAction(this@GaldaTorDetailFragment) { popBackStackIfAdded() }
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * Show dialog with the passed [resId] as the error message
     */
    private fun showErrorDialog(@StringRes resId: Int) {
        // The accept button both dismisses the dialog and pops this fragment, so every error state
        // ends the detail screen.
        CustomGenericDialogFragment<Any>().run {
            buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.VERTICAL
            positiveText = this@GaldaTorDetailFragment.stringProvider.getString(R.string.generic_accept_button)
            positiveCallback = {
                this.dismiss()
                popBackStackIfAdded()
            }
            // With the close button hidden, the accept button is the only button the dialog shows.
            showCloseButton = false
            contentLayoutRes = InboxR.layout.fragment_notifications_inbox_detail_error_dialog
            contentInitializer = {
                findViewById<TextView>(InboxR.id.titleView).text = getString(resId)
            }
            show(
                this@GaldaTorDetailFragment.parentFragmentManager,
                GaldaTorDetailFragment::class.simpleName
            )
        }
    }

    /**
     * Argument keys read in onViewCreated and handlesBackPress.
     */
    companion object {
        private const val ARG_PUSH_ID = "push_id"
        private const val ARG_IS_NAVIGATION_FROM_PUSH = "is_navigation_from_push"
        private const val ARG_IS_USER_UNAUTHORIZED = "is_user_unauthorized"
    }
}
