/*
 * Read-only view of a transaction: amount, name, date, id bytes, payload bytes, a type byte and a
 * currency code.
 */
package keystore;

	public interface TransactionData {

		long getAmount();

		String getName();

		long getDate();

		byte[] getTransactionId();

		byte[] getData();

		byte getType();

		int getCurrencyCode();
	}
