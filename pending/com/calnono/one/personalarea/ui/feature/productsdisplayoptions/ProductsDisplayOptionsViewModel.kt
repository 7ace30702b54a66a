/*
 * Backs a screen where the user reorders product baskets and the products inside them, toggles
 * product visibility, renames products, and then saves or resets the arrangement. The init block
 * starts the load through the products use case, the basket mapper turns the result into display
 * items, and these are published on the products StateFlow. One-off outcomes such as errors,
 * completion and position changes go out on the effects SharedFlow. Each edit keeps two structures
 * in step: the displayed item list in the products state, and the basketModels map, which is what
 * saveItems sends. Remote calls go through safePrepare and show the loading manager while they
 * run.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import analytics2.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.personaldata.display.ProductBasketDisplayMapper
import app.productdisplay.options.CardDisplayOptionProductItem
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem
import app.productdisplay.options.ProductDisplayOptionProductItem
import productdisplay.Titled
import app.resources5.LocalizedStrings
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.calnono.one.lorroren.common.locations.LorroRenLocations
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.ChangeProductAliasUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetProductsUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.ResetProductsUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.SaveProductsUseCase
import com.calnono.one.personalarea.domain.usecase.GetLorroRenConfigurationOfferPersonalAreaUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import injection.config.AppScope
/**
 * Bound through Anvil multibinding as a ViewModel in the app scope. SafeFlowUseCaseDelegate is
 * implemented by delegation, so its members, such as safePrepare, are called as if they were this
 * class's own. The currency settings are only a constructor parameter, so they are used by init
 * and are not kept as a property.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ProductsDisplayOptionsViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getProductsUseCase: GetProductsUseCase,
    private val saveProductsUseCase: SaveProductsUseCase,
    private val resetProductsUseCase: ResetProductsUseCase,
    private val changeProductAliasUseCase: ChangeProductAliasUseCase,
    private val getLorroRenConfigurationOfferPersonalAreaUseCase: GetLorroRenConfigurationOfferPersonalAreaUseCase,
    private val productsDisplayOptionsDecorator: ProductBasketDisplayMapper,
    private val trackerManager: AnalyticsTracker,
    private val stringLoader: LocalizedStrings,
    private val errorMapper: GlobalErrorMapper,
    private val loadingManager: LoadingViewModelManager,
    productsDisplayOptionsConfig: CurrencyFormatSettings,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Basket domain models keyed by basket position (0, 1, 2…). The move and drag handlers swap
     * entries by key to mirror the visible order, and saveItems sends this map, so it decides what
     * is persisted; the products state does not.
     */
    private val basketModels: HashMap<Int, ProductDisplayBasketModel> = hashMapOf()

    /**
     * Holds the latest list produced by buildBaskets, alongside the state that is emitted.
     */
    private var items: List<Titled> = mutableListOf()
    /**
     * Set only by reorderProducts. onProductItemDragStop does nothing while this is null, so a
     * product drag must pass through a hover before its stop is handled.
     */
    private var selectedBasket: ProductDisplayOptionBasketItem? = null

    /**
     * Created with no replay, so an effect emitted while nothing is collecting is not delivered
     * later.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects = _effects.asSharedFlow()

    /**
     * Null until the first load succeeds. Most edit handlers return early while it is still null.
     */
    private val _products = MutableStateFlow<LoadProductsState?>(null)
    val products: StateFlow<LoadProductsState?> = _products.asStateFlow()

    /**
     * State of the rename dialog; onAliasChanged recomputes isSaveEnabled on every change.
     */
    private val _editingAlias = MutableStateFlow(EditingAliasState())
    val editingAlias: StateFlow<EditingAliasState> = _editingAlias.asStateFlow()

    /**
     * Compose state that becomes true after a successful rename or reset, and false after a load
     * or a save.
     */
    private val saveInProgress = mutableStateOf(false)

    init {
        // Runs the first load as soon as the ViewModel is created.
        loadItems(productsDisplayOptionsConfig = productsDisplayOptionsConfig)
    }

    /**
     * Hands the mapper the localized strings, the basket model map and the currency settings, then
     * stores the returned display list in items and also returns it.
     */
    private fun buildBaskets(
        productsDisplayOptionsConfig: CurrencyFormatSettings,
        hasLorroRenProducts: Boolean
    ): List<Titled> {
        items = productsDisplayOptionsDecorator.buildBasketDisplays(
            stringLoader,
            basketModels,
            productsDisplayOptionsConfig,
            hasLorroRenProducts
        )
        return items
    }

    /**
     * Sends the rename to the server. The response has three outcomes: an empty-alias rejection, a
     * success when error is null, or any other error text, and each one becomes its own effect.
     * flowOn(Dispatchers.IO) moves everything above it, including the loading calls in onStart,
     * catch and onCompletion, onto IO, while collect stays in the launching coroutine.
     */
    private fun changeAlias(
        newAlias: String,
        product: ProductDisplayOption,
        basket: ProductDisplayOptionBasketItem
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            safePrepare(
                changeProductAliasUseCase,
                changeProductAliasUseCase.buildInput(
                    newAlias = newAlias,
                    productId = product.id,
                    contractIdentifier = product.contractIdentifier,
                    hostId = basket.hostId,
                    isLoan = product.isLoan
                )
            ).onStart {
                loadingManager.show()
            }.catch {
                // Hides the loader before reporting the mapped error; onCompletion then runs as
                // well, so hide is called a second time.
                loadingManager.hide()
                _effects.emit(Effect.GlobalError(errorMapper.map(it)))
            }.onCompletion {
                loadingManager.hide()
            }.flowOn(Dispatchers.IO).collect { response ->
                if (response.isEmptyAliasError) {
                    // Sends basket.title as oldAlias along with the localized empty-alias message.
                    _effects.emit(
                        Effect.EmptyAliasError(
                            description = stringLoader.getString(
                                RStrings.personaldata_list_arrangement_alias_text_field_error_empty_text
                            ),
                            productId = product.id,
                            oldAlias = basket.title
                        )
                    )
                } else if (response.error == null) {
                    _effects.emit(
                        Effect.ChangeProductAliasSuccess(
                            productId = product.id,
                            newAlias = newAlias
                        )
                    )
                    // A successful rename marks the arrangement as changed.
                    updateSaveInProgress(true)
                } else {
                    _effects.emit(
                        Effect.Error(description = response.error ?: "")
                    )
                }
            }
        }
    }

    /**
     * Shows the loader when collection starts, turns any upstream exception into a GlobalError
     * effect instead of rethrowing it, and hides the loader once the flow finishes either way.
     * Callers also call hide in collect, so on success hide runs twice.
     */
    private fun <T> Flow<T>.handleLoadingAndGlobalErrors(): Flow<T> {
        return onStart {
            loadingManager.show()
        }.catch {
            _effects.emit(Effect.GlobalError(errorMapper.map(it)))
        }.onCompletion {
            loadingManager.hide()
        }
    }

    /**
     * Swaps a basket with the one below it. Example: with three baskets, moving the one at index 1
     * swaps list entries 1 and 2, swaps basketModels keys 1 and 2, and emits
     * ProductPositionUpdated(2). Nothing happens if the basket is last or no title matches; with
     * duplicate titles, the first match wins.
     */
    fun moveDownBasket(basket: ProductDisplayOptionBasketItem) {
        val current = _products.value ?: return

        val basketIndex = current.items.indexOfFirst { it.title == basket.title }

        if (basketIndex != current.items.size - 1 && basketIndex != -1) {
            val newItemsList = current.items.toMutableList()
            newItemsList[basketIndex] = current.items[basketIndex + 1]
            newItemsList[basketIndex + 1] = current.items[basketIndex]

            // If either key is missing, its let block skips that write, so only the present model
            // moves.
            val basketModel = basketModels[basketIndex]
            val nextBasketModel = basketModels[basketIndex + 1]
            nextBasketModel?.let { basketModels[basketIndex] = it }
            basketModel?.let { basketModels[basketIndex + 1] = it }

            viewModelScope.launch {
                _products.emit(current.copy(items = newItemsList))
                _effects.emit(Effect.ProductPositionUpdated(basketIndex + 1))
            }
        }
    }

    /**
     * Swaps a product with the next one in the same basket. The basket is found by title and the
     * product by id within the passed basket's products. Example: the product at 0 of 3 swaps with
     * 1, and ProductPositionUpdated(1) is emitted. The same two indexes are swapped in the model's
     * productOptions, which relies on both lists being in the same order.
     */
    fun moveDownProduct(basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) {
        val current = _products.value ?: return

        val basketIndex = current.items.indexOfFirst { it.title == basket.title }
        val currentProducts = basket.products

        val productsIndex = currentProducts.indexOfFirst { it.id == product.id }

        // The upper bound comes from the stored basket's product count, and -1 means the id was
        // not found.
        if (productsIndex != (current.items[basketIndex] as ProductDisplayOptionBasketItem).products.size - 1 &&
            productsIndex != -1
        ) {
            val newProductList = currentProducts.toMutableList()
            newProductList[productsIndex] = currentProducts[productsIndex + 1]
            newProductList[productsIndex + 1] = currentProducts[productsIndex]

            val basketModelUpdated =
                (current.items[basketIndex] as ProductDisplayOptionBasketItem).copy(products = newProductList)
            val newItemsList = current.items.toMutableList()
            newItemsList[basketIndex] = basketModelUpdated

            // The model is immutable, so the swapped option list goes back into the map through
            // copy.
            basketModels[basketIndex]?.apply {
                val newProductOptionList = productOptions.toMutableList()
                newProductOptionList[productsIndex] = productOptions[productsIndex + 1]
                newProductOptionList[productsIndex + 1] = productOptions[productsIndex]
                basketModels[basketIndex] = copy(productOptions = newProductOptionList)
            }

            viewModelScope.launch {
                _products.emit(current.copy(items = newItemsList))
                _effects.emit(Effect.ProductPositionUpdated(productsIndex + 1))
            }
        }
    }

    /**
     * Mirror of moveDownBasket. Example: index 2 swaps with 1 in both the list and the map, and
     * ProductPositionUpdated(1) is emitted. Index 0 or a missing title (-1) fails the > 0 check.
     */
    fun moveUpBasket(basket: ProductDisplayOptionBasketItem) {
        val current = _products.value ?: return

        val basketIndex = current.items.indexOfFirst { it.title == basket.title }

        if (basketIndex > 0) {
            val newItemsList = current.items.toMutableList()
            newItemsList[basketIndex] = current.items[basketIndex - 1]
            newItemsList[basketIndex - 1] = current.items[basketIndex]

            val basketModel = basketModels[basketIndex]
            val previousBasketModel = basketModels[basketIndex - 1]
            previousBasketModel?.let { basketModels[basketIndex] = it }
            basketModel?.let { basketModels[basketIndex - 1] = it }


            viewModelScope.launch {
                _products.emit(current.copy(items = newItemsList))
                _effects.emit(Effect.ProductPositionUpdated(basketIndex - 1))
            }
        }
    }

    /**
     * Mirror of moveDownProduct. Example: product index 2 swaps with 1 in the display list and in
     * the model's productOptions, and ProductPositionUpdated(1) is emitted.
     */
    fun moveUpProduct(basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) {
        val current = _products.value ?: return

        val basketIndex = current.items.indexOfFirst { it.title == basket.title }
        val currentProducts = basket.products

        val productsIndex =
            currentProducts.indexOfFirst { it.id == product.id }

        if (productsIndex > 0) {
            val newProductList = currentProducts.toMutableList()
            newProductList[productsIndex] = currentProducts[productsIndex - 1]
            newProductList[productsIndex - 1] = currentProducts[productsIndex]

            val basketModelUpdated =
                (current.items[basketIndex] as ProductDisplayOptionBasketItem).copy(products = newProductList)
            val newItemsList = current.items.toMutableList()
            newItemsList[basketIndex] = basketModelUpdated

            basketModels[basketIndex]?.apply {
                val newProductOptionList = productOptions.toMutableList()
                newProductOptionList[productsIndex] = productOptions[productsIndex - 1]
                newProductOptionList[productsIndex - 1] = productOptions[productsIndex]
                basketModels[basketIndex] = copy(productOptions = newProductOptionList)
            }

            viewModelScope.launch {
                _products.emit(current.copy(items = newItemsList))
                _effects.emit(Effect.ProductPositionUpdated(productsIndex - 1))
            }
        }
    }

    /**
     * Applies a finished basket drag to the map only. The display list was already rearranged by
     * reorderBaskets during the hover. second and third are the start and end positions reported
     * by the drag, and a null in either stops the method. Both are reduced by one here and again
     * when used, so reported 4 and 2 remove list index 2 and insert it at 0, then emit
     * ProductPositionUpdated(0).
     */
    fun onBasketItemDragStop(draggedItemInfo: Triple<Any, Int?, Int?>) {
        val indexOrigin = draggedItemInfo.second?.minus(1) ?: return
        val indexDestiny = draggedItemInfo.third?.minus(1) ?: return
        if (indexOrigin != indexDestiny) {
            // Takes the models in the map's iteration order and reorders them as a plain list.
            val mutableList = basketModels.values.toMutableList()
            val item = mutableList[indexOrigin - 1]
            mutableList.removeAt(indexOrigin - 1)
            mutableList.add(indexDestiny - 1, item)
            // Writes the list back by key, which assumes the keys are exactly 0 until size - 1.
            // Replacing the value of an existing key is not a structural change, so the iteration
            // can continue.
            basketModels.forEach {
                basketModels[it.key] = mutableList[it.key]
            }
            viewModelScope.launch {
                _effects.emit(
                    Effect.ProductPositionUpdated(
                        indexDestiny - 1
                    )
                )
            }
        }
    }

    /**
     * Confirms a rename: it takes the alias from editingAlias, updates the product's title in a
     * copy of the display list, starts the server call and emits the new list. The list is emitted
     * without waiting for the call, so the new title shows before the response arrives.
     * basketModels is not touched here.
     */
    fun onEditAliasFinished(
        basket: ProductDisplayOptionBasketItem,
        product: ProductDisplayOption
    ) {
        val current = _products.value ?: return
        val newAlias = editingAlias.value.alias

        val basketIndex = current.items.indexOfFirst { it.title == basket.title }
        val productIndex = basket.products.indexOfFirst {
            it.id == product.id
        }

        val currentProducts = basket.products

        // Only the two known item types get a new title; any other type leaves the list as it was.
        val updatedProduct = when (currentProducts[productIndex]) {
            is CardDisplayOptionProductItem ->
                (currentProducts[productIndex] as CardDisplayOptionProductItem).copy(title = newAlias)

            is ProductDisplayOptionProductItem ->
                (currentProducts[productIndex] as ProductDisplayOptionProductItem).copy(title = newAlias)

            else -> null
        }

        val mutableProductsList = currentProducts.toMutableList()
        if (updatedProduct != null) {
            mutableProductsList[productIndex] = updatedProduct
        }

        val updatedBasket = (current.items[basketIndex] as ProductDisplayOptionBasketItem).copy(
            products = mutableProductsList
        )

        val mutableItemList = current.items.toMutableList()
        mutableItemList[basketIndex] = updatedBasket

        // changeAlias launches its own coroutine, so this returns right away.
        changeAlias(
            newAlias = newAlias,
            product = product,
            basket = basket
        )

        viewModelScope.launch {
            _products.emit(current.copy(items = mutableItemList))
        }
    }

    /**
     * Opens a rename: it seeds editingAlias from the product's current title, maximum length and
     * regex (a null regex becomes empty), then emits ChangeProductAlias with the same values so
     * the UI can show the editor.
     */
    fun onEditProductAlias(
        basket: ProductDisplayOptionBasketItem,
        product: ProductDisplayOption
    ) {
        val currentAlias = product.title
        val maxAliasLength = product.maxAliasLength
        val regexAlias = product.regex.orEmpty()

        // isSaveEnabled needs a non-empty alias within the length limit that matches the regex as
        // a whole, since String.matches needs a full match.
        _editingAlias.update {
            it.copy(
                alias = currentAlias,
                maxAliasLength = maxAliasLength,
                regex = regexAlias,
                isSaveEnabled = currentAlias.isNotEmpty() && currentAlias.length <= it.maxAliasLength && currentAlias.matches(
                    it.regex.toRegex()
                )
            )
        }

        viewModelScope.launch {
            _effects.emit(
                Effect.ChangeProductAlias(
                    basket = basket,
                    product = product,
                    alias = currentAlias,
                    maxAliasLength = maxAliasLength,
                    regex = regexAlias
                )
            )
        }
    }

    /**
     * Resets the arrangement on the server. On success it marks the arrangement as changed and
     * emits Done; it does not reload the items.
     */
    fun onInitialSettingClicked() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            safePrepare(resetProductsUseCase)
                .handleLoadingAndGlobalErrors()
                .collect {
                    updateSaveInProgress(true)
                    _effects.emit(Effect.Done)
                    loadingManager.hide()
                }
        }
    }

    /**
     * Applies a finished product drag to the model of selectedBasket. That basket's position is
     * looked up by title in the current display list. Unlike the basket drag, the reported
     * positions are used as they are: second = 0 and third = 2 remove option 0 and insert it at 2.
     * The position effect is emitted even when the map has no entry for that basket.
     */
    fun onProductItemDragStop(draggedItemInfo: Triple<Any, Int?, Int?>) {
        val current = _products.value
        if (current != null && selectedBasket != null) {
            val currentBasketPosition = current.items.indexOfFirst { items ->
                items.title == selectedBasket?.title
            }
            val indexOrigin = draggedItemInfo.second ?: return
            val indexDestiny = draggedItemInfo.third ?: return
            if (indexOrigin != indexDestiny) {
                val mutableList =
                    basketModels[currentBasketPosition]?.productOptions?.toMutableList()
                val item = mutableList?.get(indexOrigin)
                if (mutableList != null && item != null) {
                    mutableList.removeAt(indexOrigin)
                    mutableList.add(indexDestiny, item)
                    basketModels[currentBasketPosition]?.let {
                        basketModels[currentBasketPosition] = it.copy(productOptions = mutableList)
                    }
                }
                viewModelScope.launch {
                    _effects.emit(Effect.ProductPositionUpdated(indexDestiny))
                }
            }
        }
    }

    /**
     * Called while a basket is dragged over another. It moves the dragged item to the hovered
     * item's index in the display state only. Example: in [A, B, C], dragging C over A gives index
     * 0, so the result is [C, A, B]. Either title missing stops the method.
     */
    fun reorderBaskets(
        targetItem: ProductDisplayOptionBasketItem,
        draggingItem: ProductDisplayOptionBasketItem
    ) {
        val current = _products.value ?: return
        val itemHoveredIndex = current.items.firstOrNull { it.title == targetItem.title } ?: return
        val itemDraggingIndex = current.items.firstOrNull { it.title == draggingItem.title } ?: return

        // The index is taken before the removal. Dragging A over C in [A, B, C] gives 2, removing
        // A leaves [B, C], and inserting at 2 gives [B, C, A].
        val indexOfItemToMove = current.items.indexOf(itemHoveredIndex)

        val newItems = current.items.toMutableList().apply {
            remove(itemDraggingIndex)
            add(indexOfItemToMove, itemDraggingIndex)
        }

        viewModelScope.launch {
            _products.emit(current.copy(items = newItems))
        }
    }

    /**
     * Hover step for a product drag within one basket. It records the basket for
     * onProductItemDragStop, moves the dragged product to the hovered product's index in the
     * passed basket's list, and replaces that basket, found by title, in the display state. It
     * does nothing more if the state is still null.
     */
    fun reorderProducts(
        basketSelected: ProductDisplayOptionBasketItem,
        targetItem: ProductDisplayOption,
        draggingItem: ProductDisplayOption
    ) {
        selectedBasket = basketSelected

        val itemHoveredIndex =
            basketSelected.products.firstOrNull { it.id == targetItem.id } ?: return
        val itemDraggingIndex = basketSelected.products.firstOrNull { it.id == draggingItem.id }
            ?: return

        // The same index-before-removal rule as reorderBaskets applies, so both upward and
        // downward drags land on the hovered slot.
        val indexOfProductToMove = basketSelected.products.indexOf(itemHoveredIndex)

        val newProducts = basketSelected.products.toMutableList().apply {
            remove(itemDraggingIndex)
            add(indexOfProductToMove, itemDraggingIndex)
        }

        val newBasket = basketSelected.copy(products = newProducts)

        _products.value?.let { loadProductState ->
            val updatedList = loadProductState.items.toMutableList().apply {
                val index = indexOfFirst { it.title == basketSelected.title }
                set(index, newBasket)
            }

            viewModelScope.launch {
                _products.emit(loadProductState.copy(items = updatedList))
            }
        }
    }

    /**
     * Saves basketModels after numbering each basket's options by their current list position.
     * Example: options [X, Y, Z] get order 0, 1, 2. On success it clears saveInProgress and emits
     * Done.
     */
    fun saveItems() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            // Holds the same model objects under the same keys; this map is what the save use case
            // receives.
            val orderedList = HashMap<Int, ProductDisplayBasketModel>()
            basketModels.forEach {
                // Writes each option's position into its order in place
                val mapProductOptions =
                    it.value.productOptions.mapIndexed { pIndex, productDisplayOptionModel ->
                        productDisplayOptionModel.order = pIndex
                        productDisplayOptionModel
                    }
                orderedList[it.key] = it.value
            }
            safePrepare(saveProductsUseCase, orderedList)
                .handleLoadingAndGlobalErrors()
                .collect {
                    updateSaveInProgress(false)
                    _effects.emit(Effect.Done)
                    loadingManager.hide()
                }
        }
    }

    /**
     * Public setter for saveInProgress; the rename and reset handlers also call it.
     */
    fun updateSaveInProgress(value: Boolean) {
        saveInProgress.value = value
    }

    /**
     * Passes the screen and event names straight to the analytics tracker.
     */
    fun trackEvent(screenName: String, eventName: String) {
        trackerManager.trackEvent(screenName, eventName)
    }

    /**
     * Recomputes isSaveEnabled on each edit against the stored limit and regex. Example: with a
     * limit of 10, a 7-character alias that fully matches the regex enables saving, while an empty
     * alias never does.
     */
    fun onAliasChanged(alias: String) {
        _editingAlias.update {
            it.copy(
                alias = alias,
                isSaveEnabled = alias.isNotEmpty() && alias.length <= it.maxAliasLength && alias.matches(it.regex.toRegex())
            )
        }
    }

    /**
     * Flips a product's visibility in both the display list and the basket model. Unlike the move
     * handlers, it finds the model by basket id rather than by position.
     */
    fun changeVisibilityProduct(basket: ProductDisplayOptionBasketItem, product: ProductDisplayOption) {
        val current = _products.value ?: return

        val basketIndex = current.items.indexOfFirst { it.title == basket.title }
        val currentProducts = basket.products

        val productsIndex = currentProducts.indexOfFirst { it.id == product.id }

        val currentProduct = currentProducts[productsIndex]

        val updatedProduct = when (currentProduct) {
            is CardDisplayOptionProductItem ->
                (currentProduct as CardDisplayOptionProductItem).copy(isVisible = !currentProduct.isVisible)

            is ProductDisplayOptionProductItem ->
                (currentProduct as ProductDisplayOptionProductItem).copy(isVisible = !currentProduct.isVisible)

            else -> null
        }

        val newProductList = currentProducts.toMutableList()
        if (updatedProduct != null) {
            newProductList[productsIndex] = updatedProduct
        }

        val basketModelUpdated =
            (current.items[basketIndex] as ProductDisplayOptionBasketItem).copy(products = newProductList)
        val newItemsList = current.items.toMutableList()
        newItemsList[basketIndex] = basketModelUpdated

        // If no model has this id, the key is null; HashMap.get(null) then returns null, so the
        // apply block below is skipped.
        val removedBasketPair =
            basketModels.entries.find { it.value.id == basketModelUpdated.id }

        // The !! only runs inside apply, which is reached only after the lookup matched; it flips
        // visible at the same product index used for the display list.
        basketModels[removedBasketPair?.key]?.apply {
            val newProductOptionList = productOptions.toMutableList()
            newProductOptionList[productsIndex] =
                productOptions[productsIndex].copy(visible = !productOptions[productsIndex].visible)
            basketModels[removedBasketPair?.key!!] = copy(productOptions = newProductOptionList)
        }

        viewModelScope.launch {
            _products.emit(current.copy(items = newItemsList))
        }
    }

    /**
     * Requests the offer for the fixed add-other-banks location and emits one OfferLorroRenData
     * effect for each value the flow produces. No loader is shown. The collection runs in
     * viewModelScope.
     */
    fun getOfferAddLorroRen() {
        safePrepare(
            getLorroRenConfigurationOfferPersonalAreaUseCase,
            LorroRenLocations.Configuration.GP_ADD_OTHER_BANKS
        ).onEach { offer ->
            _effects.emit(
                Effect.OfferLorroRenData(
                    offer,
                    LorroRenLocations.Configuration.GP_ADD_OTHER_BANKS
                )
            )
        }.catch {
            // A failed offer request is ignored
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the baskets, rebuilds the display list and publishes a new LoadProductsState. The
     * collected value is destructured into baskets and hasLorroRen. The mapper receives a flag
     * that is true if any basket has a LorroRen product, isLorroRenEnabled is always true, and
     * isDefault is true only when every basket is default, which includes an empty list.
     * saveInProgress is cleared because a fresh load has no unsaved changes.
     */
    fun loadItems(productsDisplayOptionsConfig: CurrencyFormatSettings) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            safePrepare(
                getProductsUseCase
            ).handleLoadingAndGlobalErrors().collect { (baskets, hasLorroRen) ->
                val items = buildBaskets(
                    productsDisplayOptionsConfig = productsDisplayOptionsConfig,
                    hasLorroRenProducts = baskets.any { it.hasLorroRenProduct })
                updateSaveInProgress(false)
                _products.emit(
                    LoadProductsState(
                        items = items,
                        hasLorroRen = hasLorroRen,
                        isLorroRenEnabled = true,
                        isDefault = baskets.all { model -> model.isDefault })
                )
            }
        }
    }

    /**
     * Snapshot the screen renders. Each edit emits a copy with a new items list rather than
     * changing it in place.
     */
    data class LoadProductsState(
        val items: List<Titled>,
        val hasLorroRen: Boolean,
        val isLorroRenEnabled: Boolean,
        val isDefault: Boolean
    )

    /**
     * The defaults apply before any rename starts. With maxAliasLength 0, no non-empty alias can
     * enable saving.
     */
    data class EditingAliasState(
        val alias: String = "",
        val maxAliasLength: Int = 0,
        val regex: String = "",
        val isSaveEnabled: Boolean = false
    )

    /**
     * One-off events sent on effects for the UI to act on once.
     */
    sealed class Effect {
        data class Error(var description: String) : Effect()
        data class GlobalError(var globalErrorType: GlobalErrorType) : Effect()
        /**
         * Carries the product id and the basket title, so the UI can restore the previous text.
         */
        data class EmptyAliasError(
            var description: String, val productId: String,
            val oldAlias: String
        ) : Effect()

        /**
         * Holds an index: the product's new index for product moves and drags, and for basket
         * moves the index given in each handler.
         */
        data class ProductPositionUpdated(val newItemPosition: Int) : Effect()
        /**
         * Asks the UI to open the rename editor with the current alias and its limits.
         */
        data class ChangeProductAlias(
            val basket: ProductDisplayOptionBasketItem,
            val product: ProductDisplayOption,
            val alias: String,
            val maxAliasLength: Int,
            val regex: String
        ) : Effect()

        object Dismissed : Effect()

        /**
         * Emitted after a successful save or reset.
         */
        object Done : Effect()

        /**
         * Data returned for the other banks offer.
         *
         * @param offer -[Offer]
         *
         * @param location- [GartaZaLocation]
         *
         */
        data class OfferLorroRenData(
            val offer: Offer?,
            val location: GartaZaLocation,
        ) : Effect()

        /**
         * Emitted when the server accepts a rename, alongside the title already shown by
         * onEditAliasFinished.
         */
        data class ChangeProductAliasSuccess(
            val productId: String,
            val newAlias: String
        ) : Effect()
    }
}
