package app.compose.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.OneAppTheme
import kotlin.math.ceil

/**
 * A simple vertical grid of items.
 *
 * This composable allows creating grids that have a certain amount of columns in the vertical axis.
 * It will start at the top. Using the [Arrangement] functions you can set spaces between columns,
 * and [Alignment] to align columns horizontally. If the last row isn't complete, you can either
 * fill it with an empty [Spacer] or ignore it.
 *
 * As a Column and a Row have been used in the implementation, it is to be considered "static", as it
 * will draw all of the possible elements and can't be scrolled over.
 *
 *
 * @param itemCount The number of items to be added to the grid
 * @param columns How many columns should be added to each row
 * @param modifier A [Modifier]
 * @param fillEmptyCells If a row is incomplete, fill it with an empty [Spacer]
 * @param verticalArrangement How are the items arranged vertically?
 * @param horizontalAlignment How are the items aligned horizontally?
 * @param horizontalArrangement How are the items arranged horizontally?
 * @param verticalAlignment How are the items aligned vertically within a row?
 * @param content A slot to add a composable, you have the index of the element as the parameter.
 */
@Composable
fun StaticVerticalGrid(
  itemCount: Int,
  columns: Int,
  modifier: Modifier = Modifier,
  fillEmptyCells: Boolean = true,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  content: @Composable RowScope.(Int) -> Unit
) {
  // The rows are stacked in a Column and each row is a Row, so every cell is composed at once and
  // nothing scrolls.
  Column(
    modifier = modifier,
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment
  ) {
    // Rounds up so a partial last row still gets drawn. For example, 5 items in 3 columns gives 2
    // rows, and 0 items gives no rows at all.
    val rows = ceil(itemCount.toDouble() / columns).toInt()

    for (row in 0 until rows) {
      Row(
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
      ) {
        for (column in 0 until columns) {
          // Cells are filled row by row. With 3 columns, row 1 and column 2 map to index 5.
          val index = row * columns + column

          // Only the last row can reach past itemCount. Its extra cells become Spacers, or are
          // dropped when fillEmptyCells is false.
          if (index < itemCount) {
            // Content runs with the RowScope receiver, which lets items use Modifier.weight.
            content.invoke(this, index)
          } else if (fillEmptyCells) {
            // This weight takes a share of the row's leftover width. That keeps partial rows
            // aligned with full rows whose items also use weight(1f).
            Spacer(Modifier.weight(1f))
          }
        }
      }
    }
  }
}

@Composable
@Preview("Static vertical grid - Same width")
fun StaticVerticalGridSameWidthPreview() {
  val size = 12
  val columns = 3

  OneAppTheme {
    StaticVerticalGrid(
      itemCount = size,
      columns = columns,
      horizontalArrangement = Arrangement.SpaceBetween,
      modifier = Modifier.fillMaxWidth()
    ) {
      // Here 12 items in 3 columns fill 4 complete rows, so no Spacers are added.
      StaticGridChild(Modifier.weight(1f))
    }
  }
}

@Composable
@Preview("Static vertical grid - Different width")
fun StaticVerticalGridDifferentWidthPreview() {
  val size = 5
  val columns = 3

  OneAppTheme {
    StaticVerticalGrid(
      itemCount = size,
      columns = columns,
      horizontalArrangement = Arrangement.SpaceBetween,
      modifier = Modifier.fillMaxWidth()
    ) {
      // The widths grow by 25dp per index: 50, 75 and 100dp, then 125 and 150dp. The second row
      // has one Spacer.
      StaticGridChild(Modifier.width((50 + it * 25).dp))
    }
  }
}

@Composable
private fun RowScope.StaticGridChild(
  modifier: Modifier
) {
  // The height is fixed at 50dp, and the width comes only from the caller's modifier.
  Box(
    modifier =
    modifier
      .height(50.dp)
      .background(AdvancedListDefaults.getRandomColor())
  )
}
