package com.calnono.one.sessionmanager.ui.expiring

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import component.ComponentProvider
import injector.SessionManagerComponent
import javax.inject.Inject
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class LogoutAlertExpiringFragment : ComposeFragment() {

    /**
     * The view model is created lazily on first access. viewModelFactory must be injected before
     * then, or the lateinit read throws.
     */
    private val viewModel: LogoutAlertExpiringViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Composable
    override fun UI(theme: FlameTheme) {
        logoutAlertView(
            onLeaveSession = viewModel::logout,
            onContinueSession = { onContinueClicked() }
        )
    }

    private fun onContinueClicked() {
        // The session is rescheduled before the sheet is dismissed.
        viewModel.continueSession()
        dismissParentBottomSheet()
    }

    /**
     * Injection must happen here, before UI can touch viewModel. Only the application
     * context is searched. If it is not a ComponentProvider, or its component is not a
     * SessionManagerComponent, error() throws IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the session manager component exposed by the application and injects this fragment.
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<SessionManagerComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = SessionManagerComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

}
