package storage;

import java.util.List;

/**
 * String key-value store behind the marketplace preferences (declared nowhere; written from its
 * users: PreferenceStore reads and writes through it, ValsarexSecureStorage implements it).
 * save and saveValue write an entry, get and getValue read one (null when absent); the stored
 * keys are listed by getStorageKeys.
 */
public interface SecureStorage {

    void save(String key, String value);

    void saveValue(String key, String value);

    String get(String key);

    String getValue(String key);

    List<String> getStorageKeys();

    void remove(String key);

    void clear();
}
