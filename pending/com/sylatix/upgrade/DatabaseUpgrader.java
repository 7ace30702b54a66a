package com.sylatix.upgrade;

import records.CardDataRecord;
import app.text11.TokenRecord;
import records.ValueRecord;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.payment.crypto.StorageCrypto;

import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import keystore.Callback;

@SuppressWarnings("ConstantConditions")
public final class DatabaseUpgrader implements migration.DatabaseUpgrader {
	
	private static long decodeKey;
	private static char[] stringTable;
	private static int altState = 1;
	private static int rollingState;
	
	private final Callback store;
	private CryptoHelper cryptoHelper;
	
	public DatabaseUpgrader(final Callback store) {
		this.store = store;
	}
	
	// Builds a string from a slice of the encoded string table
	private static String decodeString(int length, char key, int offset) {
		int i;
		altState = ((rollingState + 95) % 128);
		char[] chars = altState % 2 == 0 ? new char[length] : new char[length];
		i = altState % 2 == 0 ? 1 : 0;
		while(i < length) {
			rollingState = ((altState + 37) % 128);
			if(rollingState % 2 != 0) {
				chars[i] = (char) (((stringTable[offset >>> i] | (i | decodeKey)) * key));
				i += 48;
			}
			else {
				chars[i] = (char) (stringTable[offset + i] ^ ((i * decodeKey) ^ key));
				i++;
			}
		}
		return new String(chars);
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable value) throws T {
		throw (T) value;
	}
	
