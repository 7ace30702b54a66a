/*
 * Hosts the personal area flow. In onAttach it pulls its dependencies from the application's
 * PersonalAreaComponent and hooks the navigator to the child fragment manager. In onViewCreated it
 * wires the shared top bar and, when no child screen exists yet, asks the view model for an access
 * type. The resulting events come back through navigateTo, which turns each access type into one
 * navigator call.
 */
package com.calnono.one.personalarea.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import navigation11.BackNavigable
import com.calnono.one.personalarea.navigation.PersonalAreaAccessType
import com.calnono.one.personalarea.ui.R
import com.calnono.one.personalarea.ui.databinding.FragmentPersonalAreaContainerBinding
import com.calnono.one.personalarea.ui.feature.personaldata.DataManagementTopBarManager
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.personalarea.di.PersonalAreaComponent
import app.common.view.hasFragments
import extensions.popBackStack
import javax.inject.Inject
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PersonalAreaContainerFragment : Fragment(R.layout.fragment_personal_area_container),
    BackNavigable {

    /**
     * The factory comes from injection, so viewModelFactory must be set in onAttach before
     * viewModel is first read.
     */
    private val viewModel: PersonalAreaContainerViewModel by viewModels { viewModelFactory }
    private val binding: FragmentPersonalAreaContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentPersonalAreaContainerBinding::class.java
    )

    @Inject
    override lateinit var navigator: PersonalAreaFragmentNavigator

    @Inject
    lateinit var navigationManager: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var dataManagementTopBarManager: DataManagementTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var backStackObservable: BackStackObservable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the personal area bindings exposed by the application's component
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
            ?: run {
                // This is reached when the application context is not a ComponentProvider or its
                // component is not a PersonalAreaComponent. The fragment then fails at once rather
                // than running with uninjected fields.
                val simpleName = PersonalAreaComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills every @Inject field. Because navigator is lateinit, the next line would throw
        // if it ran before this.
        component.inject(this)
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before fetchAccessType runs, so a collector is already waiting
        // when the view model's channel sends its event.
        setObservers()
        setupTopBar()
        // If child fragments are already present, for example after the fragment manager restores
        // them, no fetch happens and the current child screen stays instead of being navigated to
        // again.
        if (childFragmentManager.hasFragments().not()) {
            viewModel.fetchAccessType()
        }
    }

    private fun setObservers() {
        with(viewModel) {
            eventFlow.collectInLifeCycle(viewLifecycleOwner, ::navigateTo)
        }
    }

    private fun setupTopBar() {
        dataManagementTopBarManager.attachContentView(binding.contentLayout)
        dataManagementTopBarManager.bindToolbar(binding.topBar)
        with(topBarManager) {
            // Handlers are installed only when bindToolbar returns a bar. When it returns null,
            // this fragment adds no back or drawer behaviour.
            val topBar: OneTopBar? = bindToolbar(binding.topBar)
            topBar?.let {
                setBackClickHandler(this@PersonalAreaContainerFragment) {
                    popBackStack()
                }
                // Drawer clicks routed through the manager pop the back stack, just as back clicks
                // do. The listener set directly on the bar below calls reset() instead.
                setDrawerClickHandler(this@PersonalAreaContainerFragment) {
                    popBackStack()
                }
                it.setOnDrawerClickListener {
                    reset()
                }
            }
        }
    }

    /**
     * Every case except the language and photo theme screens passes false to the navigator. Screen
     * names do not always follow the enum: TO_SECURITY_OPTIONS opens onPersonalAreaHome, and
     * AUTOLOGOUT opens the app permissions screen.
     */
    private fun navigateTo(accessEvent: PersonalAreaContainerViewModel.AccessEvent) {
        when (accessEvent.accessType) {
            PersonalAreaAccessType.TO_EXPENSE_BUDGET -> {
                navigator.goToExpenseBudget(false)
            }
            PersonalAreaAccessType.TO_USER_DATA -> {
                navigator.goToPersonalData(false)
            }
            PersonalAreaAccessType.TO_DISPLAY_OPTIONS -> {
                navigator.goToProductsDisplayOptions(false)
            }
            PersonalAreaAccessType.TO_SECURITY_ZONE -> {
                navigator.goToPersonalAreaMenu(false)
            }
            PersonalAreaAccessType.TO_SECURITY_OPTIONS -> {
                navigator.onPersonalAreaHome(false)
            }
            PersonalAreaAccessType.TO_SETTINGS -> {
                navigator.goToPersonalAreaSettings(false)
            }
            PersonalAreaAccessType.TO_APP_INFO -> {
                navigator.goToPersonalAreaAppInfo(false)
            }
            PersonalAreaAccessType.TO_SETTINGS_PERMISSION_OPTIONS -> {
                navigator.goToPersonalAreaPermission(false)
            }
            PersonalAreaAccessType.TO_SELECT_LANGUAGE -> {
                navigator.goToSelectLanguage()
            }
            PersonalAreaAccessType.TO_SELECT_PHOTO_THEME -> {
                navigator.goToSelectPhotoTheme()
            }
            PersonalAreaAccessType.TO_CONFIGURE_PG -> {
                navigator.goToGalveNia(false)
            }
            PersonalAreaAccessType.AUTOLOGOUT -> {
                navigator.goToPersonalAreaAppPermissions(false)
            }
            // A null access type, which AccessEvent allows, opens the alias screen just like
            // TO_MAIN_OPTIONS. Any AccessType that is not one of the listed values falls through
            // to onAccessTypeSelected.
            PersonalAreaAccessType.TO_MAIN_OPTIONS,
            null -> {
                navigator.goToPersonalAreaAlias(false)
            }
            else -> navigator.onAccessTypeSelected(accessEvent.accessType)
        }
    }
}
