/*
 * Builds a selectable product card on a FrameLayout whose child views come from a
 * ViewOneProductInfoCardBinding. Property setters write straight into those views, so binding,
 * imageManager and stringLoader must be assigned before any setter runs. Selection drives the
 * accessibility status text, the check icon, the elevation through borderType and the background
 * colour through setCardState. Assigning infoItemList rebuilds the details area from TextItem and
 * NotificationItem entries, and a toggle notification also sets the card background from its
 * initial on/off state. Enums map each state, icon size and status tag to resource ids, and
 * suffixIdTag stamps test tags on the child views.
 */
package com.calnono.one.components.view.cardview

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.core.view.updateLayoutParams
import app.common.view.getColorCompat
import app.common.view.gone
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.visible
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.typography.FontIds
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.components.view.info.NotificationView
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.components.databinding.ViewOneProductInfoCardBinding
import com.calnono.one.components.extension.setFontFromResource
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import ui.resources2.DimenIds
import ui.resources2.StringIds

class OneProductInfoCardView protected constructor() : FrameLayout(null) {
    /**
     * binding, imageManager and stringLoader are lateinit and not assigned in this class body;
     * reading any of them before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewOneProductInfoCardBinding
    /**
     * Backs the isSelected and setSelected overrides in place of the View's own selected state.
     */
    private var selected = false

    /**
     * Holds the NotificationView built for each NotificationItem. NotificationItem is a data
     * class, so two items with equal fields share one key and the later view replaces the earlier
     * entry.
     */
    private val notificationViews = mutableMapOf<NotificationItem, NotificationView>()

    var infoItemList: List<InfoItem> = listOf()
        set(listItems) {
            // Clearing first makes each assignment replace the details area rather than append to
            // it; an empty list leaves the area empty.
            binding.detailsLayout.removeAllViews()
            // Each item adds its own row in list order, and the sealed InfoItem keeps the when
            // exhaustive over both item types.
            listItems.map { item ->
                when (item) {
                    is NotificationItem -> addNotification(item)
                    is TextItem -> addTextItem(item)
                }
            }
            // Stored only after the rows are built, so the getter returns the list now on screen.
            field = listItems
        }

    internal lateinit var imageManager: ImageManager
    internal lateinit var stringLoader: LocalizedStrings

    var suffixIdTag: String? = null
        set(value) {
            // A null value is stored but leaves the existing tags untouched.
            value?.let {
                with(binding) {
                    // The first four tags append the suffix to each entry's screenTag, while the
                    // last three append it to the entry's own string form from its toString.
                    valueView.tag = OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_TITLE_LABEL.screenTag + value
                    badgeIcon.tag = OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_ICON.screenTag + value
                    amountView.tag = OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_SUBTITLE_LABEL.screenTag + value
                    subtitleView.tag = OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_INFO_LABEL.screenTag + value
                    textView.tag = "${OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_INFO_VALUE}$value"
                    actionButton.tag = "${OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_BUTTON}$value"
                    detailsLayout.tag =
                        "${OneComponentIDTag.ONE_PRODUCT_INFO_CARD.CARD_EXTENDED_INFO}$value"
                }
            }
            field = value
        }

    /**
     * Reports the flag kept by setSelected, not the View's own selected state.
     */
    override fun isSelected(): Boolean = selected

