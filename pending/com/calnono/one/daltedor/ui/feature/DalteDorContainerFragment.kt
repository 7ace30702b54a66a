/*
 * Hosts the alerts-management flow in a container fragment that takes its dependencies from the
 * application component on attach and opens the home screen when it has no child fragments yet.
 * Toolbar back, toolbar close and system back all check the topmost child fragment first. If that
 * child is an ExitConfirmable that needs confirmation, a verification sheet tagged "back" or
 * "close" is shown. The sheet's events, collected for the view's lifetime, are handed to
 * renderVerificationEvent with a callback that resumes navigation according to the event key. Back
 * pops the coordinator's stack, or closes the module when that stack is empty.
 */
package com.calnono.one.daltedor.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.activity.result.ColorIds
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.daltedor.ui.databinding.FragmentDalteDorContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentHolder
import app.alerts.DalteDorFragmentNavigator
import app.common.view.hasFragments
import app.ui.lifecycle.BackPressHandler
import app.daltedor.di.DalteDorInjector
import javax.inject.Inject
import layouts.AlertsManagementLayouts
import navigation11.BackNavigable
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import verification2.VerificationSheetHost

public class DalteDorContainerFragment :
    Fragment(AlertsManagementLayouts.containerFragment),
    BackNavigable,
    VerificationSheetHost,
    BackPressHandler {
  @Inject
  public lateinit var topBarManager: OneTopBarManager

  @Inject
  public override lateinit var localizedStrings: LocalizedStrings

  @Inject
  public lateinit var alertsCoordinator: DalteDorFragmentNavigator

  @Inject
  public override lateinit var navigator: NavigationCommands

  public override val viewModel: VerificationSheetViewModel by viewModels()

  private val binding: FragmentDalteDorContainerBinding by
      FragmentViewBindingDelegate(this, FragmentDalteDorContainerBinding::class.java)

  public override fun getFragmentNavigator(): FragmentNavigator = alertsCoordinator

  /**
   * Returns true whatever happens inside, so the back press is always reported as handled here.
   */
  public override fun handlesBackPress(): Boolean {
    onBackPressedInternal()
    return true
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // The injector is exposed by the application's component
    val injector = sequenceOf(requireContext().applicationContext)
        .firstNotNullOfOrNull { ((it as? ComponentHolder)?.component) as? DalteDorInjector }
        ?: run {
          // This throws IllegalStateException when the application is not a ComponentHolder or its
          // component is not an DalteDorInjector.
          val simpleName = DalteDorInjector::class.java.simpleName
          error("Unable to find bindings for " + simpleName +
              " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
              simpleName + ">()`.")
        }
    // Injection must come first: getFragmentNavigator returns the lateinit alertsCoordinator,
    // which throws UninitializedPropertyAccessException if it is read before being set.
    injector.inject(this@DalteDorContainerFragment)
    getFragmentNavigator().observeChildFragmentManager(this@DalteDorContainerFragment)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    // Skips openHome when child fragments already exist, such as ones restored after recreation,
    // so that home is not added a second time.
    if (!childFragmentManager.hasFragments()) {
      alertsCoordinator.openHome()
    }
    viewModel.sheetEvents.collectInLifeCycle(viewLifecycleOwner) { event ->
      renderVerificationEvent(event, {
        // BACK and CLOSE equal the tags passed to showVerificationSheet; any other key does
        // nothing.
        when (event.key) {
          BACK -> navigateBack()
          CLOSE -> navigator.closeModule()
        }
      })
    }
  }

  private fun navigateBack() {
    // With an empty back stack there is nothing to pop, so the whole module is closed.
    if (alertsCoordinator.isBackStackEmpty) {
      navigator.closeModule()
    } else {
      alertsCoordinator.popBackStack()
    }
  }

  private fun onBackPressedInternal() {
    // The sheet is shown only when the top child asks for confirmation; otherwise back navigation
    // happens at once.
    if (!canCloseChild()) {
      showVerificationSheet(this@DalteDorContainerFragment, buildVerificationModel(), "back")
    } else {
      navigateBack()
    }
  }

  private fun onCloseRequested() {
    if (!canCloseChild()) {
      showVerificationSheet(this@DalteDorContainerFragment, buildVerificationModel(), "close")
    } else {
      navigator.closeModule()
    }
  }

  // True when the current child screen can be left without asking for confirmation
  private fun canCloseChild(): Boolean {
    // The top child is the last entry in fragments; it is null when there are no children, and
    // then the result is true.
    val currentChild: Fragment? = childFragmentManager.fragments.lastOrNull()
    // The smart cast makes needsExitConfirmation reachable only for ExitConfirmable children; any
    // other fragment counts as closable.
    return currentChild !is ExitConfirmable || !currentChild.needsExitConfirmation()
  }

  private fun setupToolbar() {
    topBarManager.attachToolbar(binding.topBar)
    // setClosableMode may return null, and then no descriptions, colours or click listeners are
    // set.
    topBarManager.setClosableMode()?.apply {
      setBackButtonContentDescription(getString(ResourceIds2.backButtonDescription))
      setCloseButtonContentDescription(getString(ResourceIds2.closeButtonDescription))
      applyThemeColors(
        ColorIds.topBarBackground, ColorIds.topBarForeground, ColorIds.topBarForeground, false
      )
      topBarManager.setOnCloseClickListener(this@DalteDorContainerFragment,
          ::onCloseRequested)
      topBarManager.setOnBackClickListener(this@DalteDorContainerFragment,
          ::onBackPressedInternal)
    }
  }

  public companion object {
    /**
     * Must match the tag strings used in onBackPressedInternal and onCloseRequested for the key
     * dispatch to work.
     */
    private const val BACK = "back"
    private const val CLOSE = "close"
  }
}
