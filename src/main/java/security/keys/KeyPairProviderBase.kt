package security.keys

/**
 * Base class to manage android KeyPair credentials in AndroidKeyStore
 */
abstract class KeyPairProviderBase : KeyPairSource {
    /**
     * 60*60*24*1000 = 86,400,000, which still fits in Int before widening to Long.
     */
    private val oneDayMillis: Long = 60 * 60 * 24 * 1000
    /**
     * Long arithmetic: 5*365 days = 157,680,000,000 ms, leap days ignored.
     */
    private val fiveYearsMillis: Long = 5 * 365 * oneDayMillis

}