    /**
     * Shows or hides the info label and value together; pass View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    fun setAmountVisibility(visibility: Int) {
        binding.apply {
            textView.visibility = visibility
            subtitleView.visibility = visibility
        }
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
        // Sends the selected or unselected status string together with the current
        // clickActionDescription, so the element description set earlier is repeated alongside the
        // new state.
        binding.cardView.setAccessibilityInfo(
            statusDescription =
            if (selected) {
                stringLoader.getString(
                    ResourceIds2.selectedState
                )
            } else {
                stringLoader.getString(
                    ResourceIds2.unselectedState
                )
            },
            elementDescription = clickActionDescription
        )
        // Selected shows the check icon, flattens the elevation to 0 and applies the SELECTED
        // background. Unselected hides the icon with GONE, sets elevation 4 with max 6 and applies
        // the UNSELECTED background.
        if (selected) {
            setIconVisibility()
            borderType = OneSimpleSelectableCardBorderType.NO_BORDER
            setCardState(OneSimpleSelectableCardState.SELECTED)
        } else {
            setIconVisibility(false)
            borderType = OneSimpleSelectableCardBorderType.NORMAL
            setCardState(OneSimpleSelectableCardState.UNSELECTED)
        }
    }

    fun setStatusVisibility(visibility: Int) {
        // Only shows or hides tagView; unlike tagViewType, it leaves the info label and value as
        // they are.
        binding.tagView.visibility = visibility
    }

    var cardContentDescription: CharSequence? = null
        set(contentDescription) {
            // A null assignment is stored but keeps the view's current description. The
            // description setters below follow the same rule, each on its own view.
            contentDescription?.let {
                binding.cardView.contentDescription = it
            }
            field = contentDescription
        }

    var numberContentDescription: CharSequence? = null
        set(contentDescription) {
            contentDescription?.let {
                binding.amountView.contentDescription = it
            }
            field = contentDescription
        }

    var cardInfoContentDescription: CharSequence? = null
        set(cardInfoContentDescription) {
            cardInfoContentDescription?.let {
                binding.subtitleView.contentDescription = it
            }
            field = cardInfoContentDescription
        }

    var cardInfoExtendedContentDescription: CharSequence? = null
        set(cardInfoExtendedDescription) {
            cardInfoExtendedDescription?.let {
                binding.detailsLayout.contentDescription = it
            }
            field = cardInfoExtendedDescription
        }

    var logoContentDescription: CharSequence? = null
        set(contentDescription) {
            contentDescription?.let {
                binding.badgeIcon.contentDescription = it
            }
            field = contentDescription
        }

    var title: CharSequence? = null
        set(title) {
            // Non-null text makes the view visible and sets it, while null neither hides the view
            // nor clears it. The names differ from the views they fill: title goes to valueView,
            // subtitle to amountView, infoLabel to subtitleView and infoValue to textView.
            title?.let {
                binding.valueView.visible()
                binding.valueView.text = it
            }
            field = title
        }

    var subtitle: CharSequence? = null
        set(subtitle) {
            subtitle?.let {
                binding.amountView.visible()
                binding.amountView.text = it
            }
            field = subtitle
        }

    var infoLabel: CharSequence? = null
        set(infoLabel) {
            infoLabel?.let {
                binding.subtitleView.visible()
                binding.subtitleView.text = it
            }
            field = infoLabel
        }

    var infoValue: CharSequence? = null
        set(infoValue) {
            infoValue?.let {
                binding.textView.visible()
                binding.textView.text = it
            }
            field = infoValue
        }

    var moreOptionsContentDescription: CharSequence? = null
        set(contentDescription) {
            contentDescription?.let {
                binding.actionButton.contentDescription =
                    it
            }
            field = contentDescription
        }

    /**
     * Mirrors the last value passed to setMoreIconVisible.
     */
    private var moreIconVisible = false

    var clickMoreOptionsAction: (() -> Unit)? = null
        set(value) {
            field = value
            // Each assignment installs a new throttled listener that captures this value, so
            // assigning null leaves a listener that does nothing on click.
            binding.actionButton.setDefaultThrottledClickListener { value?.invoke() }
        }

    var clickAction: (() -> Unit)? = null
        set(value) {
            field = value
            binding.cardView.setDefaultThrottledClickListener { value?.invoke() }
        }

    var clickActionDescription: CharSequence? = null
        set(value) {
            // setSelected passes this property again as elementDescription, so a value set here
            // carries over when the selection changes.
            binding.cardView.setAccessibilityInfo(elementDescription = value)
            field = value
        }

    /**
     * Changing this fallback id, or iconRelativeUrl, reloads the badge through updateIconImage.
     */
    var iconPlaceholder: Int = 0
        set(icon) {
            field = icon
            updateIconImage()
        }

