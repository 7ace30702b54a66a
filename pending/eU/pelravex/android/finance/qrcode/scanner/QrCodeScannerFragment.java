/*
 * Builds a QR detector and camera source when its view is created, and drives the
 * CameraSourcePreview through resume, pause and destroy. If the detector reports it is not
 * operational, a scanner-unavailable window is shown, but the camera source is still built.
 * Detected codes reach ScanResultListener, which is created with this fragment. finishWithResult
 * sends the scanned text back through FragmentResultSender.
 */
package eu.pelravex.android.finance.qrcode.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.qrcodes.R;

import java.io.IOException;

import unnamed.BarcodeMultiProcessor;
import unnamed.BarcodeTrackerFactory;
import unnamed.FragmentResultSender;
import unnamed.QrBarcodeDetector;
import unnamed.QrCameraSource;
import app.protection.ScanResultListener;
import unnamed.ScannerUnavailableWindow;

/**
 * Fragment responsible for rendering preview and processing QR-code register
 * from camera stream.
 * 
 * @see CameraSourcePreview
 */
public class QrCodeScannerFragment extends SimpleWindow {
	
	/**
	 * Request code passed with every result sent by finishWithResult.
	 */
	public static final int REQUEST_CODE = 4;
	public static final String EXTRA_SCAN_RESULT = "QR_CODE_SCAN_RESULT";
	public static final String TAG = QrCodeScannerFragment.class.getSimpleName();
	
	/**
	 * Created in onCreate, which runs before onCreateView, so it exists before any scan result can
	 * arrive.
	 */
	protected FragmentResultSender resultSender;
	public CameraSourcePreview cameraPreview;
	private QrCameraSource cameraSource;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.camera_scan_fragment, container, false);
		// The layout must contain a CameraSourcePreview with this id for the cast and the later
		// start, stop and release calls.
		cameraPreview = (CameraSourcePreview) fragmentView.findViewById(R.id.cameraPreview);
		// A new camera source is built each time the view is created.
		createCameraSource();
		return fragmentView;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultSender = new FragmentResultSender(this);
	}
	
	/**
	 * Needs an attached activity. Detections flow from the detector to a multi-processor and then
	 * to trackers made by BarcodeTrackerFactory, which report to ScanResultListener. Autofocus is
	 * enabled on the built source.
	 */
	protected void createCameraSource() {
		Context context = getActivity().getApplicationContext();
		QrBarcodeDetector detector = new QrBarcodeDetector.Builder(context).build();
		BarcodeTrackerFactory safeFactory = new BarcodeTrackerFactory(getActivity(), new ScanResultListener(this));
		detector.setProcessor(new BarcodeMultiProcessor.Builder(safeFactory).build());
		checkDetectorOperational(detector);
		QrCameraSource.Builder builder = new QrCameraSource.Builder(getActivity().getApplicationContext(), detector);
		builder.setAutoFocusEnabled(true);
		cameraSource = builder.build();
	}
	
	private void checkDetectorOperational(QrBarcodeDetector detector) {
		if (!detector.isOperational()) {
			getFragmentRegistry().show(new ScannerUnavailableWindow());
		}
	}
	
	/**
	 * The camera is started on every resume and stopped in onPause, so it runs only while the
	 * fragment is resumed.
	 */
	@Override
	@RequiresPermission(Manifest.permission.CAMERA)
	public void onResume() {
		super.onResume();
		startCameraSource();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (cameraPreview != null) {
			cameraPreview.stop();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the source held by the preview, which is the one last passed to start.
		if (cameraPreview != null) {
			cameraPreview.release();
		}
	}
	
	/**
	 * Starts or restarts the camera source, if it exists.
	 */
	@RequiresPermission(Manifest.permission.CAMERA)
	protected void startCameraSource() throws SecurityException {
		if (cameraSource != null) {
			try {
				// If the preview start throws IOException, the source is released and dropped, so
				// later resumes skip starting the camera.
				cameraPreview.start(cameraSource);
			} catch (IOException e) {
				cameraSource.release();
				cameraSource = null;
			}
		}
	}
	
	/**
	 * The scanned text travels in the Intent under EXTRA_SCAN_RESULT, tagged with REQUEST_CODE.
	 */
	public void finishWithResult(String scanRegister) {
		Intent extras = new Intent();
		extras.putExtra(EXTRA_SCAN_RESULT, scanRegister);
		resultSender.sendResult(REQUEST_CODE, extras);
	}
}
