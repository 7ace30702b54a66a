package filepicker

import android.net.Uri
import android.os.Looper
import app.files.FileProcessor
import app.store.MapStore
import bridge.ImageFileStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigation
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigationData
import com.calnono.one.filepicker.domain.usecase.GetPdfHasMagicUseCase
import com.calnono.one.filepicker.domain.usecase.GetPdfMergedUseCase
import com.calnono.one.filepicker.domain.usecase.RemovePdfMagicUseCase
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerAction
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel.FileType
import java.io.File
import navigation.handler.compositeInterpreter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import params.ImageParams

@RunWith(RobolectricTestRunner::class)
class FilePickerNavigationOptionProviderTest {

    private val store = MapStore()

    private val interpreter = compositeInterpreter(setOf(FilePickerNavigationOptionProviderFactory.provide(store)), AvailabilityType.NOT_ENABLED)

    @Test
    fun theFilePickerDialogIsAvailableAndItsImageLimitsReachTheMerge() {
        val option = interpreter.interpret(FilePickerNavigation.FILE_PICKER_DIALOG, FilePickerNavigationData(0.5f, 800, 600))!!
        assertEquals(AvailabilityType.AVAILABLE, option.availabilityType)
        assertEquals(FilePickerNavigation.FILE_PICKER_DIALOG, option.navigation)

        // The picker opened next reads the limits the navigation stored and hands them to the image store.
        val asked = mutableListOf<ImageParams?>()
        val images = fake<ImageFileStore> { name, args ->
            if (name == "getImageFile") File(args[0] as String).also { asked += args[1] as ImageParams? } else null
        }
        val files = fake<FileProcessor> { _, _ -> null }
        val viewModel = FilePickerViewModel(
            GetPdfHasMagicUseCase(files, UnconfinedDispatchers),
            GetPdfMergedUseCase(files, images, UnconfinedDispatchers),
            RemovePdfMagicUseCase(files, UnconfinedDispatchers),
            store,
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
        )
        viewModel.onEvent(FilePickerAction.OnFilesAttached(setOf(Uri.parse("content://photo.jpg") to FileType.IMAGE)))
        viewModel.onEvent(FilePickerAction.OnSendClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ImageParams(false, 0.5f, 800, 600)), asked)
        assertTrue(viewModel.state.value.doClose)
    }

}
