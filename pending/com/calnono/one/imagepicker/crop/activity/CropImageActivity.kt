/*
 * Runs an image crop screen. onCreate injects dependencies, inflates the layout and hides the
 * status bar, then builds a CropImageViewHelper from the intent extras and source image, wires the
 * controls and subscribes to the view model flows. The helper owns the bitmap and the crop view.
 * The view model emits events (errors, face detection steps, highlights, save success) and UI
 * states, and the activity routes each one back into the helper or into a popup or sheet.
 * Confirming either returns the cropped bitmap inline or asks the view model to save it, and the
 * screen finishes once SaveOutputSuccess arrives.
 */
package com.calnono.one.imagepicker.crop.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.imagepicker.crop.CropImageViewHelper
import com.calnono.one.imagepicker.crop.tracker.ImagePickerTrackerTag
import com.calnono.one.imagepicker.crop.view.ActivityVerificationSheet
import com.calnono.one.imagepicker.crop.view.CropViewEvent
import com.calnono.one.imagepicker.crop.view.CropViewListener
import com.calnono.one.imagepicker.crop.viewmodel.CropImageViewModel
import com.calnono.one.imagepicker.databinding.ActivityCropImageBinding
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.ui.compose.extension.showPopup
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.imagecrop.util.createErrorVerificationSheet
import app.imagecrop.util.createStorageVerificationSheet
import imagecrop.getDisplayRotation
import imagepicker.di.ImagePickerInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.ResourceIds
import screen.tracking.ScreenTracker
import app.fraud.tracking.track
import viewext.configureAccessibility
import app.common.view.setDefaultThrottledClickListener
import app.viewmodel2.ViewModelFactory

