/*
 * Contract for a store of keys and data, addressed by key aliases and device ids. init and every
 * with method return a CryptoStore, so setup can be chained before use. storeEncrypted, storeKey,
 * getDek and decrypt declare GeneralSecurityException, so their callers must handle crypto
 * failures; the other methods declare no checked exceptions. Lists of transactions reach the store
 * through storeTransactions as TransactionInfo items.
 */
package keystore;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;

import app.payment.card2.RequestFilter;

import app.payment.crypto.StorageCrypto;

import app.payment.model.EncryptedDek;

	public interface CryptoStore {

		void remove(String device);

		void storeRecord(String alias, String id, String name, String tag, byte[] data);

		void removeAlias(String alias);

		void select(String alias);

		CryptoStore init(Context context);

		String getDeviceId();

		List<String> listKeys();

		String getVersion();

		void updateKey(String id, int keyType, int alg, String algInstance);

		void deleteKey(String alias);

		void setFlag(String alias, int flags);

		void saveBytes(String alias, byte[] data, String algInstance);

		CryptoStore withStorageCrypto(StorageCrypto cryptoStorage);

		String getValue(String alias, String algInstance);

		void storeTransactions(String deviceId, List<String> atr, String tag, List<TransactionInfo> transactions);

		void storeEncrypted(String alias, byte[] params, String deviceId) throws GeneralSecurityException;

		int getKeyIndex(String alias, String algInstance);

		void clear();

		void storeKey(String alias, String deviceId, EncryptedDek encryptedDek) throws GeneralSecurityException;

		EncryptedDek getDek(String alias, String deviceId) throws GeneralSecurityException;

		int getKeyCount(String alias);

		/**
		 * Takes an index alongside the alias, so it is paired with getKeyCount for the same alias
		 * when walking key names.
		 */
		String getKeyName(String alias, int index);

		byte[] decrypt(String deviceId) throws GeneralSecurityException;

		String getKey(String alias);

		CryptoStore withVersion(int version);

		byte[] getKeyBytes(String alias, String name);

		CryptoStore withRequestFilter(RequestFilter filter);

        CryptoStore withCallback(Callback verifier);

        List<String> listNames(String deviceId);

        void setServerUrl(String url);

    }
