package kyc

/**
 * Narrower KycState; of the states shown, only KycLoadingState implements it.
 */
interface KycPageState : KycState{ }
