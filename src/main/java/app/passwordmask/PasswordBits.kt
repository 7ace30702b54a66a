package app.passwordmask

object PasswordBits {

    // Setting bit 20 pads the binary form so the 20 low bits are always present
    private fun offsetMask(passwordMask: Long): Long {
        return passwordMask + 1_048_576L
    }

    /**
     * Index i holds bit i of the mask. For example, 5 gives [true, false, true, false, …], always
     * 20 entries.
     */
    fun toPasswordMaskBits(passwordMask: Long): List<Boolean> = offsetMask(passwordMask)
        .toString(2)
        .toList()
        .reversed()
        .take(20)
        .map { digit -> Character.getNumericValue(digit) == 1 }
}
