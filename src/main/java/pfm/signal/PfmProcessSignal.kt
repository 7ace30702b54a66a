package pfm.signal

/**
 * Two mutable lists that collect published signals. The store keeps appending to one shared
 * instance of this class.
 */
data class PfmProcessSignal(
    val pfmCardSignals: MutableList<PfmCardSignal> = mutableListOf(),
    val pfmAccountSignal: MutableList<PfmAccountSignal> = mutableListOf(),
)
