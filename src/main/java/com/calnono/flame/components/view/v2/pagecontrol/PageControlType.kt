package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Enumeration to define the available display types for PageControl
 */
public enum class PageControlType {
    /**
     * Displays pagination indicators as dots.
     */
    DOTS,

    /**
     * Displays pagination indicators as numeric text.
     */
    NUMBERS;

    /**
     * The empty companion object lets callers attach extension members to PageControlType.
     */
    public companion object
}