    var iconRelativeUrl: CharSequence? = null
        set(icon) {
            field = icon
            updateIconImage()
        }

    var iconResourceDrawable = -1
        set(icon) {
            // -1 marks no drawable and is stored without loading anything. Any other id loads at
            // once, with iconPlaceholder as the fallback.
            if (icon != -1) {
                field = icon
                loadIconResource(binding.badgeIcon, icon)
            } else {
                field = icon
            }
        }

    var iconHeight: IconHeight? = null
        set(icon) {
            // Sizes badgeIcon's height and width and gives actionButton the same height. The !!
            // makes a null value throw after field is already set. Example: a height dimension
            // that resolves to 24 at system density 2.0 becomes 48 px.
            field = icon
            binding.badgeIcon.apply {
                visible()
                updateLayoutParams {
                    height = dpToPx(resources.getDimension(icon!!.height)).toInt()
                    width = dpToPx(resources.getDimension(icon.width)).toInt()
                }
            }
            binding.actionButton.apply {
                updateLayoutParams {
                    height = dpToPx(resources.getDimension(icon!!.height)).toInt()
                }
            }
        }

    fun setMoreIconVisible(value: Boolean) {
        // Keeps moreIconVisible in step with the button. false uses GONE, so the button frees its
        // space.
        binding.actionButton.visibility = if (value) View.VISIBLE else View.GONE
        moreIconVisible = value
    }

    var tagViewType: StatusTag? = null
        set(value) {
            // A non-DEFAULT tag shows tagView with its type and localized text and hides the info
            // label and value; DEFAULT reverses this. Null is not DEFAULT, so it takes the first
            // branch and throws on value!!.
            if (value != StatusTag.DEFAULT) {
                with(binding) {
                    tagView.visible()
                    with(tagView) {
                        setType(value!!.type)
                        setText(stringLoader.getString(value.text).toAnnotatedString())
                    }
                    textView.gone()
                    subtitleView.gone()
                }
            } else {
                binding.tagView.gone()
                binding.textView.visible()
                binding.subtitleView.visible()
            }
            field = value
        }

    /**
     * Last state applied; only setCardState writes it.
     */
    private var cardState: OneSimpleSelectableCardState? = null

    private fun setCardColor(type: OneSimpleSelectableCardState) {
        // backgroundColor holds a colour resource id resolved here, so TOGGLED_SELECTED and
        // UNSELECTED share the same colour.
        val typeColor = getColorCompat(type.backgroundColor)
        binding.cardView.setBackgroundColor(typeColor)
    }

    /**
     * The single path for state changes, which keeps cardState and the background colour in step.
     */
    private fun setCardState(value: OneSimpleSelectableCardState) {
        cardState = value
        setCardColor(value)
    }

    /**
     * ON maps to TOGGLED_SELECTED and OFF to TOGGLE_UNSELECTED; the when covers both
     * ToggleSwitchData values.
     */
    private fun setCardStateFromNotificationType(value: ToggleSwitchData) {
        setCardState(
            when (value) {
                ToggleSwitchData.ON -> OneSimpleSelectableCardState.TOGGLED_SELECTED
                ToggleSwitchData.OFF -> OneSimpleSelectableCardState.TOGGLE_UNSELECTED
            }
        )
    }

    var borderType: OneSimpleSelectableCardBorderType? = null
        set(type) {
            // NORMAL raises the card to elevation 4 with max 6, while NO_BORDER and null both set
            // it to 0.
            when (type) {
                OneSimpleSelectableCardBorderType.NORMAL -> {
                    binding.cardView.cardElevation = 4f
                    binding.cardView.maxCardElevation = 6f
                }
                else -> {
                    binding.cardView.cardElevation = 0f
                    binding.cardView.maxCardElevation = 0f
                }
            }
            field = type
        }

    /**
     * Defaults to true, so a bare setIconVisibility() shows the icon and only an explicit false
     * hides it with GONE.
     */
    private fun setIconVisibility(visible: Boolean = true) {
        if (visible) {
            binding.iconView.visibility = View.VISIBLE
        } else {
            binding.iconView.visibility = View.GONE
        }
    }

