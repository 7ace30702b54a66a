/*
 * Renders a selectable product card whose texts, icon, elevation, background and click handlers
 * are all set through property setters that write straight into the view binding. A non-null text
 * value shows its target view and sets the text. A null value is stored but leaves the view as it
 * was. setSelected ties the pieces together: it updates the accessibility checked text, toggles
 * iconView, and assigns borderType and the private state, whose setters change elevation and
 * background color. The icon comes from a drawable resource or from a relative or absolute URL
 * loaded through imageManager, which must be assigned before either URL property is set.
 */
package com.calnono.one.components.view.cardview

import android.view.View
import android.widget.FrameLayout
import com.calnono.one.components.databinding.ViewOneProductSelectionCardBinding
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.extension.show
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.presentation.manager.image.ImageManager
import designsystem.ColorIds
import ui.resources2.DimenIds
import ui.resources2.StringIds
import app.common.view.getColorCompat
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener

class OneProductSelectionCardView protected constructor() : FrameLayout(null) {

    internal lateinit var imageManager: ImageManager
    private lateinit var binding: ViewOneProductSelectionCardBinding
    /**
     * Appends the value to a fixed base tag for each child view, so different card instances get
     * distinct tags, e.g. a suffix of "2" gives each tag its base followed by "2". A null value is
     * stored without touching existing tags.
     */
    var suffixIdTag: String? = null
        set(value) {
            if (value != null) {
                binding.valueView.tag =
                    OneComponentIDTag.ONE_PRODUCT_SELECTION_CARD.CARD_TITLE_LABEL.screenTag + value
                binding.badgeIcon.tag =
                    OneComponentIDTag.ONE_PRODUCT_SELECTION_CARD.CARD_ICON.screenTag + value
                binding.amountView.tag =
                    OneComponentIDTag.ONE_PRODUCT_SELECTION_CARD.CARD_SUBTITLE_LABEL.screenTag + value
                binding.subtitleView.tag =
                    OneComponentIDTag.ONE_PRODUCT_SELECTION_CARD.CARD_INFO_LABEL.screenTag + value
                binding.titleView.tag =
                    "${OneComponentIDTag.ONE_PRODUCT_SELECTION_CARD.CARD_INFO_VALUE}$value"
                binding.actionButton.tag =
                    "${OneComponentIDTag.ONE_PRODUCT_SELECTION_CARD.CARD_INFO_VALUE}$value"
            }
            field = value
        }
    var cardContentDescription: CharSequence? = null
        set(value) {
            if (value != null) {
                contentDescription = value
            }
            field = value
        }
    /**
     * Fills valueView, not titleView; likewise subtitle goes to amountView, infoLabel to
     * subtitleView and infoValue to titleView.
     */
    var title: CharSequence? = null
        set(value) {
            if (value != null) {
                binding.valueView.show {
                    text = value
                }
            }
            field = value
        }
    var subtitle: CharSequence? = null
        set(value) {
            if (value != null) {
                binding.amountView.show {
                    text = value
                }
            }
            field = value
        }
    var infoLabel: CharSequence? = null
        set(value) {
            if (value != null) {
                binding.subtitleView.show {
                    text = value
                }
            }
            field = value
        }
    var infoValue: CharSequence? = null
        set(value) {
            if (value != null) {
                binding.titleView.show {
                    text = value
                }
            }
            field = value
        }
    /**
     * The listener calls the lambda captured at assignment, so assigning null leaves a listener
     * that does nothing rather than removing it; clickMoreOptionsAction behaves the same on
     * actionButton.
     */
    var clickAction: (() -> Unit)? = null
        set(value) {
            field = value
            binding.cardView.setDefaultThrottledClickListener(action = { value?.invoke() })
        }
    /**
     * Read only when a URL property is set, so it must be assigned before iconRelativeUrl or
     * iconAbsoluteUrl to affect that load.
     */
    var iconPlaceholder: Int = 0
    private var selected: Boolean = false

    override fun isSelected(): Boolean = selected

    /**
     * Replaces View's own selected flag with a local one. Selecting gives the flat look (elevation
     * 0, selected background, iconView shown); deselecting restores elevation 4f with max 6f, the
     * unselected background, and hides iconView.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
        this.binding.cardView.setAccessibilityInfo(
            accessibilityChecked = context.getString(
                if (selected) {
                    StringIds.accessibilitySelected
                } else {
                    StringIds.accessibilityNotSelected
                }
            )
        )
        if (selected) {
            setIconVisible()
            borderType = BorderType.NO_BORDER
            state = SelectableState.SELECTED
        } else {
            setIconVisible(isVisible = false)
            borderType = BorderType.NORMAL
            state = SelectableState.UNSELECTED
        }
    }

    /**
     * -1 means no icon and is skipped; any other value is drawn into badgeIcon immediately.
     */
    var iconResourceDrawable: Int = 0
        set(value) {
            if (value != -1) {
                setIconResource(drawableIcon = value)
            }
            field = value
        }

