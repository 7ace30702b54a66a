package rto.tags

import ui.layout.LayoutProvider

/**
 * Tags de layout para crear el RTO propio de tarjeta de Prepaid.
 *
 */
internal data class SimpleGpPrepaidCard(override val layout: CharSequence = "simpleGpPrepaidCard") :
    LayoutProvider
