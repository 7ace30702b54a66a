/*
 * A (String) -> String function that replaces accented characters one for one, so the output
 * always has the same length as the input. Characters with codes 192 to 591 are looked up in a
 * replacement table, and all other characters are copied unchanged.
 */
package com.dorrebex.android.toolkit.text

class NonDiacriticTextExtractor : (String) -> String {

    override fun invoke(source: String): String {
        return removeDiacritic(source)
    }

    companion object {
        // Replacement characters for U+00C0 until U+024F
        private const val TAB_00_C_0 = "aaaaaaaceeeeiiiiDNOOOOO\u00d7\u00d8UUUUYI\u00dfaaaaaaaceeeeiiii\u00f0nooooo\u00f7\u00f8uuuuy\u00feyaaaaaaccccccccddddeeeeeeeeeegggggggghhhhiiiiiiiiiijjjjkkkllllllllllnnnnnnnnnoooooooorrrrrrssssssssttttttuuuuuuuuuuuuwwyyyzzzzzzfbbbbbboccddddoeeeffgyhltikklawnnooooopprsselttttuuuuyyzz3ee3255tplll!dddjjjnnnaaiioouuuuuuuuuueaaaaaaggggkkoooo33jdddgghpnnaaaaooaaaaeeeeiiiioooorrrruuuusstt33hhnd88zzaaeeooooooooyybnbjbpaccltsz??buaeejjqrrryy"

        /**
         * Exposed as a static field so Java callers share one instance.
         */
        @JvmField
        val INSTANCE = NonDiacriticTextExtractor()

        private fun removeDiacritic(source: String): String {
            return source.run {
                CharArray(length).apply {
                    source.forEachIndexed { index, char ->
                        this[index] = if (char.code in 192..591) {
                            // The index is the code minus 192. For example, code 200 reads
                            // TAB_00_C_0[8].
                            val replacement = TAB_00_C_0[char.code - 192]
                            // Case is taken from the source character, so an uppercase input gets
                            // the replacement uppercased.
                            if (char.isUpperCase()) replacement.uppercaseChar() else replacement
                        } else char
                    }
                }.run(::String)
            }
        }
    }
}
