/*
 * Renders a placeholder card for one of two categories, bills and subscriptions or regular
 * retailers, and picks its texts, icon and tag prefix from a single boolean. The main composable
 * resolves every value up front through private helpers keyed on that flag. It then lays out a row
 * that holds a text column and an icon, with an Android link view embedded for the call to action.
 * The card and the link view both run the same optional callback. For accessibility, the card is
 * announced with a more-information description, and the inner row merges its children into one
 * combined sentence.
 */
package torladex.home.component

import accessibility.accessibilityElement
import accessibility.accessibilityTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.wrapper.ClickableCard
import com.calnono.one.components.view.button.OneLinkView
import com.calnono.one.components.view.button.OneLinkViewState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resourceids2.Drawables
import resources.R
import app.torladex.tags.TorlaDexLanviLixTags
import theme.TextStyles

@Composable
fun TorlaDexHomeLanviLixNoInfo(billsAndSubscription: Boolean, onClick: (() -> Unit)? = null) {
    val moreInfo = getMoreInfoContentDescription(billsAndSubscription)
    // The summary is a tag prefix and never appears on screen. Each test tag below is that prefix
    // followed by a TorlaDexLanviLixTags suffix, for example the bills prefix plus TITLE.
    val summary = getSummaryText(billsAndSubscription)
    val title = getTitle(billsAndSubscription)
    val description = getDescription(billsAndSubscription)
    val icon = getIconResId(billsAndSubscription)
    val notAvailable = getNotAvailableContentDescription(billsAndSubscription)

    // This is resolved during composition because the AndroidView factory is not composable. The
    // factory captures the plain value for both the link text and the link's content description.
    val moreInformationCopy = StringLoader.getString(R.string.globalHaveALook_Link_labelMobile)

    // A tap anywhere on the card runs the callback. When onClick is null, the tap has no effect.
    ClickableCard(
        onClick = { onClick?.invoke() },
        modifier =
            Modifier
                .padding(16.dp)
                .accessibilityTag(summary + TorlaDexLanviLixTags().TITLE)
                .focusable()
                .semantics {
                    role = Role.a
                    // The card is announced with the more-information description, not with its
                    // visible title and description.
                    contentDescription = moreInfo
                },
        shape = RoundedCornerShape(6.dp),
        backgroundColor = Color.h,
        elevation = 4.dp,
    ) {
        // Unlike its children, the row uses a fixed tag literal, so both variants share the same
        // row tag.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.h)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .focusable()
                    .accessibilityTag("noInformationAvailable")
                    // The whole row is read out as one element with the not-available description
                    .semantics(mergeDescendants = true) { contentDescription = notAvailable },
            horizontalArrangement = Arrangement.e,
            verticalAlignment = Alignment.i,
        ) {
            // Weight 1f gives the text column all the width left after the icon. The 12dp end
            // padding keeps the text away from the image.
            Column(modifier = Modifier.weight(1f).padding(end = 12.dp).accessibilityElement()) {
                Text(
                    text = title,
                    modifier = Modifier
                        .accessibilityTag(summary + TorlaDexLanviLixTags().TITLE)
                        .accessibilityElement(),
                    style = TextStyles.titleStyle(true),
                )
                Text(
                    text = description,
                    modifier = Modifier
                        .accessibilityTag(summary + TorlaDexLanviLixTags().DESCRIPTION)
                        .accessibilityElement(),
                    style = TextStyles.descriptionStyle(true),
                )
                // No update block is passed, so the link's text, state and click action are set
                // only once, when the view is created.
                AndroidView(
                    factory = { context ->
                        OneLinkView(context).apply {
                            setLinkEnabled(true)
                            setTextToShow(moreInformationCopy)
                            setState(OneLinkViewState.DEFAULT_SECONDARY)
                            setFontScaling(true)
                            setOneLinkViewContentDescription(moreInformationCopy)
                            // The link is kept out of accessibility on its own, because the row's
                            // merged sentence already ends with the same link label.
                            setOneLinkViewImportantForAccessibility(false)
                            setClickAction { onClick?.invoke() }
                            setSuffixIdTag(summary + TorlaDexLanviLixTags().HAVE_A_LOOK_LINK)
                        }
                    },
                    modifier = Modifier.wrapContentSize().padding(top = 24.dp).accessibilityElement(),
                )
            }
            // The icon is decorative, so it has a null description. The row's merged sentence
            // already describes the card.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .accessibilityTag(summary + TorlaDexLanviLixTags().ICON)
                    .accessibilityElement(),
            )
        }
    }
}

/**
 * This helper returns only a tag prefix and reads no resources, so it is not composable.
 */
private fun getSummaryText(billsAndSubscription: Boolean) = if (billsAndSubscription) {
    TorlaDexLanviLixTags().BILLS_AND_SUBSCRIPTIONS_PREFIX.toString()
} else {
    TorlaDexLanviLixTags().REGULAR_RETAILERS_PREFIX.toString()
}

@Composable
private fun getTitle(billsAndSubscription: Boolean) = if (billsAndSubscription) {
    StringLoader.getString(R.string.financial_health_bills_and_subscriptions_title).toString()
} else {
    StringLoader.getString(R.string.financial_health_regular_retailers_title).toString()
}

@Composable
private fun getMoreInfoContentDescription(billsAndSubscription: Boolean) = if (billsAndSubscription) {
    StringLoader.getString(R.string.globalMoreinformation_Accessibility_Description_Bills_And_Subscriptions).toString()
} else {
    StringLoader.getString(R.string.globalMoreinformation_Accessibility_Description_Actionable)
        .toString()
}

@Composable
private fun getNotAvailableContentDescription(billsAndSubscription: Boolean) =
    if (billsAndSubscription) {
        StringLoader.getString(R.string.financial_health_bills_and_subscriptions_title)
            .toString() + " " + StringLoader.getString(R.string.financial_health_bills_and_subscriptions_no_data)
            .toString() + " " + StringLoader.getString(R.string.globalHaveALook_Link_labelMobile)
            .toString()
    } else {
        StringLoader.getString(R.string.financial_health_regular_retailers_title)
            .toString() + " " + StringLoader.getString(R.string.financial_health_regular_retailers_description)
            .toString() + " " + StringLoader.getString(R.string.globalHaveALook_Link_labelMobile)
            .toString()
    }

@Composable
private fun getDescription(billsAndSubscription: Boolean) = if (billsAndSubscription) {
    StringLoader.getString(R.string.financial_health_bills_and_subscriptions_no_data).toString()
} else {
    StringLoader.getString(R.string.financial_health_regular_retailers_description).toString()
}

/**
 * This returns a drawable id for painterResource. It reads no composition state, so it is a plain
 * function.
 */
private fun getIconResId(billsAndSubscription: Boolean) = if (billsAndSubscription) {
    Drawables.financial_health_bills_and_subscription_icon
} else {
    Drawables.financial_health_regular_retailers_icon
}
