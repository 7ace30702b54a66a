/*
 * Pairs each link variant with an integer value and the title text it shows. TOP_PRIMARY and
 * TOP_SECONDARY share the same title, padded with a space on each side.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class OneLinkViewType(val value: Int, val title: String) {
    PRIMARY_DEFAULT(0, "Ver agenda financiera"),
    SECONDARY_DEFAULT(1, "Cambiar país"),
    BACK(2, "Anterior"),
    FORWARD(3, "Ver agenda"),
    DOWN(4, "Ver cuentas ocultas (3)"),
    SETTINGS(5, "Configura tu posición global"),
    CUSTOM(6, "Custom"),
    TOP_PRIMARY(7, " Filtros "),
    TOP_SECONDARY(8, " Filtros ")
}
