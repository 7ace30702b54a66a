/*
 * Routes each host card emulation security operation to a crypto backend. Signing and envelope
 * encryption go through the injected CmsModule. A signature check first verifies the supplied
 * certificate against the app certificate, then compares the decoded signature with the caller's
 * bytes. RSA decryption uses a private key from either the CertificationProvider or a login-scoped
 * injector. encryptData and decryptCommunicationData both rely on deriveKey, whose AES key depends
 * on an injected DerivationSeed, the current formatted date and the input length. Crypto failures
 * are rethrown as IllegalStateException, while a failed AppId lookup is only logged and yields
 * null.
 */
package pl.britero.britero24.ui.hostcardemulator;

import android.content.Context;

import com.dorrebex.pbkdf2.keyderivation.PBKDF2ServiceProvider;
import com.google.inject.Inject;

import eu.pelravex.android.finance.security.cms.CertificationProvider;
import eu.pelravex.android.finance.security.cms.CmsModule;
import eu.pelravex.android.finance.security.cms.CryptoQueryMode;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.ContextHelper;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.Cipher;

import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterface;
import pl.soltenix.wallet.ui.security.NotificationAction;

import unnamed.AppAppIdConfig;
import unnamed.AppKeys;
import unnamed.ErrorLogger;
import unnamed.ScopedInjector;
import unnamed.AesCodec;
import app.crypto3.SeedMixer;
import unnamed.DateFormatter;
import unnamed.DecimalValue;
import unnamed.DerivationSeed;
import unnamed.NotificationData;
import unnamed.NotificationDispatcher;
import unnamed.Preferences;

public class HostCardEmulatorServiceProvider implements BriteroHostCardEmulatorInterface {

    private CmsModule cmsModule;
    private CertificationProvider certificationProvider;
    /**
     * Despite its name this holds Preferences; getAppID() reads AppAppIdConfig through it.
     */
    private Preferences appServiceLocator;

    @Inject
    public HostCardEmulatorServiceProvider(CmsModule cmsModule, CertificationProvider certificationProvider, Preferences appServiceLocator) {
        this.cmsModule = cmsModule;
        this.certificationProvider = certificationProvider;
        this.appServiceLocator = appServiceLocator;
    }

	@Override
	public String getAppID() {
        // Stays null when the lookup throws, so callers must handle a null AppId.
        String id = null;
		try {
			id = appServiceLocator.get(AppAppIdConfig.class).getAppId();
		} catch (Exception re) {
			ErrorLogger.log("HCE", "Application has no AppId");
		}

		return id;
	}

    @Override
    public String getAppID(String login) {
        // Uses a fresh injector scoped to the given login instead of the injected Preferences; a
        // failure is logged with the exception message and returns null.
        ScopedInjector scopedInjector = new ScopedInjector(ContextHelper.getInstance().getApplicationContext(), login);
        String appId = null;
        try {
            AppAppIdConfig service = scopedInjector.getInjector().getService(AppAppIdConfig.class);
            appId = service.getAppId();
        } catch (Exception e) {
            ErrorLogger.log("HCE Application has no AppId", e.getMessage());
        }
        return appId;
    }

    @Override
    public byte[] signData(byte[] data) {
        try {
            // Runs the CMS encrypt-and-sign call, then passes its output through DecimalValue.of
            // and getBytes to produce the returned array.
            DecimalValue message = DecimalValue.of(cmsModule.encryptAndSign(data, CryptoQueryMode.ENCRYPT_AND_SIGN));
            return message.getBytes();
        } catch (Exception e) {
            throw new IllegalStateException("HCE Data Signing Error", e);
        }
    }

    @Override
    public boolean verify(byte[] data, byte[] signature, X509Certificate cerificate) {
        // The app certificate comes from the global RoboGuice injector, not from the
        // constructor-injected Preferences.
        X509Certificate appCertificate = RoboGuiceUtils.getInjector().getInstance(Preferences.class).get(AppKeys.class).getAppCertificate();
        try {
            // Certificate.verify throws if the supplied certificate was not signed with the app
            // certificate's key, which surfaces as IllegalStateException rather than false; false
            // comes only from a content mismatch.
            cerificate.verify(appCertificate.getPublicKey());
            byte[] serverData = cmsModule.decode(signature, CryptoQueryMode.SIGN);
            return Arrays.equals(data, serverData);
        } catch (Exception e) {
            throw new IllegalStateException("HCE Data Verifying Error", e);
        }
    }