	@Override
	public final void upgrade(SQLiteDatabase database, Context context, StorageCrypto crypto) {
		cryptoHelper = new CryptoHelper(context, store, crypto);
		decodeString(87, (char) 0, 0).intern();

		Cursor tokensCur = database.rawQuery(decodeString(87, (char) 0, 0).intern(), null);
		if(tokensCur.moveToFirst()) {
			// db migration logic

			TokenRecord tokens[] = new TokenRecord[tokensCur.getCount()];
			int i = 0;
			do {
				try {
					String recordId = tokensCur.getString(tokensCur.getColumnIndex(decodeString(7, '\u136c', 87).intern()));
					String tokenUniqueRef = tokensCur.getString(tokensCur.getColumnIndex(decodeString(16, '\u3f91', 94).intern()));
					String paymentAppInstanceId = tokensCur.getString(tokensCur.getColumnIndex(decodeString(15, (char) 0, 110).intern()));
					byte[] encryptedSensitiveData = tokensCur.getBlob(tokensCur.getColumnIndex(decodeString(16, '\ud560', 125).intern()));
					byte[] decryptSensitiveData = CryptoHelper.decryptWithKey(encryptedSensitiveData, cryptoHelper.getDatabaseKey());
					tokens[i] = new TokenRecord(recordId, tokenUniqueRef, paymentAppInstanceId, decryptSensitiveData);
					i++;
				} catch (GeneralSecurityException | InvalidInput e) {
					e.printStackTrace();
				}
			} while (tokensCur.moveToNext());

			if((rollingState = ((altState + 111) % 128)) % 2 != 0) {
				tokensCur.close();
				database.delete(decodeString(12, (char) 0, 13314).intern(), null, null);
				i = 1;
			}
			else {
				tokensCur.close();
				database.delete(decodeString(11, (char) 0, 141).intern(), null, null);
				i = 0;
			}

			for (; i < tokens.length; i++) {
				rollingState = ((altState + 51) % 128);

				TokenRecord t = tokens[i];
				try {
					SQLiteStatement statement = database.compileStatement(decodeString(110, '\u0000', 152).intern());
					statement.bindBlob(1, cryptoHelper.encryptWithDeviceKey(t.getSensitiveData()));
					statement.bindString(2, t.getRecordId());
					statement.bindString(3, t.getPaymentAppInstanceId());
					statement.bindString(4, t.getTokenUniqueRef());
					if (statement.executeInsert() == -1) {
						throw new LdeUncheckedException(decodeString(30, (char) 0, 262).intern());
					}
				} catch (GeneralSecurityException | InvalidInput e) {
					e.printStackTrace();
					continue;
				}

				altState = ((rollingState + 15) % 128);
			}
		}
		else {
			if((altState = ((rollingState + 51) % 128)) % 2 == 0) {
				tokensCur.close();
				throw null;
			}
			tokensCur.close();
		}

		Cursor valuesCur = database.rawQuery(decodeString(80, (char) 0, 292).intern(), null);
		ValueRecord values[] = new ValueRecord[valuesCur.getCount()];
		if(valuesCur.moveToFirst()) {
			int i = 0;
			do {
				try {

				String tokenUniqueRef = valuesCur.getString(valuesCur.getColumnIndex(decodeString(7, '\u136c', 87).intern()));
				byte[] encryptedInitialValuesSystem = valuesCur.getBlob(valuesCur.getColumnIndex(decodeString(9, '\u0b51', 372).intern()));
				byte[] initialValuesSystem = CryptoHelper.decryptWithKey(encryptedInitialValuesSystem, cryptoHelper.getDatabaseKey());
				long iv = valuesCur.getLong(valuesCur.getColumnIndex(decodeString(10, '\u72f5', 381).intern()));
				long rv = valuesCur.getLong(valuesCur.getColumnIndex(decodeString(14, '\u1ac3', 391).intern()));
				values[i] = new ValueRecord(tokenUniqueRef, initialValuesSystem, iv, rv);
				i++;
				} catch (GeneralSecurityException | InvalidInput e) {
					e.printStackTrace();
				}
			} while (!!valuesCur.moveToNext());
			if((altState = ((rollingState + 51) % 128)) % 2 == 0) {
				valuesCur.close();
				database.delete(decodeString(101, '\uc6a9', 11619).intern(), null, null);
			}
			else {
				valuesCur.close();
				database.delete(decodeString(18, '\uc6a9', 405).intern(), null, null);
			}
			for (i = 0; i < values.length; i++) {
				ValueRecord v = values[i];
				try {
					SQLiteStatement statement = database.compileStatement(decodeString(103, '\u8714', 423).intern());
					statement.bindString(1, v.getTokenUniqueRef());
					statement.bindBlob(2, cryptoHelper.encryptWithDeviceKey(v.getInitialValuesSystem()));
					statement.bindLong(3, v.getIv());
					statement.bindLong(4, v.getRv());
					long rowId = statement.executeInsert();
					statement.clearBindings();
					if (rowId == -1) {
						throw new LdeUncheckedException(decodeString(29, (char) 17405, 526).intern());
					}
				} catch (GeneralSecurityException | InvalidInput e) {
					e.printStackTrace();
				}
			}
		}
		
		decodeString(108, (char) 22572, 555).intern();
		Cursor cardDataCur = database.rawQuery(decodeString(108, (char) 22572, 555).intern(), null);
		if(cardDataCur.moveToFirst()) {
			// db migration logic
			CardDataRecord cardDataRecords[] = new CardDataRecord[cardDataCur.getCount()];
			int i = 0;
			do {
				try {
				byte[] iv = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(8, '\uba8f', 663).intern()));
				String rk = cardDataCur.getString(cardDataCur.getColumnIndex(decodeString(6, (char) 0, 671).intern()));
				byte[] num = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(10, '\u0000', 677).intern()));
				if(num != null) {
					if((rollingState = ((altState + 91) % 128)) % 2 == 0) {
						num = CryptoHelper.decryptWithKey(num, cryptoHelper.getDatabaseKey());
					}
					else {
						num = CryptoHelper.decryptWithKey(num, cryptoHelper.getDatabaseKey());
						throw null;
					}
				}
				byte[] exp = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(9, '\u8ea7', 687).intern()));
				if(exp != null) {
					exp = CryptoHelper.decryptWithKey(exp, cryptoHelper.getDatabaseKey());
				}
				byte[] cv2 = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(10, '\u0000', 696).intern()));
				if(cv2 != null) {
					if((rollingState = ((altState + 97) % 128)) % 2 == 0) {
						cv2 = CryptoHelper.decryptWithKey(cv2, cryptoHelper.getDatabaseKey());
					}
					else {
						cv2 = CryptoHelper.decryptWithKey(cv2, cryptoHelper.getDatabaseKey());
						throw null;
					}
				}
				byte[] piccManagementData = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(9, '\u0000', 706).intern()));
				if(piccManagementData != null) {
					altState = ((rollingState + 23) % 128);
					piccManagementData = CryptoHelper.decryptWithKey(piccManagementData, cryptoHelper.getDatabaseKey());
				}
				byte[] commventToken = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(3, '\u7377', 715).intern()));
				byte[] panToken = cardDataCur.getBlob(cardDataCur.getColumnIndex(decodeString(3, '\u0000', 718).intern()));
				String expirationDate = cardDataCur.getString(cardDataCur.getColumnIndex(decodeString(4, '\u0000', 721).intern()));
				String tokenUniqueRef = cardDataCur.getString(cardDataCur.getColumnIndex(decodeString(7, '\u136c', 87).intern()));
				cardDataRecords[i] = new CardDataRecord(iv, rk, num, exp, cv2, piccManagementData, commventToken, panToken, expirationDate, tokenUniqueRef);
				i++;
				} catch (GeneralSecurityException | InvalidInput e) {
					e.printStackTrace();
				}
			} while (cardDataCur.moveToNext());
			cardDataCur.close();
			database.delete(decodeString(8, '\u05a3', 725).intern(), null, null);
			
			for(i = 0; i < cardDataRecords.length; i++) {
				rollingState = ((altState + 11) % 128);
				CardDataRecord r = cardDataRecords[i];
				try {
					SQLiteStatement statement = database.compileStatement(decodeString(152, '\u0000', 733).intern());
					statement.bindBlob(1, r.getIv());
					statement.bindString(2, r.getRk());
					if(r.getNum() != null) {
						rollingState = ((altState + 53) % 128);
						statement.bindBlob(3, cryptoHelper.encryptWithDeviceKey(r.getNum()));
					}
					if(r.getExp() != null) {
						statement.bindBlob(4, cryptoHelper.encryptWithDeviceKey(r.getExp()));
					}
					if(r.getCv2() != null) {
						statement.bindBlob(5, cryptoHelper.encryptWithDeviceKey(r.getCv2()));
					}
					if(r.getPiccManagementData() != null) {
						statement.bindBlob(6, cryptoHelper.encryptWithDeviceKey(r.getPiccManagementData()));
					}
					statement.bindBlob(7, r.getCommventToken());
					statement.bindBlob(8, r.getPanToken());
					statement.bindString(9, r.getExpirationDate());
					statement.bindString(10, r.getTokenUniqueRef());
					long rowId = statement.executeInsert();
					statement.clearBindings();
					if (rowId == -1) {
						throw new LdeUncheckedException(decodeString(25, '\uc195', 885).intern());
					}
				} catch (GeneralSecurityException | InvalidInput e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	static {
		try {
			char[] cArray = new char[910];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(cArray, 0, 910);
			stringTable = cArray;
			decodeKey = -2665695350333214087L;
		} catch (Throwable n) {
			throw rethrow(n);
		}
	}
}
