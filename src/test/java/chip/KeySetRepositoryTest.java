/*
 * Runs KeySetRepository under Robolectric against a CryptoStore proxy backed by a map. Storing an
 * identity writes the keys and the server address. Reading the identity back then gives the same
 * key set id and keys and enables the repository, and https is put in front of an address only
 * when it has no scheme.
 */
package chip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.payment.model.EncryptedDek;
import app.payment.model.KeySetParams;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import keystore.CryptoStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeySetRepositoryTest {

    /**
     * Holds what the proxy stores: the device id under id, each key under the name it was stored
     * with, and the server address under url.
     */
    private final Map<String, Object> saved = new HashMap<>();

    private final CryptoStore store = (CryptoStore) Proxy.newProxyInstance(CryptoStore.class.getClassLoader(),
            new Class<?>[] {CryptoStore.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    // storeKey saves its first argument as the device id and its third under the
                    // name given second, and getDek looks up by its second argument.
                    case "storeKey": saved.put("id", args[0]); saved.put((String) args[1], args[2]); return null;
                    case "getDek": return saved.get((String) args[1]);
                    case "getDeviceId": return saved.get("id");
                    case "setServerUrl": saved.put("url", args[0]); return null;
                    default: return null;
                }
            });

    private static KeySetParams params(String id) {
        return new KeySetParams() {
            public String getKeySetId() { return id; }
            public EncryptedDek getEncryptedDek() { return new EncryptedDek(new byte[] {1}); }
            public EncryptedDek getEncryptedMacKey() { return new EncryptedDek(new byte[] {2}); }
            public EncryptedDek getEncryptedTransportKey() { return new EncryptedDek(new byte[] {3}); }
        };
    }

    @Test
    public void storedKeySetIsReadBackAndEnablesTheSession() throws Exception {
        KeySetRepository repository = new KeySetRepository(store);
        // Before any identity is set, the repository reports itself disabled.
        assertFalse(repository.isEnabled());

        repository.setIdentity(params("ks-1"), "cms.example.test/api");

        KeySetParams loaded = repository.getIdentity();
        assertEquals("ks-1", loaded.getKeySetId());
        assertArrayEquals(new byte[] {2}, loaded.getEncryptedMacKey().getBytes());
        assertArrayEquals(new byte[] {3}, loaded.getEncryptedTransportKey().getBytes());
        assertTrue(repository.isEnabled());
        assertEquals("https://cms.example.test/api", saved.get("url"));
    }

    @Test
    public void urlWithProtocolIsKept() throws Exception {
        new KeySetRepository(store).setIdentity(params("ks-1"), "http://cms.example.test");

        assertEquals("http://cms.example.test", saved.get("url"));
    }
}
