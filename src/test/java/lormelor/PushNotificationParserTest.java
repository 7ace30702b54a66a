/*
 * Feeds push payloads through a PushNotificationParser built on dynamic-proxy fakes of the key-set
 * parameters, the payment session and the crypto. It checks either the parsed host and session
 * data or the key-set mismatch error. The crypto fake returns the same fixed bytes for every call,
 * so the encrypted data and the key never affect the result. Robolectric runs the class so that
 * android.util.Base64 works.
 */
package lormelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Base64;
import app.payment.crypto.LormeLorCrypto;
import app.payment.crypto.PaymentSession;
import app.payment.model.EncryptedDek;
import app.payment.model.KeySetParams;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rmgk.LormeLorContext;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationParserTest {

    /**
     * Creates a JDK dynamic proxy for an interface; every call goes to the handler, whose return
     * value must fit the called method's return type.
     */
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private static PushNotificationParser parser(byte[] decrypted) {
        // getKeySetId answers ks-1, and every other method returns a one-byte EncryptedDek.
        KeySetParams keys = proxy(KeySetParams.class, (p, m, a) ->
                m.getName().equals("getKeySetId") ? "ks-1" : new EncryptedDek(new byte[] {1}));
        // isEnabled answers true, and every other method returns the key set built above.
        PaymentSession session = proxy(PaymentSession.class, (p, m, a) ->
                m.getName().equals("isEnabled") ? (Object) true : keys);
        LormeLorCrypto crypto = proxy(LormeLorCrypto.class, (p, m, a) -> decrypted);
        // Only the crypto and session slots of the context are filled; the other four are passed
        // as null.
        return new PushNotificationParser(new LormeLorContext(crypto, null, null, session, null, null));
    }

    /**
     * The encrypted data is two arbitrary bytes in base64 without line breaks; their content does
     * not matter because the crypto fake ignores its input.
     */
    private static String push(String keySetId) {
        return "{\"mobileKeysetId\":\"" + keySetId + "\",\"responseHost\":\"cms.example.test\",\"encryptedData\":\""
                + Base64.encodeToString(new byte[] {9, 9}, Base64.NO_WRAP) + "\"}";
    }

    @Test
    public void decryptedSessionDataFollowsTheSixteenByteHeader() throws Exception {
        // The decrypted buffer is 16 zero bytes followed by the JSON, so the parser has to skip
        // exactly 16 bytes before reading session data.
        byte[] json = "{\"tokenUniqueReference\":\"tur-7\",\"validForSeconds\":60}".getBytes();
        byte[] decrypted = new byte[16 + json.length];
        System.arraycopy(json, 0, decrypted, 16, json.length);

        PushData data = parser(decrypted).parse(push("ks-1"));

        assertEquals("cms.example.test", data.getResponseHost());
        assertEquals("tur-7", data.getSessionData().getTokenUniqueReference());
        // The key set id is not in the decrypted JSON, so it comes from outside it; the envelope
        // and the session's key set both say ks-1 here.
        assertEquals("ks-1", data.getSessionData().getMobileKeysetId());
    }

    @Test
    public void notificationForAnotherKeySetIsRejected() throws Exception {
        try {
            // The envelope says ks-2 while the session's key set is ks-1. fail() is reached only
            // if parsing throws no LormeLorException.
            parser(new byte[32]).parse(push("ks-2"));
            fail();
        } catch (LormeLorException e) {
            assertEquals("MOBILE_KEYSET_MISMATCH", e.getErrorCode());
        }
    }
}
