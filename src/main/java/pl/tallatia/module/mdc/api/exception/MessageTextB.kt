/*
 * Holds a fixed integer table that toString converts into a UTF-8 string, one byte per element.
 * NetworkConnectionException processes that string into firstText.
 */
package pl.tallatia.module.mdc.api.exception

class MessageTextB internal constructor() {
    private var stamp = 0

    /**
     * The table has 72 elements, so every toString call yields a 72-byte array.
     */
    private val collectionArray = intArrayOf(
        92,373,471398,158621542,4409,610,
        1621528924,3189,43622,358,100,328240,
        3420,117,15462,9633894,110904,100,
        3942236,85572725,102,870,489829,41803316,
        23900,11924085,138598,845805670,186511716,3689057,
        53291612,10259317,124381286,5990,99,3594545,
        21084,117,14948966,39526,22117,35682099,
        92,1909,15718,27379814,134502,3891,
        60569180,831408245,613971558,1008742,358,14920038,
        7772,719989,431974,6758,444772,23644465,
        1895323996,117,358,102,476516,9142886,
        88924,3189,1894,1902950,155235,102
    )

    // Each value is truncated to a byte before decoding
    override fun toString(): String {
        stamp = 1725344238
        // Only the low 8 bits survive toByte: 300 becomes 44, and 200 becomes -56.
        return String(ByteArray(collectionArray.size) { collectionArray[it].toByte() }, Charsets.UTF_8)
    }
}
