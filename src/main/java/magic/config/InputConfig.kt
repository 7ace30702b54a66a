/*
 * Describes a form input through a shared label, optional, secure and clearable flags, and a
 * nested set of text rules.
 */
package magic.config

import com.calnono.one.domain.type.MagicInputType

interface InputConfig {
    val label: String
        get() = "datos-personales/"
    /**
     * This is the only member with no default, so every implementer must set it.
     */
    val isOptional: Boolean
    val isSecure: Boolean
        get() = false
    val isClearable: Boolean
        get() = false

    interface Input {
        val inputType: MagicInputType?
            get() = MagicInputType.TYPE_CLASS_TEXT

        val minLength: Int
            get() = -1

        val maxLength: Int
            get() = 8

        /**
         * By default, only letters and digits are accepted, and the same regex is used for the
         * format pattern.
         */
        val pattern: Regex?
            get() = Regex("^[a-zA-Z0-9]+$")

        val formatPattern: Regex?
            get() = Regex("^[a-zA-Z0-9]+$")
    }
}
