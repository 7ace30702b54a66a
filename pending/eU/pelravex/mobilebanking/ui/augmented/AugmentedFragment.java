/*
 * Shows a live camera preview with nearby map objects drawn over it according to where the device
 * points, plus a radar view and a scale label. onCreate gets the sensor and location services,
 * builds the gesture detector and subscribes to MapActionRequest events. onCreateView binds the
 * views, and onActivityCreated asks the repository to load objects around the given coordinates
 * for the given categories. onUpdate turns the loaded table into markers, and onResume opens the
 * camera and registers the sensor and location listeners. Each sensor event is smoothed and turned
 * into azimuth, pitch and roll for both views, while taps select markers and move through
 * clusters.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.maps.action.AdditionalMapAction;
import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObject;
import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObjectsPackage;
import eu.pelravex.android.finance.maps.model.settings.MapSettingsPackage;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.model.data.TableImpl;
import eu.pelravex.utils.annotations.Parameter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import pl.britero.libs.R;

import eu.pelravex.android.dialog.DialogEvent;
import unnamed.ResultIntents;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.MapObjectHolder;
import unnamed.ViewInjector;
import unnamed.ErrorLogger;
import unnamed.RightArrowListener;
import unnamed.LeftArrowListener;
import unnamed.InfoClickListener;
import unnamed.MapActionListener;
import unnamed.DialogResultListener;
import unnamed.LocationUpdateListener;
import com.zennotor.vcc.android.activities.opengl.CameraPreview;
import unnamed.ViewingAngleCalculator;
import unnamed.MapMarker;
import unnamed.MapActionRequest;
import unnamed.AccountNumberList;

public class AugmentedFragment extends SimpleWindow implements SensorEventListener, View.OnTouchListener {

	/**
	 * Works out a smoothing factor from the time between calls to tick, and redraws the overlay in
	 * steps of elapsed time.
	 */
	class FrameTimer {
		private static final float MIN_SMOOTHING = 0.01f;
		private static final float INVALIDATE_STEP = 0.025f;
		/**
		 * Reference frame time of 1/15 s, about 0.0667 s; a gap this long or longer gives the
		 * largest smoothing factor.
		 */
		private static final float TARGET_FRAME_TIME = (float) (1.0 / 15.0);

		private long elapsedMillis;
		private float smoothing = MIN_SMOOTHING;

		private float accumulator = 0;

		private long lastTimestamp;
		private float frameDelta = 0;

		public FrameTimer() {
			lastTimestamp = System.currentTimeMillis();
		}

		public float getSmoothing() {
			return smoothing;
		}

		/**
		 * Measures the gap since the previous call and maps it to smoothing in the range 0.01 to
		 * 0.11. For example, a 33 ms gap gives 0.033 / 0.0667 ≈ 0.495, so smoothing is 0.01 +
		 * 0.0495 ≈ 0.06; a gap of 67 ms or more is capped at a ratio of 1, giving 0.11.
		 */
		public void tick() {
			try {
				long currentTime = System.currentTimeMillis();
				elapsedMillis = currentTime - lastTimestamp;
				lastTimestamp = currentTime;
				frameDelta = elapsedMillis / 1000.0f;
				double lowPassLimit = frameDelta / (double) TARGET_FRAME_TIME;
				if (lowPassLimit > 1) {
					lowPassLimit = 1;
				}
				smoothing = MIN_SMOOTHING + ((float) (lowPassLimit * 0.1));

				// Caps the gap at half a second, so a long pause adds at most 0.5 s to the
				// accumulator.
				if (frameDelta > 0.5f) {
					frameDelta = 0.5f;
				}
				accumulator += frameDelta;
				// Invalidates the overlay only once more than 0.025 s has built up.
				while (accumulator > INVALIDATE_STEP) {
					accumulator -= (accumulator / INVALIDATE_STEP) * INVALIDATE_STEP;
					overlayView.invalidate();
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}

	}

	/**
	 * Smooths in two stages: a scalar Kalman filter on each of the first three components, then an
	 * exponential blend into values using the caller's factor.
	 */
	static class SensorSmoother {

		/**
		 * One-dimensional Kalman filter with fixed process noise 1e-5 and measurement noise 0.01.
		 * The estimate starts at 0, so the first outputs sit slightly below the measurements.
		 */
		static class AxisFilter {
			private float processNoise = (float) 0.00001;
			private float measurementNoise = (float) 0.01;
			private float estimateError = 1;
			private float kalmanGain;
			private float estimate = 0;

			private AxisFilter() {
			}

			/**
			 * The gain depends only on how many calls have been made, not on the data. On the
			 * first call the error is 1, so gain = 1.00001 / 1.01001 ≈ 0.990 and the error drops
			 * to about 0.0099. The second call then gives a gain of about 0.00991 / 0.01991 ≈
			 * 0.498.
			 */
			private void updateGain() {
				kalmanGain = (estimateError + processNoise) / (estimateError + processNoise + measurementNoise);
				estimateError = measurementNoise * (estimateError + processNoise) / (measurementNoise + estimateError + processNoise);
			}

			public float filter(float measurement) {
				updateGain();
				// Moves the estimate toward the measurement by the gain fraction. For example, a
				// first reading of 9.8 from 0 gives about 9.70.
				estimate = estimate + (measurement - estimate) * kalmanGain;
				return estimate;
			}
		}

		private AxisFilter xFilter = new AxisFilter();
		private AxisFilter yFilter = new AxisFilter();
		private AxisFilter zFilter = new AxisFilter();

		/**
		 * Blended output that callers read after smooth. It starts as four zeros.
		 */
		public float[] values = new float[4];

		public SensorSmoother() {
		}

		/**
		 * Overwrites smoothedValues in place with the Kalman outputs, then blends them into
		 * values. The input must have at least three elements.
		 */
		public void smooth(float[] smoothedValues, float smoothingFactor) {
			// A new array is made only when the input is longer than the current one. It is then
			// seeded with the raw input, so the blend starts from the reading rather than from
			// zeros.
			if (values == null || values.length < smoothedValues.length) {
				values = new float[smoothedValues.length];
				for (int i = 0; i < smoothedValues.length; ++i) {
					values[i] = smoothedValues[i];
				}
			}
			smoothedValues[0] = xFilter.filter(smoothedValues[0]);
			smoothedValues[1] = yFilter.filter(smoothedValues[1]);
			smoothedValues[2] = zFilter.filter(smoothedValues[2]);

			for (int i = 0; i < smoothedValues.length; ++i) {
				// For example, factor 0.06, Kalman output 9.7 and a previous value of 0 give
				// 0.582. Only the first smoothedValues.length entries are updated.
				values[i] = smoothedValues[i] * smoothingFactor + (1 - smoothingFactor) * values[i];
			}
		}
	}

	public static final int LABEL_LIMIT = 5;
	public static final float DEFAULT_RANGE = 50f;


	/**
	 * These static accessors let code outside the class read and set private state of a given
	 * fragment.
	 */
	public static Location getCurrentLocation(AugmentedFragment augmentedFragment) {
		return augmentedFragment.currentLocation;
	}

	public static Location setCurrentLocation(AugmentedFragment augmentedFragment, Location currentLocation) {
		return augmentedFragment.currentLocation = currentLocation;
	}

	public static AccountNumberList getCategories(AugmentedFragment augmentedFragment) {
		return augmentedFragment.categories;
	}
	
	public static DynamicRepository getDynamicRepository(AugmentedFragment augmentedFragment){
		return augmentedFragment.dynamicRepository;
	}

	private static final String latitudeKey = "LATITUDE_PARAMETER_TAG";
	private static final String longitudeKey = "LONGTITUDE_PARAMETER_TAG";
	private static final String categoriesKey = "CATEGORIES_PARAMETER_TAG";
	
	private static final String repositoryKey = "AUGMENTED_REPOSITORY";
	/**
	 * Also used as the dialog tag in openCamera.
	 */
	public static final String CAMERA_UNAVAILABLE_DIALOG_TAG = "CAMERA_UNAVAILABLE_DIALOG";
	public static final String MAP_SETTINGS_PACKAGE_TAG = "MAP_SETTINGS_PACKAGE";
	private static final char DEGREE_SYMBOL = '\u00B0';

	public static AugmentedFragment newInstance(BigDecimal latitude, BigDecimal longitude, AccountNumberList categories, MapSettingsPackage package1) {
		Bundle args = new Bundle();
		args.putSerializable(latitudeKey, latitude);
		args.putSerializable(longitudeKey, longitude);
		args.putSerializable(categoriesKey, categories);
		args.putSerializable(MAP_SETTINGS_PACKAGE_TAG, package1);

		AugmentedFragment pf = new AugmentedFragment();
		pf.setArguments(args);

		return pf;
	}

	/**
	 * Separate smoothers keep the accelerometer and magnetometer filter histories apart.
	 */
	SensorSmoother accelFilter = new SensorSmoother();
	SensorSmoother magFilter = new SensorSmoother();

	private Location currentLocation = null;
	/**
	 * Rebuilt from markerTable in onUpdate and onResume, and reordered by
	 * clusterOverlappingMarkers.
	 */
	private List<MapMarker> markers = new LinkedList<MapMarker>();
	
	@Parameter(name = latitudeKey)
	private BigDecimal latitude;
	@Parameter(name = longitudeKey)
	private BigDecimal longtitude;
	@Parameter(name = categoriesKey)
	private AccountNumberList categories;
	
	@Parameter(name = MAP_SETTINGS_PACKAGE_TAG)
	private MapSettingsPackage mapSettingsPackage;
	
	/**
	 * Repository whose loaded results are delivered to onUpdate through the same tag.
	 */
	@RepositoryInstance(tag = repositoryKey)
	private DynamicRepository dynamicRepository;

	/**
	 * Reset and recomputed on every updateDistances call, then passed to the overlay.
	 */
	private float minDistance = Float.MAX_VALUE;
	private float maxDistance = Float.MIN_VALUE;
	/**
	 * Set in onPause and openSelectedDetails, and cleared in onResume. While it is true, a display
	 * rotation change makes onSensorChanged return before touching the camera or the views.
	 */
	private boolean paused = false;

	/**
	 * Working arrays for one sensor step; the 16-element matrices use the 4x4 form that
	 * SensorManager accepts.
	 */
	private float accelValues[] = new float[4];
	private float magValues[] = new float[4];
	private float orientationAngles[] = new float[4];
	private float rotationMatrix[] = new float[16];
	private float remappedMatrix[] = new float[16];

	/**
	 * Last seen Surface rotation constant (0 to 3), compared on every sensor event.
	 */
	private int displayRotation = 0;

	private SensorManager sensorManager;
	private LocationManager locationManager;

	private TextView distanceText;

	private LocationListener locationListener = new LocationUpdateListener(this);

	private Camera camera;
	private CameraPreview cameraView;
	private FrameLayout cameraPreviewLayout;
	private AugmentedOverlayView overlayView;
	private FrameTimer frameTimer = new FrameTimer();
	private RadarView radarView;
	private GestureDetector gestureDetector;

	private LinearLayout infoLayout;
	private ImageButton rightArrowButton;
	private ImageButton leftArrowButton;

	private TextView firstLineText;

	private TextView secondLineText;
	private MapMarker selectedMarker;
	private MapMarker selectedCluster;

	/**
	 * Replaces the markers with one per loaded object. A null package or null table keeps the
	 * current markers.
	 */
	@RepositoryUpdate(tag = repositoryKey)
	private void onUpdate(MapNearbyObjectsPackage obj){
		if(obj != null){
			markerTable = obj.getMapNearbyObjectTable();
			if(markerTable != null){
				markers = new LinkedList<MapMarker>();
				for (MapNearbyObject nearby : markerTable) {
					// The provider string only labels the Location; the coordinates come from the
					// loaded object.
					Location ll = new Location("passive");
					ll.setLongitude(nearby.getLongitude());
					ll.setLatitude(nearby.getLatitude());
					MapMarker marker = new MapMarker(ll, nearby);
					markers.add(marker);
				}
				// Distances and clusters are computed only once a current fix is known.
				if (currentLocation != null) {
					updateDistances(currentLocation);
				}
				overlayView.setMarkers(markers);
				radarView.setMarkers(markers);
			}
		}
	}
	
	/**
	 * Kept so that onResume can rebuild markers and onMapActionSelected can look objects up by id.
	 */
	private TableImpl<MapNearbyObject> markerTable;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		
		
		AugmentedPackageInfo info = new AugmentedPackageInfo();
		info.setLatitude(latitude.doubleValue());
		info.setLongitude(longtitude.doubleValue());
		info.setCategories(categories);
		
		// Wraps the position and categories in a custom request and loads it in DEFAULT mode.
		CustomDataRequest cdreq = new CustomDataRequest(info);
		dynamicRepository.requestLoad(cdreq, RepositoryLoadMode.DEFAULT);
	}

	/**
	 * Updates each marker's distance from newLoc, tracks the nearest and farthest, groups markers
	 * with close bearings, then sets the radar scale and label.
	 */
	public void updateDistances(Location newLoc) {
		minDistance = Float.MAX_VALUE;
		maxDistance = Float.MIN_VALUE;
		for (MapMarker mapMarker : markers) {
			mapMarker.updateDistance(newLoc);
			float dist = mapMarker.getDistance();
			if (dist < minDistance) {
				minDistance = dist;
			}
			if (dist > maxDistance) {
				maxDistance = dist;
			}
		}

		// znajdź dwa markery w tym samym kącie (zakładając wartości
		// posortowane)
		if(markers.size() > 1){
		clusterOverlappingMarkers();
		}

		// aktualizowanie skali
		float scaledMaxDistance;
		// A zero farthest distance, for example when every marker is at the current position,
		// gives a scale of 0.
		if(maxDistance == 0)
			scaledMaxDistance= 0;
		else
			scaledMaxDistance = (float) (Math.ceil(maxDistance / 100.0) * 100);
		radarView.setMaxDistance(scaledMaxDistance);
		String unit1 = "m";
		// Above 1000 the label switches to km, so 1300 shows as "1.3 km". Because the value is a
		// float, 900 shows as "900.0 m", and exactly 1000 stays "1000.0 m".
		if (scaledMaxDistance > 1000) {
			scaledMaxDistance /= 1000;
			unit1 = "km";
		}
		distanceText.setText(scaledMaxDistance + " " + unit1);

		overlayView.setMinMaxDistance(minDistance, maxDistance);

	}

	/**
	 * Sorts markers with MapMarker.DistanceComparator, then groups neighbours whose bearing
	 * differs by less than 5 degrees under a leader. The first pass compares the first marker with
	 * markers taken from the end of the list, and the second pass compares each unclustered marker
	 * with those after it.
	 */
	private void clusterOverlappingMarkers() {
		Collections.sort(markers, new MapMarker.DistanceComparator());

		ListIterator<MapMarker> iter = markers.listIterator();
		ListIterator<MapMarker> revIter = markers.listIterator(markers.size());

		if (iter.hasNext()) {
			MapMarker leader = iter.next();
			float azimuth = leader.getAzimuth();
			boolean found = true;

			// Walks backward from the tail and stops at the first marker that is not within 5
			// degrees.
			while (found == true && revIter.hasPrevious()) {
				MapMarker marker = revIter.previous();
				// Checking marker != leader stops the first marker from joining its own cluster
				// when the backward walk reaches the front. For example, a leader at 10 degrees
				// and a marker with a delta of -3 are grouped.
				if (marker != leader && Math.abs(marker.angleDelta(azimuth)) < 5f) {
					leader.setLeader(true);
					marker.setClustered(true);
					leader.addToCluster(marker);
				} else
					found = false;
			}
		}

		// czytanie od zera
		iter = markers.listIterator();
		while (iter.hasNext()) {
			MapMarker leader = iter.next();
			// już dodałeś to do clustra a być może do więcej niż jednego
			if (!leader.isClustered()) {
				float azimuth = leader.getAzimuth();
				boolean found = true;

				while (found == true && iter.hasNext()) {
					MapMarker marker = markers.listIterator(iter.nextIndex()).next();
					if (!marker.isClustered() && Math.abs(marker.angleDelta(azimuth)) < 5f) {
						leader.setLeader(true);
						marker.setClustered(true);
						leader.addToCluster(marker);

					} else
						found = false;
				}

			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.augmented_main, container, false);
		
		cameraPreviewLayout = (FrameLayout) view.findViewById(R.id.camera_preview);
		overlayView = (AugmentedOverlayView) view.findViewById(R.id.overlay_view);
		radarView = (RadarView) view.findViewById(R.id.radar_view);

		infoLayout = (LinearLayout) view.findViewById(R.id.information_layout);
		firstLineText = (TextView) view.findViewById(R.id.info_first_line);
		secondLineText = (TextView) view.findViewById(R.id.info_second_line);
		leftArrowButton = (ImageButton) view.findViewById(R.id.info_arrow_left);
		rightArrowButton = (ImageButton) view.findViewById(R.id.info_arrow_right);

		distanceText = (TextView) view.findViewById(R.id.scale_textview);

		// Overlay touches go to onTouch and then to gestureDetector, which already exists because
		// onCreate runs before onCreateView.
		overlayView.setOnTouchListener(this);
		// Arrow and info listeners are built from this fragment.
		rightArrowButton.setOnClickListener(RightArrowListener.create(this));
		leftArrowButton.setOnClickListener(LeftArrowListener.create(this));
		infoLayout.setOnClickListener(InfoClickListener.create(this));

		return view;
	}

	/**
	 * Moves to the next marker in the selected cluster and refreshes the panel; it does nothing if
	 * no cluster is selected.
	 */
	private void onRightArrowClick(View v) {
		if (selectedCluster != null) {
			selectedMarker = selectedCluster.nextInCluster();
			showSelectedInfo();
		}
	}

	/**
	 * Moves to the previous marker in the selected cluster, then refreshes the panel.
	 */
	private void onLeftArrowClick(View v) {
		if (selectedCluster != null) {
			selectedMarker = selectedCluster.previousInCluster();
		}
		showSelectedInfo();
	}

	private void onInfoClick(View v) {
		openSelectedDetails();
	}

	/**
	 * Turns single taps on the overlay into marker selection.
	 */
	class MarkerTapListener extends GestureDetector.SimpleOnGestureListener {

		private MarkerTapListener() {
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			infoLayout.setVisibility(View.GONE);
			leftArrowButton.setVisibility(View.GONE);
			rightArrowButton.setVisibility(View.GONE);

			overlayView.setSelectedMarker(null);
			radarView.setSelectedMarker(null);
			for (MapMarker marker : markers) {
				if (marker.hitTest(e.getX(), e.getY())) {
					overlayView.setSelectedMarker(marker);
					radarView.setSelectedMarker(marker);
					selectedMarker = marker;
					if (marker.isLeader()) {
						selectedCluster = marker;
						leftArrowButton.setVisibility(View.VISIBLE);
						rightArrowButton.setVisibility(View.VISIBLE);
					}
					showSelectedInfo();
					infoLayout.setVisibility(View.VISIBLE);
				}
			}

			return true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ViewInjector.injectInto(this, this);
		
		gestureDetector = new GestureDetector(getContext(), new MarkerTapListener());
		
		sensorManager = (SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE);
		locationManager = (LocationManager) getContext().getSystemService(getContext().LOCATION_SERVICE);
		setTitleRes(R.string.MAP_AUGUMENTED_REALITY);
		
		getFragmentRegistry().subscribe(MapActionRequest.class)
        .with(MapActionListener.create(this));
	}
	
	/**
	 * Ignores a null action. Otherwise it looks the action's query up in markerTable: on a match
	 * it returns a new action holding that object and the same result action, and if not it
	 * returns the action unchanged. -1 equals Activity.RESULT_OK.
	 */
	private void onMapActionSelected(MapActionRequest mapActionRequest, AdditionalMapAction additionalMapAction) {
		if(additionalMapAction != null){
			
			MapNearbyObject mapNearbyObject = markerTable.findByObjId((Object) additionalMapAction.getQuery());
			
			if(mapNearbyObject != null){
			AdditionalMapAction undecoratedMapAction = new AdditionalMapAction(
					new MapObjectHolder(mapNearbyObject), 
					additionalMapAction.getResultAction() );
			setResult2(-1, ResultIntents.of(undecoratedMapAction));
			}else{
				setResult2(-1, ResultIntents.of(additionalMapAction));
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		cameraView = new CameraPreview(getContext());
		cameraPreviewLayout.addView(cameraView);
		camera = openCamera();
		paused = false;
		if (camera != null) {
			
			displayRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
			setCameraDisplayOrientation(displayRotation);
			cameraView.setCamera(camera);

			// Both sensors are needed, because getRotationMatrix in onSensorChanged takes
			// accelerometer and magnetometer values.
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);

			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			// Each enabled provider's last known fix is passed to the listener at once, then
			// updates are requested with a 5 ms minimum time and a 0 m minimum distance.
			List<String> available = locationManager.getProviders(true);
			if (available != null) {
				for (String providerName : available) {
					Location lck = locationManager.getLastKnownLocation(providerName);
					if (lck != null) {
						locationListener.onLocationChanged(lck);
					}
					locationManager.requestLocationUpdates(providerName, 5, 0, locationListener);
				}
			}

			// Rebuilds markers from the cached table, as onUpdate does, so the views are filled
			// again after a resume.
			if (markerTable != null) {
				markers = new LinkedList<MapMarker>();
				for (MapNearbyObject nearby : markerTable) {
					Location ll = new Location("passive");
					ll.setLongitude(nearby.getLongitude());
					ll.setLatitude(nearby.getLatitude());
					MapMarker marker = new MapMarker(ll, nearby);
					markers.add(marker);
				}

				if (currentLocation != null) {
					updateDistances(currentLocation);
				}
				overlayView.setMarkers(markers);
				radarView.setMarkers(markers);
			}

		}
	}

	/**
	 * Turns the Surface rotation into the camera display orientation using the info of camera 0.
	 * For example, a back camera at 90 with rotation 1 gives (90 - 90 + 360) % 360 = 0, and a
	 * front camera at 270 with rotation 0 gives 270, mirrored to 90. It needs camera to be
	 * non-null.
	 */
	public void setCameraDisplayOrientation(int rotation) {
	    // Camera.getCameraInfo is only available from API level 9 (GINGERBREAD), so older devices
	    // skip this.
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
	    Camera.CameraInfo info = new Camera.CameraInfo();
	    Camera.getCameraInfo(0, info);

	    int degrees = 0;
	    switch (rotation) {
	        case 0: degrees = 0; break;
	        case 1: degrees = 90; break;
	        case 2: degrees = 180; break;
	        case 3: degrees = 270; break;
	    }

	    int result;
	    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
	        result = (info.orientation + degrees) % 360;
	        result = (360 - result) % 360;  // compensate the mirror
	    } else {  // back-facing
	        result = (info.orientation - degrees + 360) % 360;
	    }
	    camera.setDisplayOrientation(result);
	    
	    }
	}
	
	@Override
	public void onPause() {
		if (camera != null) {
			paused = true;
			camera.release();
		}
		super.onPause();
		cameraView.setCamera(null);
		cameraPreviewLayout.removeAllViews();
		sensorManager.unregisterListener(this);
		locationManager.removeUpdates(locationListener);

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		synchronized (this) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:

				// Cloned because smooth writes into the array it is given.
				accelValues = event.values.clone();
				/* smooth low-pass the values */
				accelFilter.smooth(accelValues, frameTimer.getSmoothing());
				for (int i = 0; i < accelValues.length; ++i) {
					accelValues[i] = accelFilter.values[i];
				}
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:

				magValues = event.values.clone();
				/* smooth low-pass the values */
				magFilter.smooth(magValues, frameTimer.getSmoothing());
				for (int i = 0; i < magValues.length; ++i) {
					magValues[i] = magFilter.values[i];
				}
				break;
			}
		}

		// Returns false while no usable rotation can be formed, for example while accelValues is
		// still all zeros before the first accelerometer event.
		boolean rotationOK = SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magValues);
		if (rotationOK) {

			// Remaps the axes so that azimuth and pitch follow the device's Z axis when it is held
			// upright.
			SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedMatrix);
			SensorManager.getOrientation(remappedMatrix, orientationAngles);

			// Orientation comes back in radians; azimuth is converted and normalized with the
			// overlay's helper.
			float azimuth = AugmentedOverlayView.normalizeAngle((float) Math.toDegrees(orientationAngles[0]));
			float pitch = (float) Math.toDegrees(orientationAngles[1]);
			float roll = (float) Math.toDegrees(orientationAngles[2]);

			if (getActivity() != null) {
				int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
				// A rotation change re-orients the camera. With no camera, or while paused, the
				// event ends here without updating the views.
				if (rotation != displayRotation) {
					displayRotation = rotation;
					if (camera == null || paused) {
						return;
					}
					setCameraDisplayOrientation(displayRotation);
				}
				// Adjusts roll for the display rotation, then wraps it into -180..180. For
				// example, ROTATION_90 with roll 120 gives 210, then -150; ROTATION_180 with roll
				// 30 gives -150.
				switch (displayRotation) {
				case Surface.ROTATION_90:
					roll += 90;
					break;
				case Surface.ROTATION_180:
					roll -= 180 * Math.signum(roll);
					break;
				case Surface.ROTATION_270:
					roll += -90;
					break;
				default:
					break;
				}
				if (roll > 180) {
					roll -= 360;
				}
				if (roll < -180) {
					roll += 360;
				}

				DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
				int screenWidth = metrics.widthPixels;
				int screenHeight = metrics.heightPixels;
				double[] viewingAngles = ViewingAngleCalculator.compute(screenWidth, screenHeight, roll);
				// Swaps the angles in portrait so that index 0 is always the one the radar
				// receives as its horizontal viewing angle.
				if (screenWidth < screenHeight) {
					double temp = viewingAngles[0];
					viewingAngles[0] = viewingAngles[1];
					viewingAngles[1] = temp;
				}

				overlayView.setAzimuth(azimuth);
				overlayView.setPitch(pitch);
				overlayView.setRoll(roll);

				overlayView.setViewingAngles(viewingAngles[0], viewingAngles[1]);

				// Ticks after the overlay gets its new angles, and sets the smoothing used by the
				// next sensor event.
				frameTimer.tick();

				radarView.setRoll(roll);
				radarView.setAzimuth(azimuth);
				radarView.setHorizontalViewingAngle(viewingAngles[0]);
				// The radar is redrawn on every event, while the overlay is redrawn only through
				// FrameTimer.
				radarView.invalidate();

			}
		}
	}

	/**
	 * A safe way to get an instance of the Camera object.
	 */
	public Camera openCamera() {

		// Camera.open yields null on a device without a back-facing camera. In that case the
		// overlay and radar are hidden and an information dialog is shown; any exception also
		// leads to a null return.
		Camera c = null;
		try {
			c = Camera.open(); // attempt to get a Camera instance
			if (c == null) {
				overlayView.setVisibility(View.GONE);
				View findViewById = getActivity().findViewById(R.id.radar_layout);
				findViewById.setVisibility(View.GONE);
				findViewById.invalidate();
				overlayView.invalidate();

				AlertDialogBuilder builder = new AlertDialogBuilder();
				
				builder.setButtonText(R.string.OK);
				builder.setTitle(R.string.INFORMATION_TITLE);
				builder.setMessage(R.string.DEVICE_WITHOUT_CAMERA);

				getWindowHelper().getDialogHelper().show(CAMERA_UNAVAILABLE_DIALOG_TAG, builder.build(), DialogResultListener.create(this));

			}
		} catch (Exception e) {
			// Camera is not available (in use or does not exist)
		}
		return c; // returns null if camera is unavailable
	}

	/**
	 * Any result from the no-camera dialog sets result code -1.
	 */
	private void onDialogResult(DialogEvent dialogResult, DialogFragment tag) {
		setResultCode(-1);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Rounds the distance to the nearest 10 m: 1234.6 becomes round(123.46) = 123, so 1230, shown
	 * as "1.23 km"; 456 becomes 460 m. It needs selectedMarker to be set.
	 */
	private void showSelectedInfo() {
		String retVal;
		float dist = Math.round(selectedMarker.getDistance() / 10) * 10;

		if (dist > 1000) {
			retVal = dist / 1000 + " km";
		} else {
			retVal = (int) (dist) + " m";
		}
		firstLineText.setText(retVal + " - " + selectedMarker.getNearbyObject().getName2());
		secondLineText.setText(selectedMarker.getNearbyObject().getDescription());
		radarView.setSelectedMarker(selectedMarker);
	}

	/**
	 * Marks the fragment paused and opens a map action request for the selected marker's object
	 * with the current map settings.
	 */
	private void openSelectedDetails() {
		paused = true;
		MapActionRequest req = new MapActionRequest(new MapObjectHolder(selectedMarker.getNearbyObject()), true, mapSettingsPackage, true);
		getWindowHelper().getNavigator().open(req);
		

	}

	/**
	 * These static bridges let code outside the class call the private handlers on a given
	 * fragment.
	 */
	public static void handleRightArrowClick(AugmentedFragment fragment, View view) {
		fragment.onRightArrowClick(view);
	}

	public static void handleDialogResult(AugmentedFragment fragment, DialogEvent dialogResult, DialogFragment dialogFragment) {
		fragment.onDialogResult(dialogResult, dialogFragment);
	}

	public static void handleMapActionSelected(AugmentedFragment fragment, MapActionRequest mapActionRequest, AdditionalMapAction additionalMapAction) {
		fragment.onMapActionSelected(mapActionRequest, additionalMapAction);
	}

	public static void handleLeftArrowClick(AugmentedFragment fragment, View view) {
		fragment.onLeftArrowClick(view);
	}

	public static void handleInfoClick(AugmentedFragment fragment, View view) {
		fragment.onInfoClick(view);
	}

}