    @Override
    public byte[] encryptData(byte[] data) {
        try {
            // The key depends on data.length and the current date, so reproducing it needs the
            // same length on the same formatted date.
            byte[] key = deriveKey(data.length);
            // Uses the same fixed IV as decryptCommunicationData, so the two interoperate only
            // when deriveKey returns the same key.
            AesCodec codec = new AesCodec(key, new byte[] { 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 });
            return codec.encrypt(data);
        } catch (Exception e) {
            throw new IllegalStateException("HCE Data Encryption Failed", e);
        }
    }

    @Override
    public byte[] decryptCommunicationData(byte[] data) {
        int size = Integer.valueOf(data.length);
        try {
            // The length passed in here is that of the encrypted input.
            byte[] key = deriveKey(size);
            AesCodec codec = new AesCodec(key, new byte[] { 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 });
            return codec.decrypt(data);
        } catch (Exception e) {
            throw new IllegalStateException("HCE Unable to decrypt", e);
        }
    }

    @Override
    public byte[] decryptData(byte[] data) {
        try {
            // Uses the CertificationProvider key; the overload taking a user name uses a per-login
            // key instead.
            return applyRsaCipher(data);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to decrypt", e);
        }
    }

    @Override
    public byte[] decryptData(byte[] data, String userName) {
        try {
            return initAndapplyRsaCipher(data, userName);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to decrypt", e);
        }
    }

    @Override
    public void showNotyfication(Context context, String title, String message, NotificationAction action) {
        NotificationData notificationData = new NotificationData(1, title, message, action);
        NotificationDispatcher.show(context, notificationData);
    }



    /**
     * Same CMS call as signData, but returns the raw output without DecimalValue and lets
     * exceptions propagate.
     */
    public byte[] encrypt(byte[] data) {
        return cmsModule.encryptAndSign(data, CryptoQueryMode.ENCRYPT_AND_SIGN);
    }

    // Derives a 16-byte key via PBKDF2 from a date-mixed salt and a password prefixed with the data length.
    protected byte[] deriveKey(int dataLength) throws Exception {
        DerivationSeed derivationSeed = RoboGuiceUtils.getInjector().getInstance(DerivationSeed.class);
        // Because the date feeds the salt, keys derived on days with different DateFormatter
        // output differ.
        byte[] saltFromDate = DateFormatter.format(new Date()).getBytes("ASCII");
        byte[] salt = SeedMixer.mix(derivationSeed.getSalt(), saltFromDate);

        // Example: a 48-byte input and a seed password of abc give the string 48abc; the length
        // goes in as decimal text.
        String pass = dataLength + new String(derivationSeed.getPassword());
        // The mixed salt bytes are turned into a String with the platform default charset before
        // derivation.
        char[] key = PBKDF2ServiceProvider.getInstance().deriveKeyChars(new String(salt), pass, 1500, 16);
        return charsToBytes(key);
    }

    /**
     * Keeps only the low 8 bits of each char, so char 0x141 becomes byte 0x41, and yields exactly
     * one byte per char.
     */
    private byte[] charsToBytes(char[] key) {
        byte[] keyBytes = new byte[key.length];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) key[i];
        }
        return keyBytes;
    }

    /**
     * Turns each pair of hex digits into one byte; an odd-length string throws from substring on
     * the final pair.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        char[] hexChars = hex.toUpperCase().toCharArray();
        for (int i = 0; i < hex.length(); i = i + 2) {
            String byteHex = hex.substring(i, i + 2);
            int hexValue = Integer.parseInt(byteHex, 16);
            if (i == 0) {
                bytes[i] = (byte) hexValue;
            } else {
                bytes[i / 2] = (byte) hexValue;
            }

        }
        return bytes;
    }

    /**
     * Fetches the private key from AppKeys via a new injector scoped to the given login; the "RSA"
     * transformation uses the provider's default mode and padding.
     */
    public byte[] initAndapplyRsaCipher(byte[] data, String login) throws Exception {
        ScopedInjector scopedInjector = new ScopedInjector(ContextHelper.getInstance().getApplicationContext(), login);
        Cipher rsaCipher = Cipher.getInstance("RSA");
        AppKeys service = scopedInjector.getInjector().getService(AppKeys.class);
        PrivateKey privateKey = service.getAppPrivateKey();

        rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);

        // doFinal throws when data is not a valid single RSA block for this key, and decryptData
        // turns that into IllegalStateException.
        return rsaCipher.doFinal(data);
    }

    public byte[] applyRsaCipher(byte[] data) throws Exception {
        Cipher rsaCipher = Cipher.getInstance("RSA");
        PrivateKey privateKey = certificationProvider.getPrivateKey();
        rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);
        return rsaCipher.doFinal(data);
    }


}