    /**
     * Multiplies by the system display density rather than this view's resources; for example, 8
     * at density 3.0 returns 24.
     */
    private fun dpToPx(dp: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return dp * density
    }

    /**
     * A non-empty iconRelativeUrl loads as a relative URL with iconPlaceholder as the fallback and
     * returns early. A null or empty URL falls through to loading iconPlaceholder itself as a
     * resource.
     */
    private fun updateIconImage() {
        with(binding) {
            badgeIcon.visible()
            iconRelativeUrl?.let {
                if (it.isNotEmpty()) {
                    imageManager.loadImage(
                        iconRelativeUrl.toString(),
                        ImageManager.ResType.URL_RELATIVE,
                        badgeIcon,
                        iconPlaceholder
                    )
                    return
                }
            }
            imageManager.loadImage(
                iconPlaceholder,
                ImageManager.ResType.RESOURCE,
                badgeIcon
            )
        }
    }

    /**
     * Makes the view visible first, then loads the drawable id with iconPlaceholder as the
     * fallback.
     */
    private fun loadIconResource(imageView: ImageView, drawableIcon: Int) {
        imageView.visible()
        imageManager.loadImage(
            drawableIcon,
            ImageManager.ResType.RESOURCE,
            imageView,
            iconPlaceholder
        )
    }

