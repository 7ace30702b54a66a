/*
 * Renders the parking zones screen with Jetpack Compose: an optional "nearest zone" section driven
 * by a ZoneSearchStatus, followed by a header and every zone in ZonesListState.zones.
 * zonesListScreen composes nearestZone and zonesList, and both reach zoneItem, which forwards taps
 * to the caller's onZoneClick. Loading, error, empty and found results all share the zoneStatusBox
 * row, so every item has the same background, shape and padding. Dimensions come from Dimens
 * resources and colours, text styles and the error icon from parkingStyle(), so the values have to
 * be read inside composition.
 */
package eu.pelravex.vas.parking.zones_list

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dorrebex.android.compose.toolkit.scroll.scrollable

import design.Dimens
import texts.Strings
import theme.parkingStyle

/**
 * Wraps the content in MaterialTheme without passing colours, typography or shapes, so Material's
 * defaults apply.
 */
@Composable
internal fun appTheme(content: @Composable () -> Unit) = MaterialTheme(
    content = content,
)

/**
 * composed is needed because dimensionResource is composable and a plain Modifier extension has no
 * composition to call it from. With husModifier false the top padding is 0.dp, while the side and
 * bottom padding stay the same.
 */
internal fun Modifier.headerPadding(husModifier: Boolean = true) = composed {
    padding(
        start = dimensionResource(id = Dimens.headerHorizontalPadding),
        top = if (husModifier) dimensionResource(id = Dimens.headerTopPadding) else 0.dp,
        end = dimensionResource(id = Dimens.headerHorizontalPadding),
        bottom = dimensionResource(id = Dimens.headerBottomPadding)
    )
}

@Composable
internal fun listItemPadding() = dimensionResource(id = Dimens.listItemPadding)


@Composable
internal fun zonesListScreen(
    state: ZonesListState,
    status: ZoneSearchStatus,
    onZoneClick: (Zone) -> Unit,
) {
    Column(
        modifier = Modifier
            .scrollable()
            .padding(dimensionResource(id = Dimens.screenPadding))
    ) {
        // The nearest-zone section is left out entirely when canSearchNearestZone is false. The
        // list header below still keeps its top padding, so the screen starts with that gap.
        if (state.canSearchNearestZone) {
            nearestZone(
                onZoneClick = onZoneClick,
                status = status,
            )
        }
        val headerStyle = parkingStyle().headerStyle
        Text(
            text = transformText(stringResource(Strings.zonesListHeader), headerStyle.textTransform),
            modifier = Modifier
                .headerPadding()
                .semantics { heading() },
            style = headerStyle.textStyle,
        )
        zonesList(
            zones = state.zones,
            onZoneClick = onZoneClick,
        )
    }
}

@Composable
internal fun nearestZone(
    onZoneClick: (Zone) -> Unit,
    status: ZoneSearchStatus,
) {
    Column {
        val headerStyle = parkingStyle().headerStyle
        Text(
            text = transformText(stringResource(Strings.nearestZoneHeader), headerStyle.textTransform),
            modifier = Modifier
                .headerPadding(husModifier = false)
                .semantics { heading() },
            style = headerStyle.textStyle,
        )
        searchStatus(
            status = status,
            onZoneClick = onZoneClick,
        )
        Text(
            text = stringResource(Strings.nearestZoneHint),
            modifier = Modifier.padding(top = dimensionResource(id = Dimens.hintTopPadding)),
            style = parkingStyle().hintTextStyle,
        )
    }
}

@Composable
internal fun zonesList(
    zones: List<Zone>,
    onZoneClick: (Zone) -> Unit,
) {
    // The "zoneList" test tag finds this column in UI tests. An empty zones list gives an empty
    // column with no placeholder.
    Column(
        modifier = Modifier.testTag("zoneList"),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = Dimens.zonesListSpacing)),
    ) {
        zones.forEach { zone ->
            zoneItem(
                zone = zone,
                onZoneClick = onZoneClick,
            )
        }
    }
}

@Composable
internal fun zoneItem(zone: Zone, onZoneClick: (Zone) -> Unit) {
    // The caller's modifier is applied before zoneStatusBox adds fillMaxWidth, background and
    // padding. So the clickable area covers the whole row, padding included, not just the text.
    zoneStatusBox(
        modifier = Modifier
            .clickable { onZoneClick(zone) }
            .semantics { role = Role.Button }
    ) {
        zoneName(zone.name)
    }
}

@Composable
internal fun searchStatus(status: ZoneSearchStatus, onZoneClick: (Zone) -> Unit) {
    // Crossfade animates between the composables for the old and new status whenever the status it
    // receives changes. Idle draws nothing, so this area is empty until a search starts.
    Crossfade(
        targetState = status,
        modifier = Modifier.testTag("zoneSearchStatus"),
        label = "crossfade",
    ) {
        when (it) {
            is ZoneSearchStatus.Loading -> workInProgressZoneStatusItem()
            is ZoneSearchStatus.Error -> errorZoneStatusItem(Strings.zoneSearchError)
            is ZoneSearchStatus.Empty -> errorZoneStatusItem(Strings.zoneSearchEmpty)
            is ZoneSearchStatus.Found -> zoneItem(zone = it.zone, onZoneClick = onZoneClick)
            is ZoneSearchStatus.Idle -> Unit
        }
    }
}

@Composable
internal fun zoneName(name: String) {
    Text(
        text = name,
        modifier = Modifier.padding(listItemPadding()),
        fontSize = dpToSp(dimensionResource(id = Dimens.zoneNameTextSize)),
        style = parkingStyle().zoneNameTextStyle,
    )
}

@Composable
internal fun workInProgressZoneStatusItem() {
    zoneStatusBox {
        // The 40.dp box holding a 30.dp indicator matches the icon box in errorZoneStatusItem, so
        // the loading and error states line up. This item shows no text.
        Box(
            modifier = Modifier.width(40.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(30.dp)
            )
        }
    }
}

@Composable
internal fun errorZoneStatusItem(stringResId: Int) {
    zoneStatusBox {
        Box(
            modifier = Modifier.width(40.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = parkingStyle().errorIcon),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
        }
        zoneName(stringResource(id = stringResId))
    }
}

/**
 * Each status and zone item is laid out by this Row. Its children are centred vertically inside a
 * full-width rounded background with listItemPadding.
 */
@Composable
internal fun zoneStatusBox(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .background(color = parkingStyle().rowBackgroundColor, shape = RoundedCornerShape(2.dp))
        .padding(listItemPadding()),
    verticalAlignment = Alignment.CenterVertically,
    content = content
)
