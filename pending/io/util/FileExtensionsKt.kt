/*
 * Declares a subclass of FileTreeWalkBase that adds no members.
 */
package io.util

class FileExtensionsKt : FileTreeWalkBase()
