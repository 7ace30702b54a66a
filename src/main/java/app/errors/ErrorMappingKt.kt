/*
 * Maps a PolandError to an AppError: 403 becomes ForbiddenError and any other code becomes
 * GeneralError. A null description becomes empty.
 */
package app.errors

import app.error.model.AppError
import app.network.result.PolandError

fun PolandError.toErrorModel(): AppError =
	when (statusCode) {
		403 -> AppError.ForbiddenError(description ?: "")
		else -> AppError.GeneralError(statusCode.toString(), description ?: "")
	}
