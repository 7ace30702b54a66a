/*
 * A marker interface with four singleton objects for hidden, collapsed, half-expanded and expanded
 * states.
 */
package com.calnono.flame.components.view.bottomsheet

interface SheetStateType {
    object HiddenState : SheetStateType
    object CollapsedState : SheetStateType
    object HalfExpandedState : SheetStateType
    object ExpandedState : SheetStateType
}
