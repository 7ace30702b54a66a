package kyc

/**
 * Narrower KycState for states that only change the hint: KycLoadingState and AssistHint.
 */
interface KycPageState : KycState{ }
