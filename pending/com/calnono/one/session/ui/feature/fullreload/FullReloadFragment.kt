/*
 * Shows a full-screen loading dialog that the user cannot dismiss while a view model loads public
 * files, then sets the app language and opens the private start screen. onAttach injects the
 * fields from the application component. onCreateView sets the dialog window options and returns a
 * Compose view whose UI shows the loading message. onViewCreated sets up the top bar, starts
 * watching the view model state and asks it to load. An AllFinished state leads through
 * restartWithLocale to navigateToStart, and back presses are blocked both in the dialog and
 * through BackHandler.
 */
package com.calnono.one.session.ui.feature.fullreload

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation26.BackHandler
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.publicfiles.PublicFilesViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate
import component.ComponentProvider
import currency.format.CurrencyFormatOptions
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import dialogs.fixedWidthDialog
import dialogs.isSecureOnDialog
import dialogs.keepScreenOnDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import session.injection.SessionInjector
import session.view.LoadSessionView
import app.resources5.LocalizedStrings
import strings.ResourceIdsUi
import app.viewmodel2.ViewModelFactory

open class FullReloadFragment :
    DialogFragment(),
    ComposeFragmentDelegate,
    BackHandler,
    BackStackExcluded {

    /**
     * The viewModel delegate reads this factory on its first access, which happens in
     * onViewCreated, after onAttach has injected it.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var activityNavigator: ActivityNavigator

    @Inject lateinit var stringLoader: LocalizedStrings

    @Inject lateinit var localeManager: LocaleManager

    @Inject lateinit var imageManager: ImageManager

    @Inject lateinit var coreConfig: CurrencyFormatOptions

    @Inject lateinit var backStackObservable: BackStackObservable

    @Inject lateinit var toolbarManager: OneTopBarManager

    /**
     * This is assigned only during composition of UI, so reading it before the first composition
     * throws.
     */
    private lateinit var messageState: MutableState<CharSequence>

    private val viewModel: PublicFilesViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        isSecureOnDialog()
        keepScreenOnDialog()
        fixedWidthDialog(-1, -1)
        return createComposeView(inflater.context)
    }

    @Composable
    override fun UI() {
        // remember keeps one state instance across recompositions, so the loading message is
        // looked up only when the composable first enters composition.
        messageState = remember { mutableStateOf<CharSequence>(stringLoader.getString(ResourceIdsUi.loadingMessage)) }
        LoadSessionView(
            message = messageState,
            actionText = stringLoader.getString(ResourceIdsUi.loadingActionText),
            badgeResId = DrawableIds.loaderBadge,
            showProgressBar = true,
            coreConfig = coreConfig.loaderSettings()
        )
    }

    /**
     * Navigation runs only in the initLanguage callback, so the start screen opens after the
     * language has been set up.
     */
    private fun restartWithLocale() {
        localeManager.initLanguage(requireContext()) {
            navigateToStart()
        }
    }

    private fun navigateToStart() {
        // The callback can arrive after the fragment has been detached, and in that case nothing
        // is reset and no navigation happens.
        if (!isAdded || activity == null) {
            return
        }
        // The back stack is cleared before the private screen is opened.
        backStackObservable.reset()
        activityNavigator.goToPrivate(navigationOrigin(), true)
    }

    private fun observePublicFiles() {
        // Only AllFinished states pass the filter, and each one starts a language restart.
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.state
            .filterIsInstance<LoadPublicFilesUseCase.LoadState.AllFinished>()
            .onEach { restartWithLocale() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun configureTopBar() {
        toolbarManager.setPgMode()
        toolbarManager.update()
    }

    /**
     * Injection has to happen here, before onCreateView and onViewCreated read the injected
     * fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the session bindings from the application component.
        val bindings = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? SessionInjector }
        // The application context must provide a component that is a SessionInjector. Without it
        // the fragment has no dependencies, so attaching fails at once.
        if (bindings == null) {
            val simpleName = SessionInjector::class.java.simpleName
            throw IllegalStateException(
                ("Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.").toString()
            )
        }
        bindings.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BackBlockingDialog(requireContext(), DialogStyles.dialogTheme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        observePublicFiles()
        // The state observer is started before the load is requested.
        viewModel.load()
    }

    /**
     * Returning true marks every back press as handled, so this screen never closes through
     * BackHandler.
     */
    override fun handleBackPressed(): Boolean = true

    /**
     * Its onBackPressed does nothing, so the back key does not dismiss the dialog window either.
     */
    private class BackBlockingDialog(context: Context, theme: Int) : Dialog(context, theme) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() { /* block back navigation */
        }
    }
}
