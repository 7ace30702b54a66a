package pg.keys

/**
 * Builds the data the trusted-device parameters are signed over for a BLIK micro-payment change: the
 * e-wallet id and the challenge timestamp, joined in this order with no separator (as the other key
 * builders, TransferKeyBuilder and IxteFenIdGenerator, join their parts).
 */
object KeyBuilder {
    fun buildKey(blikId: String, timestamp: String): String = blikId + timestamp
}
