package app.qrcode.validation

object ChecksumValidator {
    /**
     * identifier must be exactly one digit longer than checksumTable. Every digit but the last is
     * weighted in order; the last one is the checksum.
     */
    fun validate(identifier: String, checksumTable: IntArray, mod: Int, isComplementValue: Boolean): Boolean {
        if (identifier.length != checksumTable.size + 1) {
            return false
        }
        // digitToInt throws on a non-digit character.
        val summedDigits = identifier.map { it.digitToInt() }.dropLast(1) // Pick all digits to be summed
        var summedProduct = summedDigits.mapIndexed { index, i -> i * checksumTable[index] }.sum()
        summedProduct = summedProduct.mod(mod)
        if (isComplementValue) {
            // With mod 10, a remainder of 0 becomes 10; the next mod turns it back to 0.
            summedProduct = 10 - summedProduct
        }
        summedProduct = summedProduct.mod(mod)
        val checksum = identifier.last().digitToInt()
        return summedProduct == checksum
    }
}
