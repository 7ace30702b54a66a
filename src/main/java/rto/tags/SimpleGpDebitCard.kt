package rto.tags

import ui.layout.LayoutProvider

/**
 * Tags de layout para crear el RTO propio de tarjeta de debito.
 *
 */
internal data class SimpleGpDebitCard(override val layout: CharSequence = "simpleGpDebitCard") :
    LayoutProvider
