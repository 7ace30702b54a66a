package requestCallback;

/**
 * The payment engine's configuration, handed on by WalletBuilder.withEngineConfig and CardBuilder to
 * the engine. No member is read anywhere in the tree.
 */
public interface PaymentEngineConfig {
}
