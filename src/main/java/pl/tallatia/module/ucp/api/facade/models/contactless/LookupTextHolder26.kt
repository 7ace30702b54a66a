/*
 * Returns one constant text from toString: 18 Int literals are cut to bytes and decoded as UTF-8,
 * after seed is set.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

class LookupTextHolder26 internal constructor() {
    private var seed: Int = 0

    override fun toString(): String {
        // seed receives the same constant on every call and is not consulted when building the
        // bytes.
        seed = -1731613647
        // Each value keeps only its low byte.
        return String(
            byteArrayOf(7004.toByte(), 1141.toByte(), 15718.toByte(), 358.toByte(), 53248312.toByte(), 330402357.toByte(), 7516.toByte(), 1733024885.toByte(), 3942.toByte(), 6698854.toByte(), 2023335268.toByte(), 34658.toByte(), 312582236.toByte(), 11125.toByte(), 1638.toByte(), 16230.toByte(), 1803833.toByte(), 1251637.toByte()),
            kotlin.text.Charsets.UTF_8
        )
    }
}
