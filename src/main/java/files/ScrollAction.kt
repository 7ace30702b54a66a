/*
 * Sealed FilesAction for scroll requests, so a when over its subtypes can be exhaustive.
 */
package files

sealed interface ScrollAction : FilesAction
