/*
 * Declares no members; ProductSessionHolder is bound to it as a type for injection.
 */
package mybusiness2

interface ProductSessionMarker
