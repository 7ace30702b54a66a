package com.calnono.flame.components.view.selectable

/**
 * Marker interface with no members; RadioButtonItem holds one as its fields.
 */
@O20.c_2
interface RadioButtonFields
