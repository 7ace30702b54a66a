/*
 * Shows an error-options bottom sheet whose content and close behaviour come from an
 * ErrorOptionsConfig passed in the fragment arguments. The view model is shared with the parent
 * fragment, so option picks, close clicks and the sheet settings all pass through that one
 * instance. Dependencies are injected in onAttach before the view model is configured. While the
 * view is resumed, the sheet listens for close-click events and dismisses itself only for events
 * carrying its own tag.
 */
package com.calnono.one.pl.ui.view.bottomsheet.erroroption

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.viewmodel3.PolandSheetInjector
import app.bottomsheet2.BottomSheetConfig as SheetSettings
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsCloseAction
import com.calnono.one.presentation.navigation.NavigationCommands
import error.options.ErrorOptionsConfig
import error.options.ErrorOptionsEvent
import error.options.SubtitleOption
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.PolandErrorOptionsView

class PolandErrorOptionsBottomSheetFragment : BottomSheet() {

    companion object {
        private const val CONFIG = "CONFIG"

        /**
         * Stores the config under CONFIG, the same key readConfigArgument reads back.
         */
        fun newInstance(config: ErrorOptionsConfig) =
            PolandErrorOptionsBottomSheetFragment().apply {
                arguments = bundleOf(
                    CONFIG to config
                )
            }


    }

    /**
     * Scoped to the parent fragment, so this sheet and its parent read and write the same view
     * model, including its event flow.
     */
    val viewModel: PolandErrorOptionsBottomSheetViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override val bottomSheetViewModel get() = viewModel
    /**
     * Lazy so the arguments are read once, on first use by the UI or by onDismiss.
     */
    private val optionsConfig: ErrorOptionsConfig by lazy { readConfigArgument() }
    /**
     * Builds new Compose content on every read and sends option taps to handleOption.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            PolandErrorOptionsView(
                config = optionsConfig,
                onOptionSelected = ::handleOption
            )
        }

    @Inject
    lateinit var navigation: NavigationCommands

    @Inject
    lateinit var tracker: LocalizedStrings

    /**
     * The flag is set first so the dismissal that follows the navigation skips the close action in
     * onDismiss. The three branches lead to a browser view intent, the help-center contact screen
     * or the global position screen.
     */
    private fun handleOption(option: SubtitleOption) {
        optionSelected = true
        viewModel.onOptionSelected(sheetTag, option)
        when (option) {
            is SubtitleOption.OnlineBanking -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/")))
            is SubtitleOption.Contact -> navigation.closeModule(HelpCenterNavigation.CONTACT)
            is SubtitleOption.GlobalPosition -> navigation.goTo(CoreNavigation.GLOBAL_POSITION)
        }
    }

    /**
     * Stays false until handleOption runs, which lets onDismiss tell a plain close from a picked
     * option.
     */
    private var optionSelected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PolandSheetInjector }
            .firstOrNull()
            ?: run {
                // Reached when the application object is not a ComponentProvider whose component
                // implements PolandSheetInjector; error then throws IllegalStateException.
                val simpleName = PolandSheetInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Injection fills navigation and tracker, so it must run before the next line, which
        // passes tracker.
        injector.inject(this)
        // Stores the sheet settings, with isCancelable set to false and a title from
        // withStringLoaderTitle, on the parent-scoped view model.
        viewModel.config = SheetSettings(isCancelable = false).withStringLoaderTitle(tracker)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a close without a picked option reports a close click and runs closeAction; with
        // NONE the report is all that happens.
        if (!optionSelected) {
            viewModel.onCloseClick(sheetTag)
            when (optionsConfig.closeAction) {
                PolandErrorOptionsCloseAction.NONE -> Unit
                PolandErrorOptionsCloseAction.FRAGMENT_BACK -> requireParentFragment().popBackStackIfAdded()
                PolandErrorOptionsCloseAction.GO_TO_GLOBAL_POSITION -> navigation.goTo(CoreNavigation.GLOBAL_POSITION)
                PolandErrorOptionsCloseAction.CLOSE_MODULE -> navigation.closeModule()
            }
        }
    }

    private fun readConfigArgument(): ErrorOptionsConfig =
        (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(CONFIG, ErrorOptionsConfig::class.java)
        } else {
            @Suppress("deprecation")
            arguments?.getParcelable<Parcelable>(CONFIG) as? ErrorOptionsConfig
        }) ?: ErrorOptionsConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED and starts again on each
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.onEach { event ->
                    when (event) {
                        is ErrorOptionsEvent.CloseClick -> {
                            // Because the view model is shared through the parent, close clicks
                            // for other sheets arrive here too. The tag check keeps only this
                            // sheet's events, and isAdded skips dismissing a sheet that is no
                            // longer attached.
                            if (event.tag == tag && isAdded) {
                                dismiss()
                            }
                        }
                        else -> Unit
                    }
                }.collect()
            }
        }
    }
}
