/*
 * Gathers option item data in mutable vars and builds an OptionItemData. Each field is seeded from
 * the optional source, or else from DefaultOptionItemData. Title is the only field without a
 * fallback, so build fails until it is set.
 */
package app.option.item

import androidx.compose.ui.text.AnnotatedString

/**
 * @default [DefaultOptionItemData]
 */
internal class OptionItemDataBuilder(source: OptionItemDataSource? = null) {
    var icon = source?.icon ?: DefaultOptionItemData.icon

    // The title has no default and must be set before building.
    var title: AnnotatedString? = source?.title
    var titleContentDescription = source?.titleContentDescription ?: DefaultOptionItemData.titleContentDescription
    var subtitle = source?.subtitle ?: DefaultOptionItemData.subtitle
    var subtitleContentDescription = source?.subtitleContentDescription ?: DefaultOptionItemData.subtitleContentDescription
    /**
     * These fields are non-null, so a source value always wins; the fallback applies only when
     * there is no source.
     */
    var type = source?.type ?: DefaultOptionItemData.type
    var selected = source?.selected ?: DefaultOptionItemData.selected
    var itemTestTagSuffix = source?.itemTestTagSuffix ?: DefaultOptionItemData.itemTestTagSuffix

    /**
     * Throws UninitializedPropertyAccessException while title is null. For example,
     * OptionItemDataBuilder() with nothing set fails here; once a title is set, the result has
     * type DEFAULT, selected false and suffix "_item".
     */
    fun build(): OptionItemDataSource = OptionItemData(
        icon = icon,
        title = title
            ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/list/optionslist/item/OptionItemData.kt:38: The property 'title' is marked as @Lateinit and must be initialized."),
        titleContentDescription = titleContentDescription,
        subtitle = subtitle,
        subtitleContentDescription = subtitleContentDescription,
        type = type,
        selected = selected,
        itemTestTagSuffix = itemTestTagSuffix
    )
}
