/*
 * Declares an empty interface with no members for types to implement.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

interface GpUserChevronMarker
