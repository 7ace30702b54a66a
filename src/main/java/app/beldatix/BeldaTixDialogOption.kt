package app.beldatix

import com.calnono.one.accounts.ui.feature.beldatix.model.BeldaTixDialogOptionType

/**
 * Clase de datos que compone la configuración de las opciones en el diálogo.
 *
 * @property type Tipo de opción a mostrar.
 * @property targetUrl La URL a la que navegar, si la hay.
 */
data class BeldaTixDialogOption(
    val type: BeldaTixDialogOptionType,
    val targetUrl: String?
)
