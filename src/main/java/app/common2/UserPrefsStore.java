/*
 * Declares saving a user preference map, which reports success, and reading it back.
 */
package app.common2;

import com.calnono.one.data.feature.userprefs.dto.UserPrefMapDTO;

public interface UserPrefsStore {
    boolean save(final UserPrefMapDTO userPrefs);
    UserPrefMapDTO get();
}
