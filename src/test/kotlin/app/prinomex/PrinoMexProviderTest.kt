/*
 * Checks the title a menu section gets from the user's stored layout. Each test builds the
 * provider through its factory over an in-memory cache, a codec whose default layout is SIMPLE,
 * and an empty list of navigation options, then reads title. A stored name is decoded by the
 * codec, so with nothing stored the default decides the title.
 */
package app.prinomex

import app.cache2.MapCacheStore
import app.navigation13.NavigationOptions
import app.renvivo.PrinoMexDomainCodec
import app.user.session.userSessionStore
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefMapDTO
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.pg.PrinoMexProvider as DefaultLayout
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrinoMexProviderTest {

    // The menu section for user "u1", whose stored preferences name the layout [typeName] (none when null).
    private fun menu(typeName: String?): PrinoMexProvider {
        val cache = MapCacheStore()
        // The preferences map is only written when a name is given, so menu(null) leaves the cache
        // with no preferences at all.
        if (typeName != null) {
            cache.entries["UserPrefMapDTO"] = UserPrefMapDTO().apply { put("u1", UserPrefDTO(prinoMexTypeName = typeName)) }
        }
        return PrinoMexProviderFactory.newPrinoMexProvider(
            userSessionStore(cache),
            PrinoMexDomainCodec(object : DefaultLayout {
                // This default is what the codec gives for a missing name, so the null case
                // expects its group "GPB".
                override val default = CommonPrinoMexDomainType.SIMPLE
            }),
            object : NavigationOptions {
                override val options = emptyList<NavigationOption>()
            }
        )
    }

    @Test
    fun `the title is the group id of the stored layout, or of the default layout when none is stored`() {
        assertEquals("GPC", menu(CommonPrinoMexDomainType.CLASSIC.name).title)
        // Nothing is stored here, so the default SIMPLE decides the title.
        assertEquals("GPB", menu(null).title)
    }

    @Test
    fun `the under-18 layout has no group, so its title is empty`() {
        // A layout without a group gives an empty string as its title, not null.
        assertEquals("", menu(CommonPrinoMexDomainType.UNDER18.name).title)
    }
}
