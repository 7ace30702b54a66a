/*
 * Renders an empty-state block for a lazy list: a looping Lottie animation fills a box of fixed
 * height, and a centred column with a title, a description and a button is drawn on top of it. The
 * three strings come from StringLoader, and each element also receives a tag built from
 * TorlaDexHomeNoProductsSelectedTags paired with its shown text. The caller's optional onClick
 * reaches only the button, and the list extension at the end adds the whole block as one item.
 */
package torladex.home.component

import accessibility.tag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.torladex.tags.TorlaDexHomeNoProductsSelectedTags
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.activity.result.CurrencyResourceIds

@Composable
fun TorlaDexHomeNoProductsSelected(size: Int = 260, onClick: (() -> Unit)? = null) {
    // The height is size in dp, so the default 260 gives a 260 dp box, and both the animation and
    // the column are laid out inside that bound.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(size.dp)
    ) {
        // The composition is loaded from a raw resource and is null until that load completes, so
        // the animation area stays empty for those first frames while the text already shows.
        val composition =
            rememberLottieComposition(LottieCompositionSpec.RawRes(CurrencyResourceIds.noProductsSelectedAnimation)).value
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .matchParentSize()
                .tag(TorlaDexHomeNoProductsSelectedTags().lottie.toString(), null),
            iterations = LottieConstants.IterateForever
        )
        // Aligning the column to the centre of the Box places the text and button over the middle
        // of the animation rather than below it.
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .align(Alignment.Center)
        ) {
            val title = StringLoader.getString(ResourceIds2.noProductsSelectedTitle)
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 40.dp, end = 40.dp)
                    .tag(TorlaDexHomeNoProductsSelectedTags().title.toString(), title.toString()),
                textAlign = TextAlign.Center,
                style = OneTextStyle.titleStyle(true)
            )

            val description = StringLoader.getString(ResourceIds2.noProductsSelectedDescription)
            Text(
                text = description,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 40.dp, end = 40.dp, top = 8.dp)
                    .tag(TorlaDexHomeNoProductsSelectedTags().description.toString(), description.toString()),
                textAlign = TextAlign.Center,
                style = OneTextStyle.descriptionStyle(true)
            )

            val buttonText = StringLoader.getString(ResourceIds2.noProductsSelectedButton)
            // When onClick is null the safe call turns the click into a no-op, so the button still
            // shows but does nothing.
            OneFloatingButtonRegular(
                text = buttonText,
                type = OneFloatingButtonType.Secondary,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 14.dp)
                    .tag(TorlaDexHomeNoProductsSelectedTags().button.toString(), buttonText.toString()),
                onClick = { onClick?.invoke() },
            )
        }
    }
}

fun LazyListScope.torlaDexHomeNoProductsSelectedItem(
    size: Int = 260,
    onClick: (() -> Unit)? = null
) {
    item {
        TorlaDexHomeNoProductsSelected(size, onClick)
    }
}
