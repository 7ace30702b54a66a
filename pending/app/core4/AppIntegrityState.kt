/*
 * Keeps a checksum plus a status record and a name, which only this class can set, and reports
 * validity by comparing the checksum with a value it rebuilds on each call.
 */
package app.core4

import app.ui.annotation.FieldLabel as b_2

class AppIntegrityState {
    @b_2("\uffaf\ufffa\uffa2\uffc3\uffe1\uffff\uffc2\uffc2\uffd6\ufff2\uffc3\uffeb\ufffc\uffcb\uffd4\uffcf\ufff0\uffe3\ufff5")
    private var checksum: String? = null

    @b_2("\uffaf\ufff0\uffa2\uffd8\ufffa\uffff\uffc9\ufffc\uffdb\uffff\ufff5\uffd2\ufff7\uffcd\uffd0\uffdc\uffeb\uffe5\uffef\uffc7\uffff\ufff9\uffeb\ufff5")
    var status: SessionRecord? = null
        private set

    @b_2("\uffad\ufff2\uffaf\uffcf\ufffb\uffe2\uffec\uffd9\uffc3\ufff6\uffd8\ufff4\ufff2\uffdc\uffdb")
    var name: String? = null
        private set

    fun isIntegrityValid(): Boolean {
        // The expected value comes from ErrorTextDecoder's string form, passed through
        // decodeUnicodeEscapes and then xorWithKey.
        val expected = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(ErrorTextDecoder().toString()))
        val checksum = checksum
        // A null checksum gives false.
        return checksum != null && checksum == expected
    }
}
