package com.calnono.one.domain.common.theme

import java.io.File

/**
 * copy is a suspend function, so it can only be called from a coroutine or another suspend
 * function.
 */
interface ThemeResourceManager {
    /** Copies the resource with the specified ID to the specified destination file. */
    suspend fun copy(resourceId: Int, destination: File): Boolean
}
