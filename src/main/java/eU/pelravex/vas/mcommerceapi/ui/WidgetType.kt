/*
 * Enumerates three widget types: tickets, parking and taxi.
 */
package eu.pelravex.vas.mcommerceapi.ui

enum class WidgetType {
    TICKETS, PARKING, TAXI
}
