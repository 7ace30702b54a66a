/*
 * Composable building blocks for the business onboarding welcome and summary screens: title,
 * subtitle, locale-specific image, advantage list, summary image and video, a close icon, and a
 * step button. The functions keep no state of their own and the caller arranges them. The step
 * button and the close icon both finish by calling next() on the shared
 * MyBusinessOnboardingStepController. The close icon also reads and writes the timestamp in
 * TimestampHolder to drop repeated taps. Media file names are built from the current locale's
 * language code, so each language loads its own image and video.
 */
package mybusiness.onboarding.decorator

import accessibility.hiddenForTalkBack
import accessibility.tag
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.icons.IconIds
import app.resids.DrawableIds
import app.resources.StringIds
import app.mybusiness.tracking2.MyBusinessTracker
import app.util.android.TimestampHolder
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.MyBusinessOnboardingStepController
import com.calnono.one.mybusiness.ui.feature.onboarding.initial.ImageOnBoarding
import com.calnono.one.mybusiness.ui.feature.onboarding.initial.advantageItem
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.video.VideoView
import onboarding.components.titleText
import ui.businessadvantage.BusinessAdvantageItem

@Composable
fun GetCoreWelcomeTitle() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The welcome string is loaded twice: once as the displayed text, and once converted to a
        // String for the second argument of the tag.
        titleText(
            text = StringLoader.getString(StringIds.welcomeTitle),
            textAlign = TextAlign.Center,
            style = OneTextStyle.oneH300Bold(),
            modifier = Modifier.wrapContentSize().tag("myBusiness_title_welcome", StringLoader.getString(StringIds.welcomeTitle).toString()).semantics { heading() }
        )
    }
}

@Composable
fun GetCoreOnboardingButton(
    modifier: Modifier,
    text: AnnotatedString,
    onClick: () -> Unit,
    controller: MyBusinessOnboardingStepController,
    contentDescription: String,
    tag: String
) {
    // The caller's onClick runs before controller.next(), so whatever the caller does always
    // happens before the step change is requested.
    PelmeTor(
        modifier = modifier,
        secondaryColors = com.calnono.flame.components.view.button.ButtonColors.SecondaryColors,
        onClick = {
            onClick()
            controller.next()
        },
        buttonSize = ButtonSize.Medium(),
        isExclusive = true,
        contentDescription = contentDescription,
        buttonText = text,
        buttonLabel = tag
    )
}

@Composable
fun GetCoreSummaryClose(tracker: MyBusinessTracker, controller: MyBusinessOnboardingStepController) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 14.dp, end = 14.dp),
        horizontalArrangement = Arrangement.End
    ) {
        Image(
            painter = painterResource(IconIds.close),
            contentDescription = "",
            modifier = Modifier.size(24.dp).tag("icnClose", StringLoader.getString(StringIds.closeDescription).text)
                .clickable(role = Role.Button) {
                    // Ignore repeated taps within 450 ms
                    if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
                        // The timestamp is stored before tracking and navigation so that any tap
                        // in the next 450 ms fails the check above. For example, a tap at 10,000
                        // ms stores 10,000. A tap at 10,300 gives 300, which is not above 450, so
                        // it is ignored. A tap at 10,460 gives 460 and is accepted. Because the
                        // value lives in TimestampHolder, any other code that writes it also
                        // shifts this window.
                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                        tracker.trackSummaryFinish()
                        // Loading is switched off before next() is called, so the change of step
                        // starts with the loading flag cleared.
                        controller.showLoading(false)
                        controller.next()
                    }
                }
                .semantics {
                    // In Compose, lower traversal indices are read first and the default is 0. The
                    // value 100 therefore puts this icon after siblings that keep the default.
                    traversalIndex = 100.0f
                }
        )
    }
}

@Composable
fun GetCoreSummaryImage() {
    Image(
        painter = painterResource(DrawableIds.onboardingSummary),
        contentDescription = "",
        modifier = Modifier
            .hiddenForTalkBack()
            .width(42.dp)
            .height(38.dp)
    )
}

/**
 * Fixed at 246 dp tall, which includes 16 dp of top padding.
 */
@Composable
fun GetCoreSummaryVideo(imageManager: ImageManager, localeManager: LocaleManager) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(246.dp)
            .padding(top = 16.dp)
    ) {
        // The relative path is turned into an absolute URL by imageManager. With the language
        // "de", the path becomes "RWD/mb/onboarding/de_Onboarding_summary.mp4" before conversion.
        VideoView(videoUrl = imageManager.toAbsoluteUrl("RWD/mb/onboarding/${localeManager.currentLocale.language}_Onboarding_summary.mp4"))
    }
}

@Composable
fun GetCoreWelcomeAdvantages(list: List<BusinessAdvantageItem>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 33.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each item's tag gets the prefix "myBusiness_item_welcome_". With an empty list, the
        // column is still laid out but contains no items.
        list.forEach { businessAdvantageItem: BusinessAdvantageItem ->
            advantageItem(
                imageResources = businessAdvantageItem.icon,
                content = StringLoader.getString(businessAdvantageItem.text),
                tag = "myBusiness_item_welcome_" + businessAdvantageItem.tag,
                contentDescription = businessAdvantageItem.iconTag
            )
        }
    }
}

@Composable
fun GetCoreWelcomeImage(localeManager: LocaleManager) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Unlike the summary video, this path goes to ImageOnBoarding as it is, relative, without
        // a toAbsoluteUrl call.
        ImageOnBoarding(url = "RWD/mb/onboarding/${localeManager.currentLocale.language}_Onboarding_Welcome.png", modifier = Modifier.fillMaxWidth().tag("myBusiness_image_welcome"))
    }
}

@Composable
fun GetCoreWelcomeText() {
    Text(
        text = StringLoader.getString(StringIds.welcomeSubtitle),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 0.dp)
            .tag("myBusiness_subtitle_welcome"),
        textAlign = TextAlign.Center,
        style = OneTextStyle.oneB300Regular()
    )
}
