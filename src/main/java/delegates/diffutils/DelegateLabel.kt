/*
 * Holds either a localized label or literal text; each constructor sets one and leaves the other
 * null.
 */
package delegates.diffutils

import app.strings.LocalizedText

class DelegateLabel {

    val labelRes: LocalizedText?

    val text: CharSequence?

    constructor(statusRes: LocalizedText) {
        this.labelRes = statusRes
        this.text = null
    }

    constructor(status: CharSequence) {
        this.text = status
        this.labelRes = null
    }
}
