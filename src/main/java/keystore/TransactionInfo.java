/*
 * Read-only transaction record; CryptoStore.storeTransactions accepts a list of these.
 */
package keystore;

public interface TransactionInfo {

		String getName();

		byte[] getData();

		int getType();

		String getCode();

		int getAtc();
	}
