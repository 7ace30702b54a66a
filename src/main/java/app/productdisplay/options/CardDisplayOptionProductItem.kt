/*
 * Holds one card row among the product display options. title, visibility and position are var, so
 * they can change in place and this alters data-class equality. Unlike
 * ProductDisplayOptionProductItem, its account number is non-null.
 */
package app.productdisplay.options

data class CardDisplayOptionProductItem(
    override val id: String,
    override var title: String,
    override val maxAliasLength: Int,
    override val regex: String?,
    override var isVisible: Boolean,
    val isEditable: Boolean,
    var positionInList: Int,
    val moveEventTag: String?,
    val activateEventTag: String?,
    val deactivateEventTag: String?,
    val isInactive: Boolean,
    val imgAbsoluteUrl: String,
    val tagSuffix: String,
    override val associateAccountNumber: String
): ProductDisplayOption
