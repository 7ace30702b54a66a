/*
 * Renders one push-notification row with a tap action and a swipe-to-delete action, and both
 * report the item's pushId. The first composable builds the row and its spoken text from the item.
 * The second wraps each callback in an event that also carries the list's first visible index and
 * scroll offset, so whoever receives it can restore the scroll position. Unread items get a
 * different background and title style. A 1 dp divider follows the row only when showSpacer is
 * true.
 */
package notifications.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hyperlink.OneTextStyle
import app.image.ImageResources
import app.resources5.ResourceIds2
import app.resources7.DrawableRes
import app.theme2.AppColorPalette
import com.calnono.one.pl.galdator.ui.feature.main.GaldaTorMainViewModel
import com.calnono.one.pl.galdator.ui.feature.main.newui.GaldaTorItemEvent
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox
import notification.inbox.GaldaTorPushItem

@Composable
fun NotificationItem(
    item: GaldaTorPushItem,
    onClick: (pushId: String) -> Unit,
    onDelete: (pushId: String) -> Unit
) {
    val title = item.title
    val dateTime = item.dateTime
    // The read state picks the status wording spoken after the title and dateTime, so a title
    // "Sale" with dateTime "Today" is read as "Sale Today" followed by the unread or read wording.
    val unread = if (item.unread) ResourceIds2.unreadStatus else ResourceIds2.readStatus
    val readOrUnread = StringLoader.getString(unread)
    val accessibleText = "${title} ${dateTime} ${readOrUnread}"

    val deleteIcon = ImageResources.painter(DrawableRes.logoIcon)
    val deleteColor = AppColorPalette.color27
    // This is the only end action, so the row's end edge can reveal delete and nothing else; the
    // swipe hands the item to onDelete.
    val deleteAction = SwipeAction(
        icon = deleteIcon,
        isUndo = false,
        background = deleteColor,
        onSwipe = {
            onClickNotification(onDelete, item)
        },
        weight = 0.3
    )

    SwipeableActionsBox(
        endActions = listOf(deleteAction)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Background and clickable come before padding, so the color and the tap target both
            // cover the 16 dp inset as well as the content.
            Row(
                modifier = Modifier
                    .background(
                        if (item.unread) AppColorPalette.color05 else AppColorPalette.color06
                    )
                    .semantics {
                        // The row is one accessibility node carrying the combined title, time and
                        // status.
                        contentDescription = accessibleText
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { invokeClick(onClick, item) }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This leading icon is decorative; a null description keeps it out of speech
                // because the row description already covers the item.
                Image(
                    painter = ImageResources.painter(item.icon),
                    contentDescription = null
                )
                Spacer(Modifier.width(16.dp))
                // Giving weight(1f) lets the texts take all width left between the two icons,
                // which keeps the trailing icon at the row's end however long the title is.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row already announces the combined description, so the texts stay silent
                    Text(
                        text = "${title}",
                        modifier = Modifier.semantics {
                            contentDescription = ""
                        },
                        fontSize = 14.sp,
                        style = if (item.unread)
                            OneTextStyle.titleStyle(false)
                        else
                            OneTextStyle.subtitleStyle(false)
                    )
                    Text(
                        text = "${dateTime}",
                        modifier = Modifier.semantics {
                            contentDescription = ""
                        },
                        fontSize = 12.sp,
                        style = OneTextStyle.subtitleStyle(false)
                    )
                }
                Spacer(Modifier.width(8.dp))
                // The trailing icon is also decorative and has no spoken description.
                Image(
                    painter = ImageResources.painter(DrawableRes.dialogIcon),
                    contentDescription = null
                )
            }
            // The divider sits outside the clickable row, so it is not part of the tap target and
            // takes no unread background.
            if (item.showSpacer) {
                Box(
                    modifier = Modifier
                        .background(AppColorPalette.color44)
                        .fillMaxWidth()
                        .height(1.dp)
                )
            }
        }
    }
}

@Composable
fun NotificationItem(
    item: GaldaTorPushItem,
    state: LazyListState,
    onEvent: (GaldaTorItemEvent) -> Unit
) {

    // The scroll state is read when the function runs, not when it is composed, so the event
    // records the list position at the moment of the tap.
    fun onClickNotification(it: String) {
        onEvent(
            GaldaTorItemEvent.OnClickItem(
                pushId = item.pushId,
                listState = GaldaTorMainViewModel.ListState(
                    index = state.firstVisibleItemIndex,
                    offset = state.firstVisibleItemScrollOffset
                )
            )
        )
    }

    // This builds the delete event the same way, with the scroll position read at the moment of
    // the swipe.
    fun onDeleteNotification(it: String) {
        onEvent(
            GaldaTorItemEvent.OnDeleteItem(
                pushId = item.pushId,
                listState = GaldaTorMainViewModel.ListState(
                    index = state.firstVisibleItemIndex,
                    offset = state.firstVisibleItemScrollOffset
                )
            )
        )
    }

    // Both local functions are passed by reference to the first overload, which calls them with
    // the item's pushId.
    NotificationItem(
        item = item,
        onClick = ::onClickNotification,
        onDelete = ::onDeleteNotification
    )
}

/**
 * The swipe action calls this, and it passes item.pushId to the delete callback it is given.
 */
private fun onClickNotification(onDelete: (pushId: String) -> Unit, item: GaldaTorPushItem) {
    onDelete(item.pushId)
}

/**
 * The row's clickable calls this, and it hands item.pushId to onClick.
 */
private fun invokeClick(onClick: (pushId: String) -> Unit, item: GaldaTorPushItem) {
    onClick(item.pushId)
}
