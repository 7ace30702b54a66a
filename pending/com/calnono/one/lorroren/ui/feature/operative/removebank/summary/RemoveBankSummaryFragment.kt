/*
 * Shows the bank removal summary screen of an operative flow, either as a confirmation before
 * removal or as the result after it. After onAttach injects the fields, onViewCreated sets up the
 * toolbar, collects the screen's UI state and the shared view model's events, and then requests
 * the summary. A Content state caches the entity name and icon and picks a layout from isDeleted.
 * Confirming shows loading and calls removeBank, and the resulting Success or GlobalError event
 * ends the loading and rebinds the screen.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.view.setGone
import app.common.view.setVisible
import component.ComponentProvider
import eu.pelravex.vas.navigation.BackHandler
import app.lorroren.di.LorroRenInjector
import resources.DrawableIds
import resources.LayoutIds
import app.resources5.LocalizedStrings
import ui.resources2.StringIds
import theme.BackgroundIds
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.lorroren.ui.databinding.FragmentRemoveBankSummaryBinding
import com.calnono.one.lorroren.ui.feature.operative.removebank.RemoveOperativeBankSharedViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements BackHandler, and onNavigateBack ends the operative with a null destination, the same
 * as the cancel button.
 */
class RemoveBankSummaryFragment :
    Fragment(LayoutIds.removeBankSummary),
    BackHandler {

    /**
     * This is the factory for both view models below. They are created lazily, so it is read only
     * after onAttach has injected it.
     */
    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var formatter: AnalyticsTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var imageManager: ImageManager

    /**
     * entityName and entityIcon hold the values from the latest Content state. Until that state
     * arrives, both are null: the texts are bound with an empty name and no logo is loaded.
     */
    private var entityName: CharSequence? = null
    private var entityIcon: CharSequence? = null

    private val binding by FragmentViewBindingDelegate(this, FragmentRemoveBankSummaryBinding::class.java)
    private val viewModel: RemoveBankSummaryViewModel by viewModels { presenter }
    /**
     * Scoped to the activity, so the removal request and its events live in a view model that
     * outlasts this fragment's view.
     */
    private val sharedViewModel: RemoveOperativeBankSharedViewModel by activityViewModels { presenter }
    /**
     * Obtained with the activity's ViewModelStore and default factory rather than the fragment's
     * own.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Handles the outcome of removeBank. Both branches hide the loading screen first so bodyLayout
     * is visible again. Success switches to the removed layout, while GlobalError rebinds the
     * confirmation so the user can try again or cancel.
     */
    private fun getLorroRenEvents(event: RemoveOperativeBankSharedViewModel.SharedEvent) {
        when (event) {
            is RemoveOperativeBankSharedViewModel.SharedEvent.Success -> {
                setLoading(false)
                showDeletedContent()
            }
            is RemoveOperativeBankSharedViewModel.SharedEvent.GlobalError -> {
                setLoading(false)
                showRemoveContent()
            }
        }
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            applyClosableMode()
            toolbar?.apply {
                setBackgroundResource(BackgroundIds.toolbarBackground)
                setBackVisible(false)
                setTitle(stringProvider.getString(StringIds.removeBankToolbarTitle))
                // The close action ends the operative towards GLOBAL_POSITION instead of returning
                // to a previous screen.
                toolbarManager.setBackAction(this@RemoveBankSummaryFragment) {
                    navigate(CoreNavigation.GLOBAL_POSITION)
                }
            }
        }
        // The shared progress bar is hidden because this screen shows its own loading through
        // loadingManager.
        progressBarHolder.progressBar?.setGone()
    }

    private fun showRemoveContent() {
        binding.detailLayout.setVisible()
        bindRemoveEntity(entityName ?: "", entityIcon)
        // Cancel ends the operative with a null destination.
        binding.secondButton.setOnClick { navigate(null) }
        binding.thirdButton.setOnClick {
            // Loading is shown before the request so bodyLayout stays hidden while the removal
            // runs. The matching event from eventFlow turns it off again.
            setLoading(true)
            sharedViewModel.removeBank()
        }
    }

    /**
     * Passing true hides bodyLayout and shows a full loading screen whose body text names the
     * entity and whose button calls handleBackPressed. Passing false shows bodyLayout again and
     * removes that loading screen.
     */
    private fun setLoading(visible: Boolean) {
        if (visible) {
            binding.bodyLayout.setGone()
            loadingManager.showFlameLoading(
                this@RemoveBankSummaryFragment,
                body = stringProvider.formatString(
                    resId = StringIds.removingBankLoadingText,
                    replacement = StringReplacement.forName().withText(entityName ?: "")
                ),
                buttonText = stringProvider.getString(StringIds.loadingActionText)
            ) { handleBackPressed() }
        } else {
            binding.bodyLayout.setVisible()
            loadingManager.hideLoading(this@RemoveBankSummaryFragment)
        }
    }

    private fun showDeletedContent() {
        binding.headerLayout.setVisible()
        bindDeletedEntity(entityName ?: "", entityIcon)
        binding.firstButton.setOnClick { navigate(CoreNavigation.GLOBAL_POSITION) }
    }

    /**
     * Fills the confirmation texts. The logo is requested only when one is given: the icon value
     * is passed to buildLogoPath as the bank code, and a default bank drawable serves as the
     * placeholder.
     */
    private fun bindRemoveEntity(name: CharSequence, logo: CharSequence?) {
        binding.subtitleText.text = stringProvider.formatString(
            resId = StringIds.removeBankConfirmTitle,
            replacement = StringReplacement.forName().withText(name)
        )
        binding.detailText.text = stringProvider.getString(StringIds.removeBankConfirmDescription)
        logo?.let {
            imageManager.loadImage(
                path = buildLogoPath(it.toString()),
                type = ImageManager.ResType.URL_RELATIVE,
                imageView = binding.headerIcon,
                placeHolderResId = DrawableIds.defaultBankLogo
            )
        }
    }

    /**
     * Works like bindRemoveEntity, but writes the removed texts into titleText and amountText and
     * the logo into footerIcon.
     */
    private fun bindDeletedEntity(name: CharSequence, logo: CharSequence?) {
        binding.titleText.text = stringProvider.formatString(
            resId = StringIds.bankRemovedTitle,
            replacement = StringReplacement.forName().withText(name)
        )
        binding.amountText.text = stringProvider.getString(StringIds.bankRemovedDescription)
        logo?.let {
            imageManager.loadImage(
                path = buildLogoPath(it.toString()),
                type = ImageManager.ResType.URL_RELATIVE,
                imageView = binding.footerIcon,
                placeHolderResId = DrawableIds.defaultBankLogo
            )
        }
    }

    /**
     * Every exit from this screen goes through endWith with an Ended state. Null is passed when no
     * particular destination is requested.
     */
    private fun navigate(destination: InternalNavigation?) {
        dalvoniaController.endWith(OperativeState.Ended(destination))
    }

    private fun attachObservers() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        sharedViewModel.eventFlow
            .onEach { getLorroRenEvents(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiStateFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is RemoveBankSummaryViewModel.UiState.Content -> {
                    entityName = event.summary.entityName
                    entityIcon = event.summary.entityIcon
                    // When isDeleted is true, the bank is already removed, so only the finish
                    // button is bound and the confirmation buttons are not set up.
                    when {
                        event.summary.isDeleted -> showDeletedContent()
                        else -> showRemoveContent()
                    }
                }
                is RemoveBankSummaryViewModel.UiState.Error ->
                    errorHandler.showGenericError(this@RemoveBankSummaryFragment, event.error)
                is RemoveBankSummaryViewModel.UiState.Loading ->
                    loadingManager.hideLoading(this@RemoveBankSummaryFragment)
            }
        }
    }

    override fun onNavigateBack() {
        navigate(null)
    }

    /**
     * The injected fields must be set before onViewCreated, because the view models and toolbar
     * use them there. Throws IllegalStateException when the application context is not a
     * ComponentProvider whose component is an LorroRenInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LorroRenInjector }
        if (injector == null) {
            val simpleName = LorroRenInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before getSummary is called, so the states it produces are
        // collected by this view.
        setupToolbar()
        attachObservers()
        viewModel.getSummary()
    }

    /**
     * Builds a relative image path from the lowercased country code and the unchanged bank code.
     * For example, bankCode "XYZ" with countryCode "ES" gives "RWD/entidades/pfm/es_XYZ.png", and
     * callers here rely on the default country "es".
     */
    fun buildLogoPath(bankCode: CharSequence, countryCode: CharSequence = "es"): CharSequence {
        return "RWD/entidades/pfm/" + countryCode.toString().lowercase(Locale.ROOT) + "_" + bankCode + ".png"
    }
}
