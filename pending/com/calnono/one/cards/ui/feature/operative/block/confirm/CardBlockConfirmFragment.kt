/*
 * Runs one step of a card-block flow. The user picks a block reason from up to three rows, sees
 * the card header and confirms. onAttach injects the dependencies. onViewCreated disables the
 * confirm button, sets up the toolbar and rows, starts collecting the view model's state and
 * events, and then asks it to load. A Success state fills the header, sets how editable the rows
 * are and wires their listeners. Picking a row enables the button, and a click sends the chosen
 * type and comment to blockCard. A NavigateNext event moves the operative controller forward, and
 * error events go to the global error handler.
 */
package com.calnono.one.cards.ui.feature.operative.block.confirm

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.DrawableIds
import app.cards.LayoutIds
import app.cards.injection.CardsComponent
import app.common.view.setGone
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.loader.StringIds
import app.resources5.LocalizedStrings as StringLoader
import app.navigation.share.OperativeBlockTypes
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.calnono.one.cards.ui.databinding.CardBlockConfirmFragmentBinding
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.createExitDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardBlockConfirmFragment :
    Fragment(LayoutIds.cardBlockConfirmLayout),
    Step {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var stringProvider: StringLoader
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var navigator: AnalyticsTracker
    @Inject
    lateinit var imageManager: ImageManager
    @Inject
    lateinit var blockTypesProvider: OperativeBlockTypes
    @Inject
    lateinit var errorHandler: GlobalErrorHandler
    @Inject
    lateinit var featureFlags: CardFilterSettings

    /**
     * The binding is reached through a delegate tied to this fragment, so only touch it while the
     * view exists.
     */
    private val binding: CardBlockConfirmFragmentBinding by FragmentViewBindingDelegate(
        this,
        CardBlockConfirmFragmentBinding::class.java,
    )

    /**
     * viewModelFactory is a lateinit set in onAttach, so the view model must not be read before
     * injection.
     */
    private val viewModel: CardBlockConfirmViewModel by viewModels { viewModelFactory }

    /**
     * Built lazily from the store and factory that cb() returns, so that lookup happens only when
     * next() is first called.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button stays disabled until updateCheckedItems runs on a row pick, and
        // onConfirmClick does nothing while it is disabled.
        binding.button.isEnabled = false
        binding.button.isActivated = false

        setupToolbar()
        bindBlockTypes()
        setObservers()
    }

    private fun setupToolbar() =
        topBarManager.toolbar?.apply {
            setTitle(stringProvider.getString(StringIds.block_card_title))
            configure()
            topBarManager.setOnCloseListener(this@CardBlockConfirmFragment) {
                showExitDialog()
            }
        }

    private fun bindBlockTypes() {
        with(binding) {
            // Each row is filled in only if its type is in blockTypesProvider.blockTypes. The
            // first row is LOST, the second STOLEN and the third WEAR, and getSelectedBlockType
            // relies on that same mapping.
            if (blockTypesProvider.blockTypes
                .contains(BlockType.LOST)
            ) {
                with(firstTypeItem) {
                    setTitle(stringProvider.getString(StringIds.lost_title))
                    setDescription(stringProvider.getString(StringIds.lost_description))
                    viewTags = BlockType.LOST
                    visibility = View.VISIBLE
                }
            }
            if (blockTypesProvider.blockTypes
                .contains(BlockType.STOLEN)
            ) {
                with(secondTypeItem) {
                    setTitle(stringProvider.getString(StringIds.stolen_title))
                    setDescription(stringProvider.getString(StringIds.lost_description))
                    viewTags = BlockType.STOLEN
                    visibility = View.VISIBLE
                }
            }
            if (blockTypesProvider.blockTypes
                .contains(BlockType.WEAR)
            ) {
                // The WEAR row is configured through setWearItem using the
                // featureFlags.isCardVisible flag.
                setWearItem(featureFlags.isCardVisible)
                with(thirdTypeItem) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the title, description and WEAR tag on the third row, and calls setGone on it when
     * isCardVisible is false.
     */
    private fun setWearItem(isCardVisible: Boolean) {
        binding.thirdTypeItem.apply {
            if (!isCardVisible) {
                setGone()
            }

            setTitle(stringProvider.getString(StringIds.wear_title))
            setDescription(stringProvider.getString(StringIds.wear_description))
            viewTags = BlockType.WEAR
        }
    }

    private fun setObservers() {
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, so header
        // updates happen only while the view is visible.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is CardBlockConfirmViewModel.UiState.Success -> with(event.model) {
                        showHeader(absoluteUrl, alias, description)
                        setEditableState(isEditable)
                    }
                    is CardBlockConfirmViewModel.UiState.Empty -> {
                        // No operation
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Unlike uiState, events are collected for as long as the view lifecycle scope lives,
        // without pausing when the view is stopped.
        viewModel.events
            .onEach { event ->
                when (event) {
                    is CardBlockConfirmViewModel.Event.NavigateNext -> operativeController.next()
                    is CardBlockConfirmViewModel.Event.ShowError -> errorHandler.handleError(
                        this,
                        event.error,
                    )
                    is CardBlockConfirmViewModel.Event.ShowGenericError -> errorHandler.showGenericError(
                        this,
                        event.message,
                    )
                    is CardBlockConfirmViewModel.Event.ShowMessage -> errorHandler.showGenericError(
                        this,
                        stringProvider.getText(event.messageRes)?.toString().orEmpty(),
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Loading starts only after both collectors are launched, so the first state and events
        // are not missed.
        viewModel.loadData()
    }

    private fun showHeader(url: String, title: CharSequence?, description: CharSequence?) {
        with(binding) {
            // An empty url skips the image load, but the title and description are still set, even
            // when they are null.
            if (url.isNotEmpty()) {
                imageManager.loadImage(
                    url,
                    ImageManager.ResType.URL_ABSOLUTE,
                    image,
                    DrawableIds.placeholderImage,
                )
            }
            thirdText.text = title
            fourthText.text = description
        }
    }

    private fun setEditableState(isEditable: Boolean) {
        // The listeners are attached only on a Success state. Until then, picking a row cannot
        // enable the button.
        val itemsList = listOf(binding.thirdTypeItem, binding.secondTypeItem, binding.firstTypeItem)

        itemsList.forEach { item ->
            item.setListener {
                updateCheckedItems(item, itemsList)
            }
            item.setEditable(isEditable)
        }

        binding.button.setOnClickListener { onConfirmClick() }
    }

    private fun updateCheckedItems(
        item: CardBlockTypeItem,
        itemsList: List<CardBlockTypeItem>,
    ) {
        // Any row callback enables the button, whether or not the checked state changes.
        binding.button.isEnabled = true
        binding.button.isActivated = true

        // If the row is not checked, it becomes the only checked row. For example, tapping the
        // second row while the first is checked leaves just the second checked. If the row is
        // already checked, nothing is changed.
        if (!item.isChecked) {
            itemsList.forEach { otherItem ->
                otherItem.isChecked = item == otherItem
            }
        }
    }

    private fun CardBlockConfirmFragmentBinding.getSelectedBlockType(): BlockType {
        val selectedItem = listOf(firstTypeItem, secondTypeItem, thirdTypeItem)
            .firstOrNull(CardBlockTypeItem::isChecked)

        // When no row is checked, selectedItem is null and falls into else, so WEAR is returned.
        return when (selectedItem) {
            firstTypeItem -> BlockType.LOST
            secondTypeItem -> BlockType.STOLEN
            else -> BlockType.WEAR
        }
    }

    /**
     * Takes the comment of the first checked row, going from third to first. A blank comment, or
     * no checked row, gives null.
     */
    private fun getSelectedComment(): String? {
        val selectedItem = listOf(binding.thirdTypeItem, binding.secondTypeItem, binding.firstTypeItem)
            .firstOrNull(CardBlockTypeItem::isChecked)
            ?.getComment()

        return selectedItem?.takeIf { it.isNotBlank() }
    }

    private fun onConfirmClick() {
        with(binding) {
            // The isEnabled check keeps blockCard from running before a row has been picked.
            if (button.isEnabled) {
                viewModel.blockCard(getSelectedBlockType(), getSelectedComment())
            }
        }
    }

    private fun showExitDialog() {
        createExitDialog(stringProvider).showDialogSafely(parentFragmentManager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // Injection runs in onAttach, before onViewCreated reads the lateinit fields.
        component.inject(this)
    }
}
