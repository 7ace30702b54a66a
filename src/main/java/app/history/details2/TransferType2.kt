package app.history.details2

// Each transfer kind carries its numeric type code.
sealed class TransferType2(private val typeCode: Int) {
    /**
     * typeCode is private, so code outside this class cannot read it.
     */
    data object InternalTransfer : TransferType2(58)
    data object ExternalTransfer : TransferType2(63)
}
