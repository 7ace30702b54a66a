package kyc

/**
 * Singleton with no data; a KycPageState that hides the hint.
 */
object KycLoadingState : KycPageState{}
