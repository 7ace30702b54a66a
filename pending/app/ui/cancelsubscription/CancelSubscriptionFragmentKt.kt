/*
 * Builds the cancel-subscription screen as one scrollable column, centered horizontally with 16dp
 * side padding. It stacks an image, a title, a message, an alert row and, at the end, a large red
 * floating button. The button is a classic Android view hosted through AndroidView and calls the
 * caller's clickAction when pressed. Every element carries an accessibility tag taken from a
 * property of GarvoVanCancelSubscriptions.
 */
package app.ui.cancelsubscription

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import accessibility.tag
import accessibility.toAnnotatedString
import app.bills.tags.GarvoVanCancelSubscriptions
import app.resources.StringIds
import com.calnono.one.components.view.button.OneFloatingButton
import com.calnono.one.components.view.button.OneFloatingButtonState
import ui.compose.alert.AlertItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.hyperlink.OneTextStyle
import ui.icons.IconIds
import ui.resources.DrawableIds

@Composable
fun CancelSubscriptionFragmentCompose(clickAction: () -> Unit) {
    // A new instance is made on each recomposition, and each element's tag is the toString of one
    // of its properties.
    val accessibilitySuffix = GarvoVanCancelSubscriptions()

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painterResource(DrawableIds.cancelSubscriptionImage),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .tag(
                    accessibilityElementModel = accessibilitySuffix.image.toString(),
                )
        )

        // The title goes through toAnnotatedString and then back to a plain String, so any span
        // styling is dropped. The message below keeps the AnnotatedString.
        Text(
            text = StringLoader.load(StringIds.cancelSubscriptionTitle).toAnnotatedString().toString(),
            textAlign = TextAlign.Center,
            style = OneTextStyle.titleStyle(isLarge = true),
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentHeight()
                .tag(
                    accessibilityElementModel = accessibilitySuffix.title.toString(),
                    text = stringResource(StringIds.cancelSubscriptionTitle)
                )
        )

        // The tag text comes from stringResource, separately from the displayed StringLoader text.
        Text(
            text = StringLoader.load(StringIds.cancelSubscriptionMessage).toAnnotatedString(),
            textAlign = TextAlign.Center,
            style = OneTextStyle.bodyStyle(isLarge = true),
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentHeight()
                .tag(
                    accessibilityElementModel = accessibilitySuffix.message.toString(),
                    text = stringResource(StringIds.cancelSubscriptionMessage)
                )
        )
        AlertItem(
            title = StringLoader.load(StringIds.cancelSubscriptionAlert),
            icon = IconIds.alert,
            message = accessibilitySuffix.alert.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        // Only factory is given, so the button is built and set up once, when the view is first
        // created. A different clickAction passed on a later recomposition is not applied to the
        // existing button.
        AndroidView(
            factory = { ctx -> createCancelButton(clickAction, ctx) },
            modifier = Modifier
                .padding(bottom = 24.dp)
                .wrapContentHeight()
        )
    }
}

/**
 * Creates the native button and sets its style, font scaling, click callback, label and tag suffix
 * before handing it to AndroidView. It uses its own GarvoVanCancelSubscriptions instance for the
 * tag.
 */
private fun createCancelButton(clickAction: () -> Unit, context: Context): OneFloatingButton {
    val createAccountView = OneFloatingButton(context)
    createAccountView.let {
        it.state = OneFloatingButtonState.RED_LARGE
        it.fontScaling = true
        it.clickAction = clickAction
        it.labelTitle = context.resources.getString(StringIds.cancelSubscriptionButton)
        it.suffixIdTag = GarvoVanCancelSubscriptions().button.toString()
    }
    return createAccountView
}
