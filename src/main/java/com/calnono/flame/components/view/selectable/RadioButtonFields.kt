/*
 * Marker interface with no members, used as the type of `RadioButtonItem.fields`.
 */
package com.calnono.flame.components.view.selectable

@OptIn
interface RadioButtonFields
