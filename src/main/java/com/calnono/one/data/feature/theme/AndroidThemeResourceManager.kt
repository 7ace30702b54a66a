/*
 * Copies a raw Android resource into a file on the IO dispatcher and reports whether a non-empty
 * file resulted, logging any exception and returning false.
 */
package com.calnono.one.data.feature.theme

import android.content.Context
import injection.config.AppScope
import app.storage.copyStreamToFile
import app.logging4.Logger2
import com.calnono.one.domain.common.theme.ThemeResourceManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import java.io.File
import kotlinx.coroutines.withContext
import util.extensions.logTag

@ContributesBinding(AppScope::class)
class AndroidThemeResourceManager(
	private val context: Context,
	private val dispatcherProvider: DispatcherProvider
) : ThemeResourceManager {

	override suspend fun copy(resourceId: Int, destination: File): Boolean = withContext(dispatcherProvider.io()) {
		return@withContext try {
			val inputStream = context.resources.openRawResource(resourceId)
			// Creates missing parent directories first; the result of mkdirs is not checked.
			destination.parentFile?.mkdirs()
			destination.copyStreamToFile(inputStream)
			// Success needs the file to exist with at least one byte, so copying an empty resource
			// returns false.
			destination.exists() && destination.length() > 0L
		} catch (exception: Exception) {
			Logger2.logError(this@AndroidThemeResourceManager.logTag(), exception.message, exception)
			false
		}
	}
}
