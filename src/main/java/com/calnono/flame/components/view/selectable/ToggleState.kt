/*
 * Four singleton states combine on or off with enabled or disabled. Because the interface is
 * sealed, a when over them can cover every case without else.
 */
package com.calnono.flame.components.view.selectable

/**
 * State options for ToggleSwitch.
 */
public sealed interface ToggleState {
    public object ToggleStateActive : ToggleState
    public object ToggleStateInactive : ToggleState
    public object ToggleStateDisableActive : ToggleState
    public object ToggleStateDisableInactive : ToggleState
}
