/*
 * Builds the six-months bills header: a Surface with a white localized title whose shadow
 * elevation follows the scroll position of the LazyListState it is given. A LazyListScope
 * extension adds that header to a lazy list as one item.
 */
package bills.sixmonths

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun BillsSubsBillsSixMonthsHeader(state: LazyListState) {
    Column {
        // Reading the index through a remembered derivedStateOf recomposes this header only when
        // the first visible index changes. For example, index 0 gives 0dp elevation and index 3
        // gives 8dp.
        val firstVisibleItemIndex by remember { derivedStateOf { state.firstVisibleItemIndex } }

        // Elevation shows only once the list has scrolled past its first item
        Surface(
            color = Color(0x59444444),
            shadowElevation = if (firstVisibleItemIndex == 0) 0.dp else 8.dp,
        ) {
            // The title has 8dp padding at the start and 16dp on the other sides. Children are
            // spaced 16dp apart and centred vertically.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    16.dp, Alignment.CenterVertically
                )
            ) {
                Text(
                    text = StringLoader.getString(ResourceIds2.billsSixMonthsHeaderTitle),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * The header added here reads its first visible index from this state. The function adds exactly
 * one item.
 */
fun LazyListScope.billsSubsBillsSixMonthsHeaderItem(
    state: LazyListState
) {
    item {
        BillsSubsBillsSixMonthsHeader(state)
    }
}
