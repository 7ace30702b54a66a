/*
 * Runs the start of a card activation flow inside a dialog fragment. It gets its dependencies from
 * the application's cards component, then supplies the operative's steps and reacts to a view
 * model. The view model's events either move to the next operative or close the dialog. Its UI
 * states show a generic dialog or pass the error to the error handler, and accepting or dismissing
 * any of those dialogs closes this fragment. Injection in onAttach must happen before
 * initOperative touches any injected field.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.feature.dialog.view.ErrorDialogFragment
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntryOf
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.ResourceIds
import operative.flow.OperativeConfiguration
import app.viewmodel2.ViewModelFactory

class CardActivationStartDialogFragment : RalvaRenDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var screenProvider: ScreenProvider

    @Inject
    lateinit var stepProvider: CardActivationStepProvider

    /**
     * Built through the injected factory, so it must not be read before onAttach has run inject.
     */
    private val containerViewModel: CardActivationStartViewModel by viewModels { viewModelFactory }

    /**
     * Evaluated once on first access and then cached, so later back stack changes are not
     * reflected.
     */
    private val binding: Boolean by lazy {
        navigator.backStack.containsEntryOf(screenProvider.cards)
    }

    /**
     * Steps are read from the provider on every call, not cached.
     */
    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(true, stepProvider.getSteps())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the cards component from the application's component provider.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { ((it as? ComponentProvider)?.component) as? CardsComponent }
            .firstOrNull()
        // Fails fast when the application exposes no cards component; otherwise the lateinit
        // fields would throw later with a less clear error.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs after super.onAttach, so the injected fields are set before any view or lifecycle
        // callback uses them.
        component.inject(this)
    }

    override fun initOperative() {
        // Events are collected for the whole view lifetime, without flowWithLifecycle, and
        // collection stops when the view is destroyed.
        containerViewModel.eventFlow.onEach {
            when (it) {
                is CardActivationStartViewModel.Event.NavigateNext -> navigateToLisboaOperative()
                is CardActivationStartViewModel.Event.ShowError -> dismissAllowingStateLoss()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Unlike events, state is collected only while the view lifecycle is at least STARTED,
        // which is the default for flowWithLifecycle.
        containerViewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it) {
                is CardActivationStartViewModel.ViewState.Idle -> {
                    GenericDialogFragment().apply {
                        descriptionText = localizedStrings.getString(ResourceIds.cardActivationDescription)
                        buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL
                        positiveText = localizedStrings.getString(ResourceIds.acceptText)
                        // Allowing state loss keeps the dismissal from throwing if the host state
                        // was already saved.
                        positiveCallback = { this@CardActivationStartDialogFragment.dismissAllowingStateLoss() }
                    }.showDialogSafely(parentFragmentManager)
                }
                is CardActivationStartViewModel.ViewState.Failure -> {
                    GenericDialogFragment().apply {
                        showCloseButton = false
                        descriptionText = localizedStrings.localizeString(it.description)
                        positiveText = localizedStrings.getString(ResourceIds.acceptText)
                        positiveCallback = { this@CardActivationStartDialogFragment.dismissAllowingStateLoss() }
                    }.showDialogSafely(parentFragmentManager)
                }
                is CardActivationStartViewModel.ViewState.GlobalError -> {
                    // The lambda builds the error dialog the handler may show, and dismissing that
                    // dialog closes this fragment with a plain dismiss.
                    errorHandler.handleError(
                        this,
                        it.error,
                        {
                            ErrorDialogFragment().apply {
                                setOnDismissCallback { this@CardActivationStartDialogFragment.dismiss() }
                            }.showDialogSafely(parentFragmentManager)
                        }
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after both collectors are attached, so whatever setup emits is observed.
        containerViewModel.setUpOperative()
    }
}
