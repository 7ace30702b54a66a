/*
 * Collects badge content from an optional source or DefaultBadgeData, and lets callers replace the
 * icon and tag. build() copies the current values into an immutable FlameBadgeData, so setter
 * calls only affect instances built after them.
 */
package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage

internal class BadgeDataBuilder(sourceData: BadgeDataSource? = null) {
    /**
     * The source description is nullable, but the default is a non-null String, so the elvis keeps
     * this field non-null as FlameBadgeData requires.
     */
    private var contentDescription = sourceData?.contentDescription ?: DefaultBadgeData.contentDescription

    fun setIcon(icon: FlameImage?) {
        this.icon = icon
    }

    /**
     * Because of the elvis, a source with a null icon falls back to the default icon instead of
     * keeping its own null.
     */
    private var icon = sourceData?.icon ?: DefaultBadgeData.icon
    fun setTag(text: String?) {
        this.tag = text
    }

    private var tag = sourceData?.tag ?: DefaultBadgeData.tag

    /**
     * @return FlameBadgeData created with the data provided in the Builder
     */
    fun build(): BadgeDataSource {
        val icon = this.icon
        val text = this.tag
        return FlameBadgeData(
            contentDescription = this.contentDescription,
            icon = icon,
            tag = text,
        )
    }
}

private data class FlameBadgeData(
    override val contentDescription: String,
    override val icon: FlameImage?,
    override val tag: String?,
) : BadgeDataSource
