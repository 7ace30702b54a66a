/*
 * Fills a bottom sheet that tells the user the app version is deprecated. The update is optional,
 * or forced when the FORCE_UPDATE_STATUS argument is true. Dependencies are injected on attach,
 * and the flag then sets the texts and button visibility. Button taps and the sheet's close action
 * go to a view model shared through the sheet's parent. Two lifecycle-bound collectors react to
 * it: store events open the Play Store page, and NoUpdate states either finish the task or dismiss
 * the sheet.
 */
package com.calnono.one.pl.login.ui.features.deprecated

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.pl.login.ui.databinding.FragmentBottomSheetDeprecatedAppUpdateBinding
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedVersionViewModel.OpenGooglePlayStoreAppEvent
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedVersionViewModel.UpdateState
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedVersionViewModel.UpdateState.Idle
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedVersionViewModel.UpdateState.NoUpdate
import login.di.LoginInjector
import util.extensions.logTag
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import loginui.R
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory

class DeprecatedAppUpdateBottomSheetFragment : Fragment(R.layout.fragment_bottom_sheet_deprecated_app_update) {

  @Inject
  lateinit var stringResources: LocalizedStrings

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var navigator: IntentNavigator

  private lateinit var binding: FragmentBottomSheetDeprecatedAppUpdateBinding

  /**
   * The view model is scoped to the bottom sheet's own parent, not to this fragment, so the
   * sheet's host can share its state. Resolving it throws if the fragment is not nested as
   * expected.
   */
  private val viewModel: DeprecatedVersionViewModel by viewModels(
    ownerProducer = { bottomSheet.requireParentFragment() }, factoryProducer = { viewModelFactory }
  )

  /**
   * The cast throws if parentFragment is null or is not a OneBottomSheetFragment.
   */
  private val bottomSheet: OneBottomSheetFragment<*> get() = parentFragment as OneBottomSheetFragment<*>

  /**
   * Injecting here sets viewModelFactory before the lazy viewModel first reads it, which happens
   * in view callbacks.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Looks up the login component exposed by the application's component provider
    val injector = sequenceOf<Context>(requireContext().applicationContext)
      .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
    // error throws IllegalStateException, so inject below only ever runs with a non-null injector.
    if (injector == null) {
      val simpleName = LoginInjector::class.java.simpleName
      error(
        "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
      )
    }
    injector.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View = FragmentBottomSheetDeprecatedAppUpdateBinding.inflate(inflater, container, false).also {
    binding = it
  }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.dismissButton.setOnClickListener { viewModel.hideUpdateDialog() }
    binding.updateButton.setOnClickListener { viewModel.startAppUpdate() }

    bindContent()
    // Events and state use separate coroutines so one suspended collector cannot stall the other.
    // flowWithLifecycle pauses collection while the fragment is below STARTED.
    lifecycleScope.launch {
      viewModel.events.flowWithLifecycle(lifecycle).onEach { handleNavigationEvent(it) }.collect()
    }
    lifecycleScope.launch {
      viewModel.state.flowWithLifecycle(lifecycle).onEach { handleStateEvent(it) }.collect()
    }
  }

  private fun bindContent() {
    // Missing arguments or a missing key default to false, which gives a dismissible optional
    // update.
    val forceUpdateStatus = arguments?.getBoolean("FORCE_UPDATE_STATUS") ?: false
    binding.dismissButton.isVisible = forceUpdateStatus.not()
    binding.titleText.text = stringResources.getString(ResourceIds.deprecatedAppTitle)
    binding.descriptionText.text = if (forceUpdateStatus) stringResources.getString(ResourceIds.deprecatedAppForceUpdateDescription)
    else stringResources.getString(ResourceIds.deprecatedAppUpdateDescription)

    bottomSheet.apply {
      // A forced update hides the dismiss button and the close button and blocks cancelling. The
      // close listener still reports showNoUpdate(forceUpdateStatus), which can lead to the whole
      // task finishing.
      isDialogCancelable = forceUpdateStatus.not()
      setCloseListener { viewModel.showNoUpdate(forceUpdateStatus) }
      if (forceUpdateStatus) {
        showCloseButton = false
      }
    }
  }

  private fun handleNavigationEvent(event: OpenGooglePlayStoreAppEvent) {
    val intent = navigator.createPlayStoreIntent(event.packageName)
    // The activity is started only when something resolves the intent; otherwise the tap does
    // nothing.
    if (intent.resolveActivity(requireContext().packageManager) != null) {
      startActivity(intent)
    }
  }

  private fun handleStateEvent(state: UpdateState) {
    // Idle only logs, because the state should already be loaded. NoUpdate with isCloseApp calls
    // finishAffinity, which closes this activity and the ones below it with the same affinity.
    // Otherwise only the sheet is dismissed.
    when (state) {
      Idle -> Logger.logMessage(logTag(), "State should already be loaded when displaying dialog")
      is NoUpdate -> if (state.isCloseApp) activity?.finishAffinity() else bottomSheet.dismiss()
    }
  }

  companion object
}
