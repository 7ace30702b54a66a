/*
 * Lets the user pick a parking zone and can locate the nearest zone automatically. On each resume,
 * if the start params allow it, the fragment requests the device location. The location's
 * coordinates and the params' town name go into a subarea query, and the query's outcome updates a
 * Compose-observed ZonesListState. Clicking a zone finishes with an OK result intent carrying that
 * zone.
 */
package eu.pelravex.vas.parking.zones_list

import android.content.Intent
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.debounce.NoOpListener
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.intents.returnOkWith
import com.dorrebex.android.toolkit.lifecycle.onResume
import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.action2.MappedResultCallback
import eu.pelravex.vas.location.SubareaLocationAction
import eu.pelravex.vas.location2.LocationActionHandler.LocationFailure
import eu.pelravex.vas.location2.LocationOptions
import eu.pelravex.vas.location3.SubareaLocation
import eu.pelravex.vas.location4.GeoTownLocation
import eu.pelravex.vas.logic.BaseVasComposeLogicFragment
import eu.pelravex.vas.logic.VasLogic
import eu.pelravex.vas.query.FailureType
import eu.pelravex.vas.query.QueryFactory

public class ZonesListFragment : BaseVasComposeLogicFragment() {
  /**
   * Builds the subarea query as an action that runs later with a GeoTownLocation. A null subarea
   * is still passed to onSuccess.
   */
  private fun QueryFactory.fetchZones(
    onSuccess: (SubareaLocation?) -> Unit,
    onError: (FailureType) -> Unit,
  ): ValueAction<GeoTownLocation> = withAction(SubareaLocationAction.createSubareaAction()).onSuccess {
      subareaLocation: SubareaLocation? -> onSuccess.invoke(subareaLocation)
  }.onError(onError).withListener(NoOpListener()).execute()

  override fun VasLogic.setupContent(init: InitializerHelper): @Composable
      () -> Unit {
    // Puts the clicked zone into a new Intent and returns it as the OK result.
    fun onClicked(zone: Zone) {
      val intent = Intent()
      intent.selectedZone = zone
      returnOkWith(intent)
    }

    val params = StartParamsIntent.read(requireActivity().intent)
    // Starts as Inactive. The value is held in Compose state so the screen recomposes when
    // callbacks replace it.
    var state = mutableStateOf<ZonesListState>(ZonesListState.Inactive)

    var nextLocation =
        vasImpl.queryFactory.fetchZones({ subareaLocation: SubareaLocation? ->
  state.value =
      subareaLocation?.let {
        ZonesListState.Success(zone = it.toZone())
      } ?:
      ZonesListState.GeneralError
  }, { failureType: FailureType ->
  state.value = ZonesListState.GeneralError
  })

    // Only PERMISSION_DENIED gets its own state. A null or any other failure becomes GeneralError.
    var locationFailed =
        ValueAction<LocationFailure?> { locationFailure: LocationFailure? ->
          state.value =
              if (locationFailure == LocationFailure.PERMISSION_DENIED) {
                ZonesListState.LocationPermissionDenied
              } else {
                ZonesListState.GeneralError
              }
        }
    // A successful fix chains straight into the zone query, using latitude and longitude plus the
    // town from the start params.
    val locationRequest =
        vasImpl.getLocationRequests("location_acquire", MappedResultCallback.fromHandlers(
            ValueAction<Location> { location: Location ->
              nextLocation.execute(
                  GeoTownLocation(params.townName, LatLng(location.latitude, location.longitude)))
            }, locationFailed))
    // Searches for the nearest zone on every resume unless a search is already running.
    onResume {
      if (params.canSearchNearestZone) {
        // Success or error moves the state off WorkInProgress, so a later resume searches again.
        if (state.value != ZonesListState.WorkInProgress) {
          state.value = ZonesListState.WorkInProgress
          locationRequest.execute(LocationOptions.createDefault())
        }
      } else {
        // When search is disallowed, every resume resets the screen to Inactive, discarding any
        // earlier result or error.
        state.value = ZonesListState.Inactive
      }
    }
    // state.value is read inside composition, so each state change redraws the screen.
    return {
      appTheme {
        zonesListScreen(params, state.value, ::onClicked)
      }
    }
  }
}
