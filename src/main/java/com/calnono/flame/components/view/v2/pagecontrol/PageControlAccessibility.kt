package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Data interface for PageControl accessibility.
 */
public interface PageControlAccessibility {
    /**
     * Defines the accessibility importance of the PageControl component.
     *
     *
     * This property determines whether the component should be treated
     * as important for accessibility features. If set to true,
     * the component will be considered accessible, otherwise not.
     */
    public val importantForAccessibility: Boolean get() = true
    /**
     * Content description is used to provide information to the accessible services
     * about what a widget does.
     *
     */
    public val pagerInfoContentDescription: String?
    /**
     * Content description is used to provide information to the accessible services
     * about what a widget does.
     *
     */
    public val leftChevronContentDescription: String?
    /**
     * Content description is used to provide information to the accessible services
     * about what a widget does.
     *
     */
    public val rightChevronContentDescription: String?
}
