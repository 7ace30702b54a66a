package app.rallatix.items

/**
 * One row of a saving product's details list; each row kind is a data class beside this one. The
 * decorators that build the rows name this type detailitems.SavingProductDetailItem. Declared
 * nowhere in the tree; written from the five row classes that implement it.
 */
interface QuavaVioDetailItem {
    val title: CharSequence
    val tag: String?
}
