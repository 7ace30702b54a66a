/*
 * Supplies the personal area's app-info section as a list of display items. Anvil binds it into
 * the app scope, so the decorator interface resolves to this class.
 */
package appinfo

import injection.config.AppScope
import app.resources5.ResourceIds2
import com.calnono.one.personalarea.ui.feature.appinfo.PersonalAreaAppInfoDecorator
import com.calnono.one.personalarea.ui.feature.appinfo.SharedDataInterface
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class AppInfoItemsProvider: PersonalAreaAppInfoDecorator {

    /**
     * Rebuilt on every read: each access creates new items in the order space, title, subtitle,
     * then a group holding a divider followed by the link.
     */
    override val items: List<SharedDataInterface>
        get() {
            val title = SharedDataInterface.Title(ResourceIds2.app_info_title)
            val subtitle = SharedDataInterface.Subtitle(ResourceIds2.app_info_subtitle)
            val link = SharedDataInterface.Link(ResourceIds2.app_info_link)
            val linkList = SharedDataInterface.Group(
                listOf(SharedDataInterface.Divider, link)
            )

            return listOf(
                SharedDataInterface.Space,
                title,
                subtitle,
                linkList,
            )
        }
}
