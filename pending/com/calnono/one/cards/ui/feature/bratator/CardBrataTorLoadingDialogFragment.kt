/*
 * Shows a loading dialog whose dependencies are injected from the application's cards component in
 * onAttach, before the view model is first read in onViewCreated. Once the view exists, it
 * collects view model state and events for the view's lifecycle. An empty state starts a load with
 * a null argument. Any other state is stored through the view model, and then the dialog is
 * dismissed and onFinish runs. An error event hides the loader, dismisses the dialog and hands the
 * error to the error handler for the parent fragment.
 */
package com.calnono.one.cards.ui.feature.bratator

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import cards.R
import app.cards.injection.CardsComponent
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.collectInLifeCycle
import component.ComponentProvider
import javax.inject.Inject
import localization.CardStringKeys
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * [DialogFragment] shown while the historic extract data loads; it stores the result in the
 * [CardBrataTorLoadingViewModel].
 */
class CardBrataTorLoadingDialogFragment : DialogFragment(R.layout.card_historic_extract_loading_dialog) {

    /**
     * The factory is read lazily on first access, which happens in onViewCreated after injection
     * in onAttach; earlier access would hit an uninitialized lateinit.
     */
    private val viewModel: CardBrataTorLoadingViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Runs only after a non-empty state is stored and the dialog is dismissed; when it is null,
     * nothing runs.
     */
    var onFinish: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Find the cards component exposed by the application context
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a CardsComponent, so attaching fails.
                val simpleName = CardsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Sets every @Inject field; reading them before this throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.events
            .collectInLifeCycle(viewLifecycleOwner) {
                when (it) {
                    is CardBrataTorLoadingViewModel.ErrorState -> {
                        // Uses the private extension below with false, which calls hideLoading.
                        loadingFragmentManager.setLoading(this, false)
                        dismiss()
                        // Without a parent fragment, the error is not passed to the handler.
                        parentFragment?.let { fragment ->
                            errorHandler.handleError(fragment, it.error)
                        }
                    }
                }
            }
    }

    private fun observeState() {
        viewModel.viewState
            .collectInLifeCycle(viewLifecycleOwner) {
                // Uses equals against the empty instance, so only a state equal to it starts a
                // load.
                if (it == CardBrataTorViewState.empty) {
                    // Load the historic extract data if the current state is not set
                    viewModel.loadBrataTorData(null)
                } else {
                    // Store the state and dismiss the fragment
                    viewModel.storeState(it)
                    dismiss()
                    onFinish?.invoke()
                }
            }
    }

    /**
     * Declared inside the fragment so it can read localizedStrings; here it is only called with
     * false.
     */
    private fun LoadingFragmentManager.setLoading(
        fragment: DialogFragment,
        displayLoading: Boolean
    ) {
        if (displayLoading) {
            showLoading(fragment, localizedStrings.getString(CardStringKeys.LOADER_CARDS_LISTING_STREAMING_TEXT))
        } else {
            hideLoading(fragment)
        }
    }
}
