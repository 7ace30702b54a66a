/*
 * Holds one error's nullable code and description, each tagged with a FieldLabel annotation.
 */
package app.api

import app.ui.annotation.FieldLabel

class ApiErrorDetail {
	@FieldLabel("\uffbc\ufffb\uffa7\uffd9\ufffa\ufff8")
	private var code: String? = null

	@FieldLabel("\uffa3\ufffb\uffb5\uffd9\ufff4\ufff1\uffc8")
	private var description: String? = null
}
