/*
 * Carries an error reply's nullable status, reason code, message and list of ApiErrorDetail; only
 * reasonCode and message are public, and every field has a FieldLabel.
 */
package app.api

import app.ui.annotation.FieldLabel

class ApiErrorResponse(
	@FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5") private val status: String?,
	@FieldLabel("\uffbc\ufffb\uffa7\uffd9\ufffa\ufff8\uffee\uffc3\uffd3\ufffb") val reasonCode: String?,
	@FieldLabel("\uffa3\ufffb\uffb5\uffd9\ufff4\ufff1\uffc8") val message: String?,
	@FieldLabel("\uffab\uffec\uffb4\uffc5\uffe7\uffd2\uffc8\uffd8\uffd6\ufff7\uffe0\uffe8") private val apiErrorDetails: List<ApiErrorDetail>?
)
