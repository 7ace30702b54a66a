/*
 * Holds shared camera streamer state and forwards most IVideoStreamer operations to the
 * interface's default implementations through super. At construction it subscribes to
 * camera-changed and screen-orientation events, turning them into requestCameraChange and
 * onScreenOrientationChanged calls. close disposes both subscriptions before running the default
 * close. Subclasses report progress with changeState, which records the new StreamState and then
 * runs every registered device-state listener. They can also use notifyVideoState, which hands
 * state to the optional videoStateCallback.
 */
package com.zennotor.vcc.shared.media.video

import android.Manifest
import android.content.Context
import android.media.Image
import com.zennotor.util.Action0
import com.zennotor.util.Action2
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.StreamState
import app.camera.event.CameraChangedEvent
import app.events3.ScreenOrientationChangedEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

open class BaseVideoStreamer(open val context: Context,
    val cameraProvider: ICameraProvider,
    cameraChangedEventStream: Observable<CameraChangedEvent>,
    screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
    permissionsComponent: PermissionsComponent) : IVideoStreamer {
  override var isAudioFocusLost: Boolean = false

  override var isRestartOfStreamNeeded = false

  override var videoStateCallback: ((ServicesState, Boolean, SenderMode) -> Unit)? = null

  override var permissionsComponent: PermissionsComponent = permissionsComponent

  override var senderMode: SenderMode = SenderMode.DEFAULT

  override var state = StreamState.Stopped

  /**
   * Listeners are only ever added, never removed, and a listener registered twice runs twice on
   * each state change.
   */
  private val deviceStateChangedSubscribers: MutableList<Action0> = ArrayList()

  /**
   * Defaults to the front camera; every read and write of the value is logged.
   */
  override var isUsingFrontCamera: Boolean = true
    get() {
      Timber.d("Getting isUsingFrontCamera value is:" + field)
      return field
    }
    set(value) {
      Timber.d("Setting isUsingFrontCamera from:" + field + " to " + value)
      field = value
    }

  /**
   * Subscribed in a property initializer, so events are handled from construction until close, and
   * the callback passed to requestCameraChange only logs the outcome.
   */
  private val cameraChangedEventDisposable: Disposable = cameraChangedEventStream.subscribeObservableWithDefaults { event ->
    requestCameraChange(event.front, event.forceCameraSetup) { isFront, error ->
      Timber.d("swapCamera callback call isFrontCamera:$isFront, error:$error")
    }
  }

  private val screenOrientationChangedEventDisposable: Disposable = screenOrientationChangedEventStream.subscribeObservableWithDefaults { event ->
    onScreenOrientationChanged()
  }

  override fun releaseCamera() {
    // This super call, like those in the other pass-through overrides, resolves to the
    // IVideoStreamer default, since the class extends no other type that declares these methods.
    super.releaseCamera()
  }

  /**
   * Called from close so that no camera or orientation event triggers work after the streamer is
   * closed.
   */
  private fun unsubscribeEvents() {
    cameraChangedEventDisposable.dispose()
    screenOrientationChangedEventDisposable.dispose()
  }

  /**
   * The state is stored before listeners run, so a listener that reads state sees the new value;
   * listeners run synchronously in registration order.
   */
  protected fun changeState(streamState: StreamState) {
    Timber.d("Video streamer. Change state: $state->$streamState")
    state = streamState
    Timber.d("Video streamer. Notify device state changed")
    deviceStateChangedSubscribers.forEach { i -> i.call() }
  }

  override fun close() {
    unsubscribeEvents()
    super.close()
  }

  override fun isDeviceAvailable(): Boolean {
    // True only when the provider reports a camera and the CAMERA permission is granted; if either
    // is missing, the device counts as unavailable.
    return cameraProvider.isCameraAvailable && permissionsComponent.isPermissionGranted(Manifest.permission.CAMERA)
  }

  override fun start() {
    super.start()
  }

  override fun start(senderMode: SenderMode) {
    super.start(senderMode)
  }

  override fun stop() {
    super.stop()
  }

  override fun registerToDeviceStateChange(onDeviceStateChanged: Action0) {
    deviceStateChangedSubscribers.add(onDeviceStateChanged)
  }

  /**
   * Returns null when no callback is set and Unit after invoking it, so a caller can tell whether
   * the callback was reached.
   */
  protected fun notifyVideoState(serviceState: ServicesState, manually: Boolean, senderMode: SenderMode): Unit? {
    return videoStateCallback?.let {
      it.invoke(serviceState, manually, senderMode)
    }
  }

  override fun onScreenOrientationChanged() {
    super.onScreenOrientationChanged()
  }

  override fun pause(isPaused: Boolean) {
    super.pause(isPaused)
  }

  override fun initVideoChannel() {
    super.initVideoChannel()
  }

  override fun notifyOlpVideoStreaming(isStreaming: Boolean) {
    super.notifyOlpVideoStreaming(isStreaming)
  }

  override fun stopPlaybackAndFreeDevice() {
    super.stopPlaybackAndFreeDevice()
  }

  /**
   * forceSetup is nullable and passed on unchanged; the camera-changed subscription feeds
   * event.forceCameraSetup into it.
   */
  override fun requestCameraChange(toFrontCamera: Boolean, forceSetup: Boolean?, callback: Action2<Boolean, String>) {
    super.requestCameraChange(toFrontCamera, forceSetup, callback)
  }

  override fun processMivoZaVideoBytes(image: Image?) {
    super.processMivoZaVideoBytes(image)
  }

  /**
   * Byte-array overload that also receives the CameraWrapper, next to the Image variant above;
   * both just defer to the defaults.
   */
  override fun processMivoZaVideoBytes(data: ByteArray?, camera: CameraWrapper?) {
    super.processMivoZaVideoBytes(data, camera)
  }

  override fun startOlpVideoRecorder(recordImmediately: Boolean) {
    super.startOlpVideoRecorder(recordImmediately)
  }

  override fun stopOlpVideoRecorder() {
    super.stopOlpVideoRecorder()
  }

  override fun notifyOlpVideoStopped() {
    super.notifyOlpVideoStopped()
  }

  override fun notifyOlpVideoStarted() {
    super.notifyOlpVideoStarted()
  }
}
