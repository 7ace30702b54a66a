/*
 * Provides icon ids as the app-scoped IconIdProvider: a fixed default icon and three secondary
 * icons.
 */
package di.bindings

import app.activity.result.DrawableIds
import app.icons.PrimaryIconIds
import app.icons.SecondaryIconIds
import app.images.IconIdProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.resources6.ResourceIds
import com.calnono.one.pl.app.AppDrawableIds
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(AppScope::class)
@AppScope
class CategoryLabelsProvider(
    stringLoader: LocalizedStrings
) : IconIdProvider {

    /**
     * Strings are resolved once, when the provider is built. Three of the five icons share the
     * sharedIconLabel text.
     */
    private val labels: List<Pair<Int, CharSequence>> = listOf(
        DrawableIds.firstLabeledIcon to stringLoader.getString(ResourceIds2.firstIconLabel),
        PrimaryIconIds.DRAWABLE_ID to stringLoader.getString(ResourceIds2.secondIconLabel),
        DrawableIds.secondLabeledIcon to stringLoader.getString(ResourceIds2.sharedIconLabel),
        ResourceIds.dialogIconId to stringLoader.getString(ResourceIds2.sharedIconLabel),
        DrawableIds.thirdLabeledIcon to stringLoader.getString(ResourceIds2.sharedIconLabel),
    )

    /**
     * Returns the same fixed drawable id on every access.
     */
    override val defaultIconId: Int
        get() = AppDrawableIds.DRAWABLE_ID
    /**
     * Builds a new list on each access, always in the order FIRST, SECOND, THIRD.
     */
    override val secondaryIconIds: List<Int>
        get() = listOf(
            SecondaryIconIds.FIRST,
            SecondaryIconIds.SECOND,
            SecondaryIconIds.THIRD
        )
}
