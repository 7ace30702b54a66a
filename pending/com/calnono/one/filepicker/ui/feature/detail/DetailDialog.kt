/*
 * Shows a full-screen detail dialog for the file picker's last selected file. It renders that file
 * through the FilePickerDetail composable and sends user actions to a FilePickerViewModel shared
 * with the parent fragment. onAttach injects the lateinit dependencies, and the view model
 * factory, rendering and event handlers all read them afterwards. Detail events from the shared
 * view model open either a verification bottom sheet or a toast, whose text comes from the second
 * element of lastFileInfo. A primary click on that sheet is sent back to the view model as
 * OnFileRemoved.
 */
package com.calnono.one.filepicker.ui.feature.detail

import accessibility.toAnnotatedString
import android.app.Dialog
import android.content.Context
import android.media.ExifInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import bindings.DetailDialogBindings
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.filepicker.ui.feature.detail.compose.FilePickerDetail
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerEvent
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.ui.wrapper.FlameImage
import component.ComponentProvider as ComponentHolder
import app.resources5.LocalizedStrings
import localization.LocalizedStringsConstants
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import app.util.android.StatusBarStyler
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import viewtree.ViewTreeOwnersHelper
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class DetailDialog : ComposeDialogFragment() {

    /**
     * Scoped to this dialog fragment; observeEvents reads its events to learn when the
     * verification sheet's primary button is pressed.
     */
    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Owned by the parent fragment, so this dialog sees the same instance and lastFileInfo as its
     * parent; requireParentFragment throws if the dialog was not added as a child fragment, and
     * the factory is only read on first access, which must come after onAttach has injected it.
     */
    private val filePickerViewModel: FilePickerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Forwards the host activity and a theme resource straight to the platform Dialog constructor,
     * so the style comes only from the theme passed in.
     */
    class ThemedDialog(act: FragmentActivity, theme: Int) : Dialog(act, theme)

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var strings: LocalizedStrings

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Each DetailEvent from the shared view model is routed to onEvent while the view
        // lifecycle is active.
        filePickerViewModel.detailEvents.onEach(::onEvent).launchInLifeCycle(viewLifecycleOwner)
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        ViewTreeOwnersHelper.bindOwners(this)
        // formatDate is handed to the composable as a lambda, so readPhotoDate runs on whichever
        // File the detail UI asks it to format.
        FilePickerDetail(
            theme = theme,
            detailData = filePickerViewModel.lastFileInfo,
            actionHandler = filePickerViewModel::onEvent,
            formatDate = { file -> readPhotoDate(timeManager, file) },
            dismiss = ::dismiss,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // View tree owners are attached and event observation starts before the base class builds
        // the ComposeView.
        ViewTreeOwnersHelper.attachOwners(this)
        observeEvents()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val bindings = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? DetailDialogBindings }
            ?: run {
                val simpleName = DetailDialogBindings::class.java.simpleName
                // error throws IllegalStateException, so attaching fails at once instead of later
                // failing on an uninitialized lateinit field.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills navigator, viewModelFactory, timeManager and strings; reading any of them before
        // this line throws UninitializedPropertyAccessException.
        bindings.inject(this)
    }

    /**
     * The dialog is built on the host activity with a fixed theme instead of the fragment's
     * default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ThemedDialog(hostActivity(), DialogStyles.DIALOG_THEME)

    private fun observeEvents() {
        // Only PrimaryClickEvent is acted on; every other sheet event is ignored here.
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
                filePickerViewModel.onEvent(FilePickerEvent.OnFileRemoved)
            }
        }
    }

    /**
     * Both button labels come from fixed string constants, and the buttons are stacked at maximum
     * width.
     */
    private fun buildVerificationButtons(): VerificationModel.ButtonsLayout.VerticalButtons =
        VerificationModel.ButtonsLayout.VerticalButtons(
            buttonPrimary = VerificationModel.ButtonInfo(
                title = strings.getString(LocalizedStringsConstants.VERIFICATION_PRIMARY_BUTTON).toString(),
            ),
            buttonSecondary = VerificationModel.ButtonInfo(
                title = strings.getString(LocalizedStringsConstants.VERIFICATION_SECONDARY_BUTTON).toString(),
            ),
            verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
        )

    private fun showBottomSheet(
        @StringRes title: Int,
    ) {
        // Only the title varies per call; the description and buttons are the same for every file.
        val model = VerificationModel(
            title = strings.getString(title).toString(),
            description = strings.getString(LocalizedStringsConstants.VERIFICATION_DESCRIPTION).toAnnotatedString(),
            buttons = buildVerificationButtons(),
            fontScaling = true
        )
        // Shown through childFragmentManager, so the sheet belongs to this dialog, and it opens in
        // the collapsed state.
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = model,
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(LocalizedStringsConstants.CLOSE_CONTENT_DESCRIPTION)
                )
            )
        )
    }

    private fun showToast(
        @StringRes title: Int,
    ) {
        val accessibility = ToastAccessibilityBuilder().apply {
            setCloseIconContentDescription(
                strings.getString(LocalizedStringsConstants.CLOSE_CONTENT_DESCRIPTION).toString()
            )
        }.build()
        val interaction = ToastInteractionBuilder().build()
        val dataBuilder = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(DrawableIds.TOAST_ICON))
                }.build()
            )
            setLabel(strings.getString(title).toAnnotatedString())
        }

        // The toast is attached to the parent fragment rather than to this dialog, and the dialog
        // then dismisses itself.
        FlameToastManager.show(
            requireParentFragment(),
            accessibility = accessibility,
            data = dataBuilder.build(),
            interaction = interaction,
        )
        dismiss()
    }

    /**
     * Uses EXIF TAG_DATETIME when present, reformatted by formatExifDate; when getAttribute
     * returns null, it falls back to the file's creation time as a FileTime string. For example,
     * EXIF "2021:06:15 14:30:00" is parsed as EXIF_DATE_TIME and written as EXIF_DATE_TIME_OUT.
     */
    private fun readPhotoDate(
        timeManager: TimeManager,
        file: File,
    ): String = try {
        (
            ExifInterface(file.toString()).getAttribute(ExifInterface.TAG_DATETIME)
                ?.formatExifDate(
                    timeManager = timeManager,
                    exifSeparator = ":",
                ) ?: Files.readAttributes(
                file.toPath(),
                BasicFileAttributes::class.java
            ).creationTime()
            ).toString()
    } catch (e: IOException) {
        // An IOException from opening the EXIF data or reading file attributes yields a fixed
        // placeholder text instead of a date.
        e.printStackTrace()
        "FECHA HORA"
    }

    /**
     * Parses the receiver with the EXIF_DATE_TIME format, takes the parsed value's time, and
     * formats that time with the EXIF_DATE_TIME_OUT format.
     */
    private fun String.formatExifDate(
        timeManager: TimeManager,
        exifSeparator: String,
    ) = timeManager.fromDateToString(
        timeManager.fromString(
            this,
            TimeManager.TimeFormat.EXIF_DATE_TIME
        ).time,
        TimeManager.TimeFormat.EXIF_DATE_TIME_OUT
    )

    /**
     * Covers both DetailEvent values; each takes its string resource id from the second element of
     * lastFileInfo at the moment the event arrives.
     */
    private fun onEvent(detailEvent: FilePickerViewModel.DetailEvent) =
        when (detailEvent) {
            FilePickerViewModel.DetailEvent.BOTTOM_SHEET ->
                showBottomSheet(filePickerViewModel.lastFileInfo.second.bottomSheetString)

            FilePickerViewModel.DetailEvent.TOAST -> showToast(filePickerViewModel.lastFileInfo.second.toastString)
        }

    companion object
}
