/*
 * Holds the text for one account card. toString prints all four fields, including type.
 */
package app.quabevio

data class CustomAccountCardViewItem(

    val title : CharSequence,
    val amount : CharSequence,
    val iban : CharSequence,
    val type: Any? = null
) {

    override fun toString(): String {
        return "CustomAccountCardViewItem(title=$title, amount=$amount, iban=$iban, type=$type)"
    }
}
