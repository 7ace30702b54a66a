/*
 * Holds one product row among the display options. It is like CardDisplayOptionProductItem but has
 * no image URL or inactive flag, and its account number may be null.
 */
package app.productdisplay.options

data class ProductDisplayOptionProductItem(
    override val id: String,
    override var title: String,
    var positionInList: Int,
    override val maxAliasLength: Int,
    override val regex: String?,
    override var isVisible: Boolean,
    val isEditable: Boolean,
    val moveEventTag: String?,
    val activateEventTag: String?,
    val deactivateEventTag: String?,
    val tagSuffix: String,
    override val associateAccountNumber: String?
): ProductDisplayOption
