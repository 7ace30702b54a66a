/*
 * Shows a one-off no-cards notice and closes at once: in onAttach the dialog fills its three
 * injected fields from the application's component, then in onStart it shows the localized
 * no-cards message on a top snackbar and dismisses itself. The fields are lateinit, so they can
 * only be used after onAttach has run, and onStart always comes after it in the fragment
 * lifecycle.
 */
package com.calnono.one.pl.cards.ui.feature.nocards

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.calnono.one.presentation.view.snackbar.TopSnackbarView
import component.ComponentProvider
import app.cards.injection2.CardsFragmentInjector
import javax.inject.Inject
import app.resources.layouts.LayoutResources
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.snackbar.SnackbarHolder
import app.viewmodel2.ViewModelFactory

class NoCardsDialog : DialogFragment(LayoutResources.layoutHeader) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var snackbarController: SnackbarHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    private fun showNoCardsSnackbar() {
        // When the holder returns no view, the message is dropped and nothing is shown.
        snackbarController.getView()?.let { view: TopSnackbarView ->
            view.show(resourceProvider.getString(ResourceIds2.noCardsMessage))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsFragmentInjector }
        // Attach fails here when the application is not a ComponentProvider or its component is
        // not a CardsFragmentInjector.
        if (injector == null) {
            val simpleName = CardsFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        showNoCardsSnackbar()
        dismiss()
    }
}
