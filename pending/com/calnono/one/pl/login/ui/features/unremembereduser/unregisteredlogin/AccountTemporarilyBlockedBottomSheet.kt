/*
 * Shows a non-cancelable bottom sheet that counts down a temporary account block and closes itself
 * when the count reaches zero. show() stores the remaining milliseconds in the arguments. onAttach
 * injects navigator and builds the config from it. onCreate passes the time to the view model,
 * which starts its countdown. onViewCreated waits for the view model's zero signal to dismiss,
 * while the Compose ui renders the view model's text.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import login.di.LoginInjector
import component.ComponentProvider
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import app.resources5.LocalizedStrings
import app.bottomsheet2.BottomSheetConfig

class AccountTemporarilyBlockedBottomSheet : BottomSheet() {

    /**
     * The view model is scoped to this fragment and is created the first time viewModel is read,
     * which happens in onCreate.
     */
    private val viewModelLazy = viewModels<AccountTemporarilyBlockedViewModel>()
    private val viewModel: AccountTemporarilyBlockedViewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var navigator: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The login bindings are exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
        checkNotNull(injector) {
            val simpleName = LoginInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        // This fills navigator, so it must run before the next line reads it; otherwise the
        // lateinit access throws.
        injector.inject(this)
        config = BottomSheetConfig(isCancelable = false).withStringLoaderTitle(navigator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts the stored milliseconds to a Duration, so 90000 becomes 1m 30s.
        // requireArguments throws if the sheet was not built through show().
        viewModel.onInit(requireArguments().getLong(ARG_TIME_LEFT_MILLIS).milliseconds)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each signal from tickFlow closes the sheet.
        viewModel.tickFlow.collectInLifeCycle(viewLifecycleOwner) {
            dismiss()
        }
    }

    override val ui: BottomSheetUi = BottomSheetUi.Compose {
        val text by viewModel.text.collectAsStateWithLifecycle()
        AccountTemporarilyBlockedView(
            text,
            ::dismiss
        )
    }

    companion object {
        private const val ARG_TIME_LEFT_MILLIS = "timeLeftMillis"

        fun show(fragmentManager: FragmentManager, timeLeftMillis: Long) {
            val bottomSheet = AccountTemporarilyBlockedBottomSheet()
            bottomSheet.arguments = bundleOf(
                ARG_TIME_LEFT_MILLIS to timeLeftMillis,
            )
            bottomSheet.show(fragmentManager, AccountTemporarilyBlockedBottomSheet::class.simpleName)
        }
    }
}
