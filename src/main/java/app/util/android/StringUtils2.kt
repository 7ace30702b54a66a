/*
 * String helpers that accept null: a blank test that counts any character up to a space as
 * whitespace, and a converter that lowercases text and capitalizes each word.
 */
package app.util.android

object StringUtils2 {

    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean {
        if (str == null) return true
        return str.toString().trim { it <= ' ' }.isEmpty()
    }

    @JvmStatic
    fun toSentenceCase(value: String?): String? {
        if (value == null || isBlank(value)) return value

        val lower = value.lowercase()
        // Trimming and collapsing whitespace runs to one space keeps the index loop from meeting
        // double spaces.
        val clean = lower
            .trim { it <= ' ' }
            .replace(Regex("\\s+"), " ")

        val chars = clean.toCharArray()

        // Example: "hELLO  world.again" becomes "Hello World.Again".
        for (i in 0 until clean.length - 1) {
            if (chars[i] == ' ' || chars[i] == '.' || chars[i] == ',') {
                chars[i + 1] = chars[i + 1].uppercaseChar()
            }
        }

        chars[0] = chars[0].uppercaseChar()

        return String(chars)
    }
}