    private fun addTextItem(item: TextItem) {
        // Builds a single-line row that ends in an ellipsis when the text is too long; the text
        // also serves as its content description.
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin =
                    dpToPx(resources.getDimension(DimenIds.textItemTopMargin)).toInt()
            }
            text = item.textToShow
            contentDescription = item.textToShow
            setFontFromResource(FontIds.regular)
            // setLineHeight exists only from API 28, so older devices keep the default line
            // height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = dpToPx(resources.getDimension(DimenIds.textItemLineHeight)).toInt()
            }
            // The size is given in pixels, so the resolved dimension is applied with no further
            // scaling.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(DimenIds.textItemTextSize).toFloat()
            )
            setTextColor(getColorCompat(StringIds.textItemColor))
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        binding.detailsLayout.addView(textView)
    }

    private fun addNotification(item: NotificationItem) {
        // Builds a full-width NotificationView from the item and records it in notificationViews
        // before styling it.
        val notificationView = NotificationView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(resources.getDimension(DimenIds.notificationTopMargin)).toInt()
            }
        }
        notificationViews[item] = notificationView

        notificationView.notificationType = item.notificationType
        notificationView.text = item.textToShow.toAnnotatedString()
        item.showNotification
        // Optional settings apply only when non-null, so a null keeps the view's own default.
        item.showIconHelp?.let {
            notificationView.showHelpIcon = it
        }
        item.linkEnabled?.let {
            notificationView.customEnabled = it
        }

        item.colorBackground?.let {
            notificationView.backgroundColor = it
        }

        with(notificationView) {
            // The lambdas read the item's callbacks at click time, so a null callback makes the
            // click do nothing.
            onClickIconHelp = {
                item.clickIconHelpAction?.invoke()
            }
            // A null suffixIdTag is joined as the text null after the prefix.
            testTag = "oneNotification" + item.suffixIdTag

            // Only text-action and toggle-action types get extra wiring; all other ActionInfo
            // types keep the settings above.
            when (item.notificationType) {
                is ActionInfo.WithTextAction -> {
                    // A null link text becomes an empty action text.
                    actionText = (item.linkTextToShow ?: "").toAnnotatedString()
                    onClickLinkAction = {
                        item.clickLinkAction?.invoke()
                    }
                }

                is ActionInfo.WithToggleAction -> {
                    // The item's initial flag picks ON or OFF, and
                    // setCardStateFromNotificationType then turns that into the card's background
                    // state.
                    toggleData = if (item.notificationToggleIsActive) {
                        ToggleSwitchData.ON
                    } else {
                        ToggleSwitchData.OFF
                    }
                    // The card background follows the initial toggle state
                    toggleData?.let { setCardStateFromNotificationType(it) }
                    onClickToggleAction = {
                        item.clickOnToggleAction?.invoke()
                    }
                    // Both descriptions fill the same template, one with the active word and the
                    // other with the inactive word.
                    toggleContentDescriptionActive = stringLoader.formatString(
                        ResourceIds2.toggleContentDescription,
                        StringReplacement.forValue().withText(
                            stringLoader.getString(
                                ResourceIds2.toggleActive
                            )
                        )
                    ).toString()
                    toggleContentDescriptionInactive =
                        stringLoader.formatString(
                            ResourceIds2.toggleContentDescription,
                            StringReplacement.forValue().withText(
                                stringLoader.getString(
                                    ResourceIds2.toggleInactive
                                )
                            )
                        ).toString()
                }

                else -> Unit
            }
        }

        // Added after the item's setup, below any earlier rows, so the rows keep list order.
        binding.detailsLayout.addView(notificationView)
    }

    var notificationClickToggleAction: ((ToggleSwitchData) -> Unit)? = null


    /**
     * value is an integer code for each state, and the companion indexes the entries by it; the
     * same pattern appears in the enums below.
     */
    enum class OneSimpleSelectableCardState(val value: Int, val backgroundColor: Int) {
        SELECTED(0, StringIds.cardSelectedBackground),
        UNSELECTED(1, StringIds.cardUnselectedBackground),
        TOGGLED_SELECTED(2, StringIds.cardUnselectedBackground),
        TOGGLE_UNSELECTED(3, StringIds.cardToggleUnselectedBackground);

        companion object {
            private val map = values().associateBy { it.value }
        }
    }

    /**
     * height and width are dimension ids that the iconHeight setter reads and scales.
     */
    enum class IconHeight(val value: Int, val height: Int, val width: Int) {
        SMALL(0, DimenIds.iconSmallHeight, DimenIds.iconSmallWidth),
        MEDIUM(1, DimenIds.iconMediumHeight, DimenIds.iconMediumWidth),
        LARGE(2, DimenIds.iconLargeHeight, DimenIds.iconLargeWidth),
        XLARGE(3, DimenIds.iconXLargeHeight, DimenIds.iconXLargeWidth);

        companion object {
            private val map = values().associateBy { it.value }
        }
    }

    /**
     * type styles tagView, and text is the string id that tagViewType resolves through
     * stringLoader.
     */
    enum class StatusTag(val value: Int, val type: TagType, val text: Int) {
        DEFAULT(0, TagType.DEFAULT, ResourceIds2.statusTagDefault),
        CANCELLED(1, TagType.DISABLE, ResourceIds2.statusTagCancelled),
        BLOCKED(2, TagType.PRIMARY, ResourceIds2.statusTagBlocked);

        companion object {
            private val map = values().associateBy { it.value }
        }
    }

    enum class OneSimpleSelectableCardBorderType(val value: Int) {
        NORMAL(1),
        NO_BORDER(2);

        companion object {
            private val map = values().associateBy { it.value }
        }
    }

    /**
     * Sealed, so the when in infoItemList stays exhaustive over TextItem and NotificationItem.
     */
    sealed interface InfoItem

    data class TextItem(val textToShow: CharSequence) : InfoItem

    /**
     * notificationToggleIsActive sets only the initial toggle and card state; each later tap calls
     * clickOnToggleAction.
     */
    data class NotificationItem constructor(
        val notificationType: ActionInfo,
        val textToShow: CharSequence,
        val clickOnToggleAction: (() -> Unit)?,
        val showNotification: Boolean?,
        val linkTextToShow: CharSequence?,
        val notificationToggleIsActive: Boolean,
        val notificationToggleContentDescription: CharSequence?,
        val clickIconHelpAction: (() -> Unit)?,
        val clickLinkAction: (() -> Unit)?,
        val showIconHelp: Boolean?,
        val linkEnabled: Boolean?,
        val colorBackground: Color?,
        val suffixIdTag: CharSequence?
    ) : InfoItem
}
