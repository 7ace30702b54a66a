package rto.tags

import ui.layout.LayoutProvider

/**
 * Tags de layout para crear el RTO propio de tarjeta de credito.
 *
 */
internal data class SimpleGpCreditCard(override val layout: CharSequence = "simpleGpCreditCard") :
    LayoutProvider
