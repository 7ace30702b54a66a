/*
 * Holds the display and request data of one transaction and implements CarouselItem and Spacing.
 * Every constructor property is private and is read through getter functions. Selection, focus
 * request and card image URL are vars with no setter, so they change only by building a new item
 * through withSelection. spacing is the one property that outside code can reassign, because the
 * Spacing interface exposes it as a public var.
 */
package app.torladex.transactions

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import sysafen.ChildrenMovementModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.SubcategoryModel
import filteritems.CarouselItem
import filteritems.Spacing

/**
 * As a data class, its equals and hashCode cover every constructor property, including the mutable
 * isSelected and spacing and the onClickEdit lambda. withSelection copies each field by
 * hand, so a property added here but not there is reset to its default or fails to compile.
 */
internal data class TorlaDexTransactionDetailsItem(

    private val id: String,
    private val title: String,
    private val productType: TorlaDexProductTypeRequestModel,
    private val transactionAmount: AmountModel,
    private val aliasTitle: String,
    private val shortedIban: String,
    private val icon: String?,
    private val iconTag: String?,
    private val category: TorlaDexCategory?,
    private val subCategory: SubcategoryModel?,
    private val processedTransactionDate: String,
    private val transactionDate: String,
    private val bankId: String,
    private val isSantanderItem: Boolean,
    private val parentId: String,
    private val countryCode: String,
    private val type: String,
    private val isDivided: Boolean,
    private val childrenMovements: List<ChildrenMovementModel>,
    private val description: String? = null,
    private val onClickEdit: (() -> Unit)? = null,
    private var isSelected: Boolean = false,
    private var needRequestFocus: Boolean = false,
    private var cardImageAbsoluteUrl: CharSequence? = null,
    private val isChild: Boolean,
    override var spacing: Float = 0.0f
) : CarouselItem, Spacing {

    /**
     * Returns the raw enum value; getProductTypeKey maps it to a request string.
     */
    internal fun getProductType() = productType

    // Request key of the product type
    internal fun getProductTypeKey() = when (productType) {
        // The when has no else branch, so it compiles only while these two cases cover every
        // value. A new product type must be mapped here; for example, ACCOUNT gives "accounts".
        TorlaDexProductTypeRequestModel.ACCOUNT -> "accounts"
        TorlaDexProductTypeRequestModel.CREDIT_CARD -> "creditCards"
    }

    fun getId() = id

    /**
     * Never null, so even a top-level item carries a string here. Nothing in this class checks it
     * against id or isChild.
     */
    fun getParentId() = parentId

    fun getBankId() = bankId

    internal fun getIcon() = icon

    internal fun getTransactionAmount() = transactionAmount

    fun getCategory() = category

    fun getSubCategory() = subCategory

    fun getCardImageAbsoluteUrl() = cardImageAbsoluteUrl

    fun getProcessedTransactionDate() = processedTransactionDate

    fun getTransactionDate() = transactionDate

    /**
     * Reflects the value given at construction or through withSelection. The item is never toggled
     * in place.
     */
    fun isSelected() = isSelected

    internal fun isSantanderItem() = isSantanderItem

    fun getAliasTitle() = aliasTitle

    internal fun getShortedIban() = shortedIban

    fun getCountryCode() = countryCode

    fun getType() = type

    /**
     * isDivided and childrenMovements are set separately; the constructor does not check that a
     * divided item has children.
     */
    fun isDivided() = isDivided

    fun getChildrenMovements() = childrenMovements

    fun getTitle() = title

    /**
     * isChild has no default yet follows defaulted parameters. Callers must therefore pass it by
     * name or give every earlier argument positionally.
     */
    fun isChild() = isChild

    /**
     * Null by default when no edit action was passed, so callers must handle a missing action.
     */
    internal fun getOnClickEdit() = onClickEdit

    /**
     * Fixed at construction; only a copy made by withSelection can carry a different value.
     */
    internal fun isNeedRequestFocus() = needRequestFocus

    // Copy of this item with only the selection and focus state changed
    internal fun withSelection(
        isSelected: Boolean,
        needRequestFocus: Boolean
    ) = TorlaDexTransactionDetailsItem(
        id = id,
        title = title,
        productType = productType,
        transactionAmount = transactionAmount,
        aliasTitle = aliasTitle,
        shortedIban = shortedIban,
        icon = icon,
        iconTag = iconTag,
        category = category,
        subCategory = subCategory,
        processedTransactionDate = processedTransactionDate,
        transactionDate = transactionDate,
        bankId = bankId,
        isSantanderItem = isSantanderItem,
        parentId = parentId,
        countryCode = countryCode,
        type = type,
        isDivided = isDivided,
        childrenMovements = childrenMovements,
        description = description,
        onClickEdit = onClickEdit,
        cardImageAbsoluteUrl = cardImageAbsoluteUrl,
        isSelected = isSelected,
        needRequestFocus = needRequestFocus,
        isChild = isChild,
        spacing = spacing
    )
}
