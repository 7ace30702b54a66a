package app.ui.option

/**
 * Only checked is mutable, and it takes part in data-class equality and hashCode like the other
 * fields.
 */
data class CheckableItem(

    val id: Int? = null,
    val label: String,
    val dataLabel: String? = null,
    val icon: Int? = null,
    val onClickListener: Function0<Unit>? = null,
    val onCheckedListener: Function1<Boolean, Unit>? = null,
    val highlighted: Boolean? = null,

    var checked: Boolean = false,
    val obligatory: Boolean = false,
)
