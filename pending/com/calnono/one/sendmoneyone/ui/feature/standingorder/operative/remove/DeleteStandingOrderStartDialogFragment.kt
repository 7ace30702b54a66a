/*
 * Hosts the dialog that starts removing a standing order. On attach it injects itself from the
 * application component, and once its view exists it subscribes to the view model's events and
 * calls setUp. LoadOperative calls navigateToOneOperative. GenericError shows an error and
 * dismisses in its callback. OperativeSuccess reloads the scheduled and periodic send-money screen
 * with a toast destination and then dismisses. getStringLoader only works after setSharedData has
 * been called.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import component.ComponentProvider
import app.items.ItemsProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class DeleteStandingOrderStartDialogFragment : RalvaRenDialogFragment(),
    DeleteStandingOrderToastHost {
    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * onAttach has run injection.
     */
    private val viewModel: DeleteStandingOrderStartDialogViewModel by viewModels { viewModelFactory }
    /**
     * lateinit: calling getStringLoader before setSharedData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedData: LocalizedStrings

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigation: NavigationCommands

    @Inject
    lateinit var tracker: ItemsProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the application-level component that can inject this fragment.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: run {
                // Failing here names the missing injector type, so a misconfigured component shows
                // up on attach rather than later as an uninitialized lateinit field.
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Runs after super.onAttach and before the fragment's view is created, so the @Inject
        // fields are set before attachObservers reads viewModel and navigation.
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        attachObservers()
    }

    private fun attachObservers() {
        // Subscribe before setUp: the events flow has no replay, so anything emitted with no
        // collector is lost. The view lifecycle scope stops collection when the view is destroyed.
        viewModel.events.onEach(::renderEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.setUp()
    }

    private fun renderEvent(event: DeleteStandingOrderStartDialogViewModel.Event) {
        when (event) {
            is DeleteStandingOrderStartDialogViewModel.Event.LoadOperative -> navigateToOneOperative()
            DeleteStandingOrderStartDialogViewModel.Event.GenericError -> {
                errorHandler.showGenericError(this) { dismissAllowingStateLoss() }
            }

            DeleteStandingOrderStartDialogViewModel.Event.OperativeSuccess -> {
                runSafely { }
                navigation.reload(
                    DorsaVikType.RELOAD,
                    SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC,
                    DestinationData(CoreNavigation.SHOW_TOAST)
                )
                // dismissAllowingStateLoss is used because an event can arrive after the state is
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Expression body, so tracker.getItems() is read again on each call. The destination is
     * SHOW_TOAST, the same one passed on direct success.
     */
    override fun getOperative() = OperativeConfiguration(
        dorsaVik = true, steps = tracker.getItems(), destination = CoreNavigation.SHOW_TOAST
    )

    override fun getStringLoader(): LocalizedStrings {
        return sharedData
    }

    override fun setSharedData(sharedData: LocalizedStrings) {
        this.sharedData = sharedData
    }
}