@Suppress("TooManyFunctions")
class CropImageActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var tracker: ScreenTracker

    private lateinit var binding: ActivityCropImageBinding

    private lateinit var viewHelper: CropImageViewHelper

    private var verificationSheet: ActivityVerificationSheet? = null

    private var popupWindow: PopupWindow? = null

    /**
     * The delegate is lazy, so viewModelFactory must be injected before first access; onCreate
     * calls injectDependencies before anything touches cropImageViewModel.
     */
    private val cropImageViewModel by viewModels<CropImageViewModel> {
        viewModelFactory
    }

    private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    private fun finishWithCancel(view: View) {
        // Setting RESULT_CANCELED before finish tells the caller the crop was abandoned.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun confirmCrop(view: View) {
        // Any exception while building the result just closes the screen and keeps whatever result
        // was set earlier.
        try {
            returnCroppedImage()
        } catch (e: Exception) {
            finish()
        }
    }

    private fun rotateLeft(view: View) {
        // Passes -90 to the helper, while rotateRight passes +90, so each tap is a quarter turn.
        viewHelper.rotate(-DEGREES_90F)
    }

    private fun rotateRight(view: View) {
        viewHelper.rotate(DEGREES_90F)
    }

    private fun initViewHelper() {
        val doBinding = binding
        val helper = CropImageViewHelper(doBinding, cropImageViewModel)
        viewHelper = helper
        // Extras are read before the source image is loaded. If loading yields no bitmap, the
        // activity finishes and skips the EXIF rotation.
        helper.loadExtras(intent.extras)
        helper.loadSourceImage(baseContext, contentResolver)
        if (helper.bitmap == null) {
            finish()
            return
        }
        helper.rotateFromExif()
    }

    private fun trackScreen() {
        tracker.track(FraudContext.ScreenId(ImagePickerTrackerTag.CropImage.CROP_IMAGE.contextName))
    }

    // Looks up the image picker injector exposed by the application's component provider
    private fun injectDependencies() {
        // Yields an injector only when the application context is a ComponentProvider whose
        // component is an ImagePickerInjector; otherwise the result is null.
        val injector = sequenceOf(applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ImagePickerInjector }
        if (injector == null) {
            val simpleName = ImagePickerInjector::class.java.simpleName
            // error throws IllegalStateException, which is why injector is known to be non-null at
            // the inject call.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super.onCreate and before any content view is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        injectDependencies()

        val newBinding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(newBinding.root)
        binding = newBinding
        // Only this reference is kept. renderEvent replaces it with an error sheet, and
        // renderVerificationSheetEvent dismisses whichever sheet is current.
        verificationSheet = createStorageVerificationSheet()

        // API 30 and later hide the status bar through the insets controller; older versions fall
        // back to the deprecated fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(
                WindowInsets.Type.statusBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // initViewHelper must come first because the three calls after it use the lateinit
        // viewHelper. If it finished the activity, loadImage returns early, but views and
        // observers are still set up.
        initViewHelper()
        setUpViews()
        loadImage()
        configureObservers()

        trackScreen()
    }

    override fun onDestroy() {
        // The popup is dismissed and dropped here so it does not outlive the activity window.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
        viewHelper.release()
    }

    private fun returnCroppedImage() {
        // A null crop returns silently and leaves the screen open.
        val croppedImage = viewHelper.croppedBitmap ?: return

        val extras = intent.extras
        // Example: extras holding return-data true take the inline path. When intent.extras is
        // null, both checks are false (null != null, null == true), so the view model saves the
        // image instead.
        if (extras?.getParcelable<Parcelable>("data") != null ||
            extras?.getBoolean(EXTRA_RETURN_DATA) == true
        ) {
            val imageBundle = Bundle()
            imageBundle.putParcelable("data", croppedImage)
            val imageIntent = Intent()
                .setAction("inline-data")
                .putExtras(imageBundle)
            setResult(RESULT_OK, imageIntent)
            finish()
        } else {
            // No finish here; the screen closes later, when the view model emits SaveOutputSuccess
            // and renderEvent calls returnWithOrientation.
            cropImageViewModel.saveOutput(
                resolver = contentResolver,
                croppedImage = croppedImage,
                rotation = getDisplayRotation(this)
            )
        }
    }

    private fun renderEvent(event: CropImageViewModel.Event) {
        when (event) {
            is CropImageViewModel.Event.ErrorMessage -> {
                // Loading is cleared before the error sheet replaces the current one.
                cropImageViewModel.setLoading(false)
                verificationSheet = createErrorVerificationSheet(event)
            }
            is CropImageViewModel.Event.SaveOutputSuccess -> returnWithOrientation(event)
            is CropImageViewModel.Event.FaceDetectionEmpty,
            CropImageViewModel.Event.NoFacesDetected -> viewHelper.initCropRect()
            is CropImageViewModel.Event.FaceDetectionCalculated -> viewHelper.findFacesFromBitmap(event.faceDetectionBitmap)
            is CropImageViewModel.Event.FaceDetectionFinished -> viewHelper.resetCrop()
            is CropImageViewModel.Event.FaceDetected -> viewHelper.drawFaceHighlights(
                facesRectList = event.facesList,
                selectedId = event.numFaces
            )
            is CropImageViewModel.Event.AddDefaultHighlight -> viewHelper.applyCropEvent(event)
            is CropImageViewModel.Event.AddFacesHighlight -> {
                viewHelper.drawHighLightViews(event.highLightVOList)
            }
            is CropImageViewModel.Event.HighlightsCleared -> {
                viewHelper.selectSingleHighlight()
            }
        }
    }

    private fun renderState(state: CropImageViewModel.State) {
        // uiState is collected for the activity's lifetime, so every Ready emission shows the
        // error popup again through showErrorPopup.
        when (state) {
            is CropImageViewModel.State.Idle -> Unit
            is CropImageViewModel.State.Ready -> showErrorPopup()
            is CropImageViewModel.State.WaitingToPick -> {
                viewHelper.setWaiting(state.waiting)
            }
        }
    }

    private fun renderVerificationSheetEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            // Only primary clicks dismiss the sheet. Allowing state loss lets the dismissal go
            // through even after the activity state has been saved.
            verificationSheet?.dismissAllowingStateLoss()
        }
    }

    private fun returnWithOrientation(fileInfo: CropImageViewModel.Event.SaveOutputSuccess) {
        val result = Intent()
        // Unlike the inline path, this result carries only the orientation, not the image.
        result.putExtra("orientation_in_degrees", fileInfo.orientationInDegree)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun showErrorPopup() {
        val title = stringResources.getString(ResourceIds.errorMessage)
        val description = stringResources.getString(ResourceIds.errorMessage)
        // Any earlier popup is dismissed first, so at most one tracked popup is showing.
        popupWindow?.dismiss()
        popupWindow = showPopup(
            parentView = window.decorView.rootView,
            title = title,
            description = description,
            drawableId = DrawableIds.errorIcon,
            onDismiss = ::dismissPopup
        )
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun loadImage() {
        // Guards against applying a bitmap after initViewHelper has already finished the activity.
        if (isFinishing) return
        viewHelper.apply {
            applyBitmap()
            refreshCropView()
        }
    }

    private fun configureObservers() {
        // Each flow is collected through launchInLifeCycle with this activity, feeding view model
        // events, UI states and sheet events into their render functions.
        cropImageViewModel.eventFlow
            .onEach(::renderEvent)
            .launchInLifeCycle(this)

        cropImageViewModel.uiState
            .onEach(::renderState)
            .launchInLifeCycle(this)

        verificationSheetViewModel.events
            .onEach(::renderVerificationSheetEvent)
            .launchInLifeCycle(this)
    }

    @Suppress("LongMethod")
    private fun setUpViews() {
        val doBinding = binding

        // Gestures on the crop view are forwarded unchanged to the helper, which owns the crop
        // logic.
        doBinding.cropView.setListener(object : CropViewListener {
            override fun onCropEvent(event: CropViewEvent) {
                viewHelper.handleViewEvent(event)
            }
        })

        doBinding.cropView.configureAccessibility(importantForAccessibility = true)

        // Each control takes its role from the handler, not the view id: titleText cancels,
        // confirmText crops, and messageText and cancelText rotate left and right.
        doBinding.titleText.setDefaultThrottledClickListener(::finishWithCancel)
        doBinding.confirmText.setDefaultThrottledClickListener(::confirmCrop)
        doBinding.messageText.setDefaultThrottledClickListener(::rotateLeft)
        doBinding.cancelText.setDefaultThrottledClickListener(::rotateRight)
    }

    companion object {
        /**
         * A quarter turn, used with opposite signs by the two rotate handlers.
         */
        private const val DEGREES_90F = 90F
        /**
         * A boolean extra that, like a "data" parcelable, selects returning the bitmap inline in
         * returnCroppedImage.
         */
        private const val EXTRA_RETURN_DATA = "return-data"
    }
}
