/*
 * Memberless class whose instances carry no state beyond their type and identity.
 */
package util

class EmptyMarker
