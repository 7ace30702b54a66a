/*
 * Lays out three filter samples in a scrolling column with 20dp padding and 20dp spacing. The
 * first is a text filter input with a fixed label, a placeholder loaded by resource id and a left
 * icon. The second is FilterSamples, given the FragmentManager this composable receives. The third
 * is AmountFilter.
 */
package feature.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager as H_2
import app.components.icon.IconData
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import com.calnono.flame.components.view.v2.input.textinput.TextInputModel
import com.calnono.one.helloworld.ui.feature.sample.compose.ui.FilterSamples
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import filter.AmountFilter
import product.filter.text.textFilterInput

@Composable
fun TextFilterViewSamples(fragmentActivity: H_2) {
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        textFilterInput(
            Modifier,
            viewModel = TextInputModel(
                labelText = "Por nombre de movimiento",
                placeholderText = StringLoader.getString(ResourceIds2.textFilterPlaceholder).toString(),
                iconLeft = IconData(
                    imageEnabled = FlameImage.Resource(IconKeys.textFilterIcon),
                ),
            ),
        )
        // The H_2 argument is passed through unchanged.
        FilterSamples(fragmentActivity)
        AmountFilter()
    }
}
