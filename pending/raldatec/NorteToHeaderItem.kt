/*
 * A non-clickable list row that shows a step's icon and title, plus optional tags, in a
 * TaggedTextViewHolder. It asks its component to inject it while it is being constructed. Binding
 * reads only stepType and tagSuffix. The five lateinit fields are not read anywhere in this class.
 */
package raldatec

import android.content.Context
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.ui.holders.TaggedTextViewHolder
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaNavigator
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToStepType

class NorteToHeaderItem(
    component: LisboaPersonalAreaComponent,
    private val stepType: NorteToStepType,
    private val tagSuffix: String?
) : ListItem<TaggedTextViewHolder>() {

    /**
     * A lateinit field holds no value until it is assigned, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var useCaseHandler: UseCaseHandler
    lateinit var stringLoader: LocalizedStrings
    lateinit var useCaseProvider: UseCaseFactory
    lateinit var personalAreaNavigator: LisboaPersonalAreaNavigator
    lateinit var context: Context

    init {
        // Runs inside init, so the injection request is made before any caller can bind the item.
        component.inject(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.DIGITAL_PROFILE_HEADER
    }

    override fun bindViewHolder(viewHolder: TaggedTextViewHolder) {
        viewHolder.setIcon(stepType.icon)
        viewHolder.setTextRes(stepType.title)
        // A null tagSuffix skips setTags entirely rather than passing an empty value.
        tagSuffix?.let {
            viewHolder.setTags(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): TaggedTextViewHolder {
        // Passes the same id that getViewType returns, so the holder and the adapter agree on the
        // layout.
        return TaggedTextViewHolder(parent, getViewType())
    }
}
