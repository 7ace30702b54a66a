/*
 * Shows the confirmation step for removing a bank and drives that removal inside an operative
 * flow. Dependencies are injected in onAttach; onViewCreated then sets up the toolbar, wires the
 * buttons and starts observing. The fragment's own view model loads the bank and fills the name,
 * message and icon. The activity-scoped shared view model performs the removal and reports its
 * outcome as events. Confirming shows a loading screen and calls removeBank; a Success or
 * GlobalError event hides it and moves the controller to the next step, while toolbar back and
 * close send an Abandon state.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.confirm

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy as createOperativeViewModelLazy
import com.calnono.one.lorroren.ui.databinding.FragmentRemoveBankConfirmBinding
import com.calnono.one.lorroren.ui.feature.operative.removebank.RemoveOperativeBankSharedViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import design.BackgroundIds
import app.lorroren.di.LorroRenInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.lifecycle.BackPressHandler
import app.resources5.LocalizedStrings
import localization.ResourceIds
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import resources.Drawables
import resources.Layouts
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone
import app.common.view.setVisible

class RemoveBankConfirmFragment : Fragment(Layouts.removeBankConfirm), Step, BackPressHandler {

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * Touched only from onViewCreated and the view-lifecycle collectors started there, so every
     * access happens while a view exists.
     */
    private val binding: FragmentRemoveBankConfirmBinding by FragmentViewBindingDelegate(
        this,
        FragmentRemoveBankConfirmBinding::class.java
    )

    /**
     * Created lazily through the injected factory, so the first access must come after injection
     * in onAttach, which runs before onViewCreated.
     */
    private val viewModel: RemoveBankConfirmViewModel by viewModels(factoryProducer = { navigator })
    private val controller: OperativeView by createOperativeViewModelLazy()

    /**
     * Scoped to the activity, so every fragment in the same activity that requests this type
     * shares one instance; the removal request and its result events pass through it.
     */
    private val sharedViewModel: RemoveOperativeBankSharedViewModel by activityViewModels(factoryProducer = { navigator })

    /**
     * Cached from the Loaded state for the loading title; while it is still null the title gets an
     * empty name.
     */
    private var entityName: CharSequence? = null

    override fun handlesBackPress(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector from the application component and fails fast with a descriptive
        // error when no LorroRenInjector is bound. Injection must finish here, before
        // onViewCreated reads any injected field.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is LorroRenInjector } as? LorroRenInjector
            ?: run {
                val simpleName = LorroRenInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject lateinit field; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        prepareView()
        // Runs last because it ends by asking the view model to load, so the state collector is in
        // place before the first result arrives.
        attachObservers()
    }

    private fun prepareView() {
        binding.confirmButton.setOnClick {
            onCancelClicked()
        }
        binding.cancelButton.setOnClick {
            onConfirmClicked()
        }
    }

    private fun onCancelClicked() {
        // Leaves the operative flow without removing anything.
        controller.handleState(OperativeState.Abandon())
    }

    private fun onConfirmClicked() {
        // The removal result comes back asynchronously on eventFlow and is handled in
        // getLorroRenEvents, which takes the loading screen down again.
        showLoading(true)
        sharedViewModel.removeBank()
    }

    private fun setupToolbar() {
        toolbarManager.run {
            // Back and close both end in the same Abandon state, and the shared progress bar is
            // hidden for this step.
            applyClosableMode()
            getToolbar()?.run {
                title = stringProvider.getString(ResourceIds.toolbarTitle)
                setBackgroundResource(BackgroundIds.toolbarBackground)
                setBackAction(this@RemoveBankConfirmFragment) { onToolbarBackClicked() }
                setCloseAction(this@RemoveBankConfirmFragment) { onToolbarCloseClicked() }
            }
            progressBarHolder.progressBar?.setGone()
        }
    }

    private fun onToolbarBackClicked() {
        controller.handleState(OperativeState.Abandon())
    }

    private fun onToolbarCloseClicked() {
        controller.handleState(OperativeState.Abandon())
    }

    /**
     * true hides the content and shows a loading screen whose title embeds entityName; false
     * restores the content and removes the loading screen, so the two calls must stay paired.
     */
    private fun showLoading(visible: Boolean) {
        if (visible) {
            binding.contentLayout.setGone()
            loadingFragmentManager.showOneLoading(
                this,
                title = stringProvider.formatString(
                    ResourceIds.loadingTitle,
                    StringReplacement.forName().withText(entityName ?: "")
                ),
                subtitle = stringProvider.getString(ResourceIds.loadingSubtitle),
                onCancel = ::onLoadingCancelled
            )
        } else {
            binding.contentLayout.setVisible()
            loadingFragmentManager.hideLoading(this)
        }
    }

    private fun onLoadingCancelled() {
        handlesBackPress()
    }

    private fun attachObservers() {
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again for each new view.
        sharedViewModel.eventFlow
            .onEach(::getLorroRenEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is RemoveBankConfirmViewModel.State.Loaded -> {
                    val bankDomain = state.bank
                    // Stored so that a later confirm tap can name the bank in the loading title.
                    entityName = bankDomain.bankName

                    // The bank id is passed as the icon argument and becomes the code in the icon
                    // file name.
                    bindEntityInfo(bankDomain.bankName, bankDomain.bankId)
                }

                is RemoveBankConfirmViewModel.State.Failure -> errorHandler.showOneGenericError(
                    this,
                    stringProvider.localize(
                        state.error
                    )?.toString() ?: ""
                )

                is RemoveBankConfirmViewModel.State.Message -> errorHandler.showOneGenericError(
                    this,
                    state.message
                )

                else -> Unit
            }
        }

        // Triggers the load whose result reaches the state collector above.
        viewModel.prepareView()
    }

    private fun getLorroRenEvents(event: RemoveOperativeBankSharedViewModel.SharedEvent) {
        // Success and GlobalError are handled alike: the content comes back and the flow advances;
        // any other event type is ignored.
        when (event) {
            is RemoveOperativeBankSharedViewModel.SharedEvent.Success,
            is RemoveOperativeBankSharedViewModel.SharedEvent.GlobalError -> {
                showLoading(false)

                controller.next()
            }
        }
    }

    private var title: CharSequence? = null
    private var actionText: CharSequence? = null

    /**
     * Both texts use the same name replacement. When entityIcon is null no image is requested, so
     * iconImage keeps whatever the layout gives it.
     */
    private fun bindEntityInfo(
        entityName: CharSequence?,
        entityIcon: CharSequence?
    ) {
        with(binding) {
            title = stringProvider.formatString(
                ResourceIds.confirmTitle,
                StringReplacement.forName().withText(entityName)
            )
            actionText = stringProvider.getString(ResourceIds.confirmAction)

            messageText.text = stringProvider.formatString(
                ResourceIds.confirmMessage,
                StringReplacement.forName().withText(entityName)
            )

            if (entityIcon != null) {
                imageManager.loadImage(
                    imageUrl = buildEntityIconUrl(entityIcon.toString()),
                    resType = ImageManager.ResType.URL_RELATIVE,
                    destViewImg = iconImage,
                    placeHolder = Drawables.bankPlaceholder
                )
            }
        }
    }

    /**
     * Builds a relative path that ImageManager resolves as URL_RELATIVE. The country code is
     * lowercased, so bankCode "0001" with countryCode "PT" gives "RWD/entidades/pfm/pt_0001.png".
     * A null bankCode is inserted as the text "null".
     */
    fun buildEntityIconUrl(
        bankCode: CharSequence?,
        countryCode: CharSequence = "es"
    ): CharSequence = "RWD/entidades/pfm/${countryCode.toString().lowercase()}_$bankCode.png"
}
