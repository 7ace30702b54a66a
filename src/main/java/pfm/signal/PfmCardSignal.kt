package pfm.signal

/**
 * A PfmSignal with no product id. publishSignal files it under the card signals.
 */
class PfmCardSignal : PfmSignal() {
    companion object
}
