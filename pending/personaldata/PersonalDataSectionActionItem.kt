/*
 * Row that pairs display text and optional metrics with a navigation target and an arrow flag. Its
 * fields are private vars with no setters, so other code reads them only through the getters and
 * uses copy() to change them.
 */
package personaldata

import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 * As a data class, equals and hashCode include the onClick lambda, which compares by reference, so
 * two rows with the same text but built with different lambdas are unequal.
 */
data class PersonalDataSectionActionItem(
    private var id: String,
    private var name: CharSequence,
    private var title: String,
    private var description: CharSequence,
    private var metrics: AmountAndRecipientAction?,
    private var navigation: InternalNavigation,
    private var arrow: Boolean,
    private var onClick: (item: PersonalDataIdentifiable) -> Unit
): PersonalDataBaseItem() {
    override fun getId(): String {
        return id
    }

    override fun getName(): CharSequence {
        return name
    }

    /**
     * Narrows the CharSequence return type of PersonalDataItem to String, which the title
     * constructor type allows.
     */
    override fun getTitle(): String {
        return title

    }

    override fun getDescription(): CharSequence {
        return description
    }

    override fun getMetrics(): AmountAndRecipientAction? {
        return metrics
    }

    fun getNavigation(): InternalNavigation {
        return navigation
    }

    fun getArrow(): Boolean {
        return arrow
    }

    override fun getOnClick(): (item: PersonalDataIdentifiable) -> Unit {
        return onClick
    }
}
