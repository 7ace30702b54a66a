/*
 * Renders a news section with a left-aligned title, a fixed gap, and then a body that chooses one
 * of three layouts from the offer list. A null list shows a warning alert with nullNewsMessage,
 * and an empty list shows an info alert with emptyNewsMessage. Otherwise each offer becomes an
 * rtoBanner, drawn in list order. The feedback listener, fragment and fragment manager pass
 * unchanged from the section into every banner.
 */
package app.mybusiness.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import accessibility.automationTag
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.lanvodex.RealTimeOffer
import app.hyperlink.OneTextStyle
import ui.businessadvantage.rtoBanner

@Composable
fun MyBusinessHomeNews(
    title: AnnotatedString,
    emptyNewsMessage: AnnotatedString,
    nullNewsMessage: AnnotatedString,
    items: List<RealTimeOffer>?,
    listener: RealTimeOfferView.FeedBackListener? = null,
    fragment: Fragment,
    fragmentManager: FragmentManager
) {
    Column(
        modifier = Modifier
            .background(AppColorPalette.backgroundColor)
            .fillMaxWidth()
            .padding(vertical = 21.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is pinned to the start edge with its own 16 dp side padding, even though the
        // column centers its other children.
        Text(
            text = title,
            modifier = Modifier
                .automationTag("pgMyBusiness_label_myBusinessNews")
                .align(Alignment.Start)
                .padding(horizontal = 16.dp),
            color = AppColorPalette.color02,
            textAlign = TextAlign.Start,
            style = OneTextStyle.titleStyle()
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Null versus empty is decided inside the body, so the title and spacer render the same in
        // all three cases.
        MyBusinessNewsBody(
            items,
            emptyNewsMessage,
            nullNewsMessage,
            listener,
            fragment,
            fragmentManager
        )
    }
}


@Composable
private fun MyBusinessNewsBody(
        items: List<RealTimeOffer>?,
        emptyNewsMessage: AnnotatedString,
        nullNewsMessage: AnnotatedString,
        listener: RealTimeOfferView.FeedBackListener? = null,
        fragment: Fragment,
        fragmentManager: FragmentManager
) {
    // A null list and an empty list are separate cases with different messages and alert
    // decorations, so callers must not collapse one into the other.
    if (items != null) {
        // This column has no side padding, so banners and the empty-state alert span the full
        // width, unlike the padded null-state column below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
        if (items.isEmpty()) {
            // The info decoration marks the empty case; the text comes entirely from the
            // caller-supplied emptyNewsMessage.
            FlameAlert(
                data = AlertDataBuilder()
                    .apply {
                        setText(emptyNewsMessage)
                    }.build(),
                decoration = AlertDecoration.Info,
                automationText = "Generic"
            )
        } else {
            // Banners are emitted one after another with no separator or key, so order and spacing
            // come from the list and rtoBanner itself.
            items.forEach { item ->
                rtoBanner(item, listener, fragment, fragmentManager)
            }
        }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The warning decoration and the 16 dp side padding set the null case apart from the
            // empty case visually.
            FlameAlert(
                data = AlertDataBuilder()
                    .apply {
                        setText(nullNewsMessage)
                    }.build(),
                decoration = AlertDecoration.Warning,
                automationText = "Generic"
            )
        }
    }
}
