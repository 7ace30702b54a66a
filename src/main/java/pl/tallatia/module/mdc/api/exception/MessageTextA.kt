/*
 * Holds a fixed integer table that toString turns into a UTF-8 string, one byte per element.
 * NetworkConnectionException passes that string through decodeUnicodeEscapes and xorWithKey to
 * build its secondText.
 */
package pl.tallatia.module.mdc.api.exception

/**
 * The internal constructor limits creation to code in the same module.
 */
class MessageTextA internal constructor() {
    private var stamp = 0

    /**
     * The table has 84 elements, so toString always builds an 84-byte array.
     */
    private val messageArray = intArrayOf(
        92,373,471398,158621542,4409,612,
        1621528924,3189,43622,358,100,328241,
        3420,117,15462,9633894,110904,53,
        3942236,85572725,102,870,489829,41803313,
        23900,11924085,138598,845805670,186511716,3689008,
        53291612,10259317,124381286,5990,99,3594546,
        21084,117,14948966,39526,22118,35682098,
        92,1909,15718,27379814,134502,3896,
        60569180,831408245,613971558,1008742,358,14920037,
        7772,719989,431974,6758,444772,23644467,
        1895323996,117,358,102,476515,9142841,
        88924,3189,1894,1902950,155236,52,
        284398428,3605109,6218086,2150,15203,1459043,
        1532508,141144437,176230,102,51202917,6917732
    )

    // Each value is truncated to a byte before decoding
    override fun toString(): String {
        stamp = 1770939474
        return String(ByteArray(messageArray.size) { messageArray[it].toByte() }, Charsets.UTF_8)
    }
}
