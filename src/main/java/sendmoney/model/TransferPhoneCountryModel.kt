/*
 * Holds a phone country's prefix, country code, input length and name, and gives equality, hashing
 * and text output that use all four properties.
 */
package sendmoney.model

class TransferPhoneCountryModel(val prefix: String? = null,
                                val countryCode: String? = null,
                                val inputLength: Int?,
                                val countryName: String? = null) {

    /**
     * Two instances are equal only when all four properties match, with nulls counted as matching
     * values; a null or a different type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true


        val humanFactor =
            other as? TransferPhoneCountryModel ?: return false

        if (prefix != humanFactor.prefix)
            return false
        if (countryCode != humanFactor.countryCode)
            return false
        if (inputLength != humanFactor.inputLength)
            return false
        if (countryName != humanFactor.countryName)
            return false


        return true
    }

    override fun hashCode(): Int {
        // A null property hashes to 0 through Kotlin's nullable hashCode, so a model whose
        // properties are all null gives 0 at every step of the 31-multiplier chain.
        var result =
            prefix.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + inputLength.hashCode()
        result = 31 * result + countryName.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferPhoneCountryModel(prefix=$prefix, countryCode=$countryCode, inputLength=$inputLength, countryName=$countryName)"
    }


}
