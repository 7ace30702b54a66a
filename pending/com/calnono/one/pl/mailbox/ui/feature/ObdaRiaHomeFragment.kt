/*
 * Wires the mailbox home screen to its view model. onAttach looks up the mailbox injector through
 * the application context and fills the lateinit viewModel, so it must run before any other method
 * here reads it. onViewCreated starts the loading of home options. The Compose list then redraws
 * from the view model's state whenever it changes. Every navigation through goTo records a
 * category view first and then hands off to the base fragment.
 */
package com.calnono.one.pl.mailbox.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.mailbox.ui.feature.home.MailboxHomeFragment
import component.ComponentProvider
import app.mailbox.di.MailboxInjector
import javax.inject.Inject
import app.mailbox.MailboxItemAction
import mailbox.MailboxItemList
import theme.FlameTheme

class ObdaRiaHomeFragment : MailboxHomeFragment() {

    @Inject
    lateinit var viewModel: ObdaRiaHomeViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that provides the mailbox injector.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<MailboxInjector>()
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a MailboxInjector; error throws IllegalStateException, so attaching fails
                // at once rather than later at a lateinit read.
                val simpleName = MailboxInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Sets viewModel; without this, the first read in onViewCreated would throw
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call launches a new collection in the view model's scope; results arrive later
        // through state, not as a return value.
        viewModel.getMailboxHomeOptions()
    }

    @Composable
    override fun CountryMailboxHomeCarouselItems(theme: FlameTheme, onItemClick: (MailboxItemAction) -> Unit) {

    }

    @Composable
    override fun CountryMailboxHomeItems(theme: FlameTheme, onItemClick: (MailboxItemAction) -> Unit) {
        // Collection pauses below the started lifecycle state, and each new State value triggers
        // recomposition.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        MailboxItemList(theme, state.options, onItemClick)
    }

    override fun goTo(action: MailboxItemAction) {
        // The tracking flow is launched and not awaited, so navigation proceeds without waiting
        // for it to finish.
        viewModel.trackCategoryViewed()
        super.goTo(action)
    }
}
