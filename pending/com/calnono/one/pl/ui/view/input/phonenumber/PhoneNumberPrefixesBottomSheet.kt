/*
 * Shows a searchable list of phone number prefixes in a bottom sheet and returns the user's pick
 * to the caller as a fragment result. show() puts the current prefix into the fragment arguments.
 * onAttach injects dependencies from the application component and builds the sheet config, and
 * onViewCreated asks the view model to load prefixes. The Compose content renders the view model
 * state, sends search text back to it, and on selection posts the result and dismisses. Injection
 * has to happen in onAttach because the viewModels delegate reads viewModelFactory only on first
 * access.
 */
package com.calnono.one.pl.ui.view.input.phonenumber

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.calnono.one.pl.ui.extension.getTitleDescription
import component.ComponentProvider
import app.viewmodel3.PolandSheetInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.bottomsheet2.BottomSheetConfig
import app.viewmodel2.ViewModelFactory

class PhoneNumberPrefixesBottomSheet : BottomSheet() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceManager: LocalizedStrings

    /**
     * Resolved lazily on first use, in onViewCreated or the Compose content, by which point
     * onAttach has filled the lateinit factory; touching it earlier would throw an
     * uninitialized-property error.
     */
    private val viewModel: PhoneNumberPrefixesViewModel by viewModels { viewModelFactory }

    override val ui = BottomSheetContent.Compose {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Null when there are no arguments or the stored value is not a PhoneNumberPrefix; it is
        // read again on every recomposition rather than cached.
        val selectedPrefix = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(SELECTED_PREFIX_KEY, PhoneNumberPrefix::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(SELECTED_PREFIX_KEY) as? PhoneNumberPrefix
            }
        }


        PhoneNumberPrefixesView(
            prefixesSource = uiState.prefixes,
            selectedPrefix = selectedPrefix,
            onPrefixSelected = { prefix ->
                setFragmentResult(SELECT_PREFIX_RESULT_KEY, bundleOf(SELECTED_PREFIX_KEY to prefix))
                dismiss()
            },
            searchText = uiState.searchText,
            onSearchTextChanged = viewModel::onSearchTextChanged,
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PolandSheetInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${PolandSheetInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PolandSheetInjector::class.java.simpleName}>()`."
            )
        // Must run before the config below, which reads the lateinit resourceManager that this
        // call sets.
        injector.inject(this)
        // Uses localized titles for accessibility descriptions and turns off scrolling by default.
        this.config = (
            BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = resourceManager.getTitleDescription(
                        ResourceIds.prefixesTitle
                    ),
                    closeContentDescription = resourceManager.getString(ResourceIds.prefixesButtonDescription)
                        .toString()
                ),
                enabledScrollByDefault = false
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, and every call starts a new collection in the view model's
        // scope.
        viewModel.getPrefixes()
    }

    companion object {
        private const val SELECTED_PREFIX_KEY = "selectedPrefix"
        private const val SELECT_PREFIX_RESULT_KEY = "selectPrefix"

        /**
         * Tags the fragment with its simple class name and passes the current prefix so the list
         * can mark it as selected.
         */
        fun show(fragmentManager: FragmentManager, selectedPrefix: PhoneNumberPrefix) {
            val bottomSheetFragment = PhoneNumberPrefixesBottomSheet()
            bottomSheetFragment.arguments = bundleOf(
                SELECTED_PREFIX_KEY to selectedPrefix
            )
            bottomSheetFragment.show(
                fragmentManager,
                PhoneNumberPrefixesBottomSheet::class.java.simpleName
            )
        }
    }
}
