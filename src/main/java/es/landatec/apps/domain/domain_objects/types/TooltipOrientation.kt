/*
 * Tooltip placement, which has just two options: BOTTOM and TOP.
 */
package es.landatec.apps.domain.domain_objects.types

enum class TooltipOrientation {
    BOTTOM,
    TOP
}
