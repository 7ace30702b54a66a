package com.calnono.one.ui.compose.text.stringloader

/**
 * Replacement for placeholders in [StringLoader.getString].
 * @property [placeholder] Constant defining the placeholder pattern defined in the string
 * @property [value] Currently defined replacement
 * */
class StringReplacement private constructor(private val placeholder: Placeholder) {

    companion object {
        /**
         * Generic factory method to instantiate a new [StringReplacement] from the given [placeholder] definition
         * */
        fun of(placeholder: Placeholder): StringReplacement = StringReplacement(placeholder)

        /**
         * Will instantiate a new [StringReplacement] for the default [Placeholder.NUMBER] placeholder
         * */
        fun number(): StringReplacement = StringReplacement(Placeholder.NUMBER)

        /**
         * Will instantiate a new [StringReplacement] for the default [Placeholder.MONTH] placeholder
         * */
        fun month(): StringReplacement = StringReplacement(Placeholder.MONTH)

        /**
         * Will instantiate a new [StringReplacement] for the default [Placeholder.NAME] placeholder
         * */
        fun name(): StringReplacement = StringReplacement(Placeholder.NAME)

        /**
         * Will instantiate a new [StringReplacement] for the default [Placeholder.VALUE] placeholder
         * */
        fun value(): StringReplacement = StringReplacement(Placeholder.VALUE)

        /**
         * Will instantiate a new [StringReplacement] for the default [Placeholder.DATE] placeholder
         * */
        fun date(): StringReplacement = StringReplacement(Placeholder.DATE)

        /**
         * Will instantiate a new [StringReplacement] for the default [Placeholder.TELEPHONE] placeholder
         * */
        fun telephone(): StringReplacement = StringReplacement(Placeholder.TELEPHONE)
    }

    /**
     * Stays null until a setter runs; replacePlaceholders then substitutes an empty string,
     * removing the placeholder from the text.
     */
    var value: CharSequence? = null
        private set

    /**
     * Returns the placeholder pattern scheme
     * */
    fun getPlaceholder(): String {
        return placeholder.placeholder
    }

    /**
     * Sets the provided [replacement] as the value of this definition
     * */
    @Suppress("unused")
    fun setValue(replacement: CharSequence?): StringReplacement {
        // Returns this so calls chain, e.g. StringReplacement.number().withInt(3).
        this.value = replacement
        return this
    }

    /**
     * Sets the provided [replacement] as the value of this definition
     * */
    @Suppress("unused")
    fun withInt(replacement: Int): StringReplacement {
        return setValue(replacement.toString())
    }

    /**
     * Sets the provided [replacement] as the value of this definition
     * */
    @Suppress("unused")
    fun withDouble(replacement: Double): StringReplacement {
        // Uses Kotlin's default format with a dot and no grouping: 2.5 gives "2.5", 1.0 gives
        // "1.0".
        return setValue(replacement.toString())
    }

    /**
     * Pattern for which a string placeholder has to follow, and will be substituted by the defined value
     * */
    enum class Placeholder(val placeholder: String) {
        /**
         * Each token also fits StringLoader's style-tag pattern, so a placeholder that is never
         * replaced is stripped from the output and treated as an UNKNOWN style tag.
         */
        NUMBER("{{NUMBER}}"),
        MONTH("{{MONTH}}"),
        NAME("{{NAME}}"),
        VALUE("{{VALUE}}"),
        DATE("{{DATE}}"),
        /**
         * The enum name differs from the token: strings must contain "{{TELF}}", not
         * "{{TELEPHONE}}".
         */
        TELEPHONE("{{TELF}}")
    }
}
