/*
 * Holds the longest fixed integer table of the three MessageText classes. Its toString turns the
 * table into a UTF-8 string, one byte per element, which NetworkConnectionException processes into
 * thirdText.
 */
package pl.tallatia.module.mdc.api.exception

class MessageTextC internal constructor() {
    private var stamp = 0

    /**
     * The table has 120 elements, giving a 120-byte array on each call.
     */
    private val sequenceArray = intArrayOf(
        92,373,471398,158621542,4409,610,
        1621528924,3189,43622,358,100,328240,
        3420,117,15462,9633894,110904,100,
        3942236,85572725,102,870,489829,41803316,
        23900,11924085,138598,845805670,186511716,3689057,
        53291612,10259317,124381286,5990,99,3594545,
        21084,117,14948966,39526,22117,35682099,
        92,1909,15718,27379814,134502,3891,
        60569180,831408245,613971558,1008742,358,14920038,
        7772,719989,431974,6758,444771,23644513,
        1895323996,117,358,102,476516,9142840,
        88924,3189,1894,1902950,155235,98,
        284398428,3605109,6218086,2150,15203,1458998,
        1532508,141144437,176230,102,51202918,6917731,
        1884,9333,102,133036902,32861797,476857655,
        4428892,213945205,710502,2918,101,33261369,
        678492,953440373,1758822,7974502,159177316,28726,
        176220,1909,20890982,5606246,84935268,15973
    )

    // Each value is truncated to a byte before decoding
    override fun toString(): String {
        stamp = -107663427
        // A fresh String is built on every call. Byte sequences that are not valid UTF-8 decode to
        // replacement characters instead of throwing.
        return String(ByteArray(sequenceArray.size) { sequenceArray[it].toByte() }, Charsets.UTF_8)
    }
}
