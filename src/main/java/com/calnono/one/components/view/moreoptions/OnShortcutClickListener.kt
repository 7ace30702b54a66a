package com.calnono.one.components.view.moreoptions

 /**
 * Representación de la interfaz para las acciones de pulsación en un shortcut
 */
interface OnShortcutClickListener {
    /**
     * Acción de pulsación de un un elemento rápido
     * @param section La sección donde se encuentra, comenzando por 0
     * @param index La posición en la sección, comenzando por 0
     */
    fun onShortcutClick(section: Int, index: Int)
}
