/*
 * Stores one Boolean, isUserUnder13, through a BooleanPreferenceProperty delegate given false,
 * inside a PreferenceStore opened with the given context and store key.
 */
package app.kids

import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.PreferenceStore.PreferenceProperty.BooleanPreferenceProperty
import injection.config.AppScope
@AppScope
class KidsAppLocalDataSource(context: Context) :
    PreferenceStore(context, "KidsAppStorage.KIDS_APP_PREFS_KEY") {

    var isUserUnder13: Boolean by BooleanPreferenceProperty("KidsAppStorage.IS_USER_UNDER_13", false)
}
