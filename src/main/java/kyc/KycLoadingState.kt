package kyc

/**
 * Singleton with no data, and the only shown state that is also a KycPageState.
 */
object KycLoadingState : KycPageState{}