    private fun setIconResource(drawableIcon: Int) {
        binding.badgeIcon.show {
            setImageDrawable(getViewDrawable(resId = drawableIcon))
        }
    }

    /**
     * A non-null URL starts a load into badgeIcon right away; null only clears the stored value
     * and leaves the last loaded icon on screen.
     */
    var iconRelativeUrl: CharSequence? = null
        set(value) {
            field = value
            if (value != null) {
                loadIconUrl(
                    iconUrl = value,
                    iconResType = ImageManager.ResType.URL_RELATIVE
                )
            }
        }

    var iconAbsoluteUrl: CharSequence? = null
        set(value) {
            field = value
            if (value != null)
                loadIconUrl(
                    iconUrl = value,
                    iconResType = ImageManager.ResType.URL_ABSOLUTE
                )
        }

    private fun loadIconUrl(
        iconUrl: CharSequence,
        iconResType: ImageManager.ResType
    ) {
        binding.badgeIcon.show {
            imageManager.loadImage(
                url = iconUrl.toString(),
                resType = iconResType,
                imageView = this,
                // -1 means no placeholder
                placeHolderId = iconPlaceholder.let { if (it == -1) null else it }
            )
        }
    }

    /**
     * Requires a non-null value because of the !! dereference; e.g. LARGE resolves
     * DimenIds.iconHeightLarge to pixels, truncates to Int and writes it into badgeIcon's existing
     * layout params.
     */
    var iconHeight: IconHeight? = null
        set(value) {
            field = value
            binding.badgeIcon.show {
                layoutParams.apply {
                    this.height = resources.getDimension(value!!.height).toInt()
                }
            }
        }
    var clickActionDescription: CharSequence? = null
        set(value) {
            binding.cardView.setAccessibilityInfo(
                accessibilityHint = value
            )
            field = value
        }

    /**
     * Toggles iconView, the view setSelected controls, not badgeIcon, which holds the product
     * icon.
     */
    private fun setIconVisible(isVisible: Boolean = true) {
        binding.iconView.visibility = if(isVisible) VISIBLE else GONE
    }

    /**
     * Only NORMAL gives the card elevation; NO_BORDER and null both flatten it to 0.
     */
    var borderType: BorderType? = null
        set(value) {
            with(binding.cardView) {
                when (value) {
                    BorderType.NORMAL -> {
                        cardElevation = 4f
                        maxCardElevation = 6f
                    }
                    else -> {
                        cardElevation = 0f
                        maxCardElevation = 0f
                    }
                }
            }
            field = value
        }

    private fun setCardColor(type: SelectableState) {
        binding.detailsLayout.setBackgroundColor(
            getColorCompat(
                type.backgroundColor
            )
        )
    }

    /**
     * Its setter is the only caller of setCardColor, so assigning it repaints detailsLayout with
     * the state's background color.
     */
    private var state: SelectableState = SelectableState.UNSELECTED
        set(value) {
            field = value
            setCardColor(value)
        }

    /**
     * Each enum pairs a numeric code with a value; map is the reverse lookup by code, e.g.
     * IconHeight.map[2] is LARGE, and an unknown code yields null.
     */
    enum class IconHeight(val value: Int, val height: Int) {
        SMALL(0, DimenIds.iconHeightSmall),
        MEDIUM(1, DimenIds.iconHeightMedium),
        LARGE(2, DimenIds.iconHeightLarge),
        XLARGE(3, DimenIds.iconHeightXLarge);

        companion object {
            val map: Map<Int, IconHeight> = values().associateBy { it.value }
        }
    }

    enum class SelectableState(
        val value: Int,
        val backgroundColor: Int
    ) {
        SELECTED(0, ColorIds.selectedBackground),
        UNSELECTED(1, ColorIds.unselectedBackground);

        companion object {
            val map: Map<Int, SelectableState> = values().associateBy { it.value }
        }
    }

    /**
     * Codes start at 1 here, unlike the other two enums, so BorderType.map[0] is null.
     */
    enum class BorderType(val value: Int) {
        NORMAL(1), NO_BORDER(2);

        companion object {
            val map: Map<Int, BorderType> = values().associateBy { it.value }
        }
    }

    var moreIconVisible: Boolean = false
        set(value) {
            binding.actionButton.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var clickMoreOptionsAction: (() -> Unit)? = null
        set(value) {
            field = value
            binding.actionButton.setDefaultThrottledClickListener(action = { value?.invoke() })
        }

}
