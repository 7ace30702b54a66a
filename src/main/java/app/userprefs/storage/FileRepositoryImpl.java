/*
 * Stores user preferences in a CacheStore under its default key with a persistent policy, and
 * reads them back by class. Both methods are synchronized on this instance, so a save and a read
 * never interleave. save always reports true, and get returns a freshly constructed DTO when
 * nothing is stored.
 */
package app.userprefs.storage;

import app.cache2.CacheStore;
import app.common2.UserPrefsStore;

import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache;
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy;
import com.calnono.one.data.feature.userprefs.dto.UserPrefMapDTO;

public class FileRepositoryImpl implements UserPrefsStore {

    private CacheStore store;

    public FileRepositoryImpl(CacheStore store) {
        this.store = store;
    }

    @Override
    public synchronized boolean save(UserPrefMapDTO preferencesDTO) {
        store.putWithDefaultKey(preferencesDTO, new PersistentCache(), StoragePolicy.PERSISTENT);
        return true;
    }

    @Override
    public synchronized UserPrefMapDTO get() {
        UserPrefMapDTO preferencesDTO = store.get(UserPrefMapDTO.class);

        if(preferencesDTO == null) {
            return new UserPrefMapDTO();
        }

        return preferencesDTO;
    }
}
