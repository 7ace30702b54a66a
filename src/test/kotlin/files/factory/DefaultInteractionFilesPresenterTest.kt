/*
 * Builds the files presenter through FilesPresenterFactory. The fake interactor's observe()
 * returns a subject the test drives, and the fake view collects rendered states. Both fakes log
 * every other call as its name plus its argument list, into one shared list. The final assertion
 * thus fixes the order of interactor and view calls across attach, actions, presses and detach.
 */
package files.factory

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.feature.interactionView.files.interactor.FilesInteractor
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import files.FileOpenModel
import files.FileShareModel
import files.FilesAction
import files.FilesState
import files.FilesUploadAvailable
import files.FilesView
import files.FilesViewState
import files.ScrollToBegin
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The video consultation's exchanged-files screen: its interactor runs only while the screen is attached; the
 * screen's presses go to the interactor; file and scroll actions are handed to the screen without a new state, the
 * others become the rendered state.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultInteractionFilesPresenterTest {

    /**
     * Undoes the computation scheduler handler that the test installs.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun theInteractorRunsWhileAttachedAndItsActionsReachTheScreen() {
        // Computation work runs at once on the calling thread, so no scheduler has to be advanced.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val actions = PublishSubject.create<FilesAction>()
        val calls = mutableListOf<String>()
        val interactor = fake<FilesInteractor> { name, args ->
            when (name) {
                "observe" -> return@fake actions
                "toString" -> return@fake "interactor"
                else -> calls += name + args.toList()
            }
            // Logged calls return Unit; observe and toString return early with their own values.
            Unit
        }
        val rendered = mutableListOf<FilesState>()
        val view = fake<FilesView> { name, args ->
            when (name) {
                "render" -> rendered += args[0] as FilesState
                "toString" -> return@fake "view"
                else -> calls += name + args.toList()
            }
            Unit
        }
        val file = PelviTorFile.Finished(
            "f1", "contract", "pdf", 1024, PelviTorFile.Type.DOWNLOAD, "/tmp/contract.pdf",
            com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource.Consultant, 1_000L, false
        )
        // The Provider hands the presenter the same interactor each time.
        val presenter = FilesPresenterFactory.create(Provider { interactor }).get()

        presenter.attachView(view)
        // Attaching renders the initial state (upload unavailable, no files) and starts the
        // interactor.
        assertEquals(listOf<FilesState>(FilesViewState(false, emptyList())), rendered)
        assertEquals(listOf("start[]"), calls)

        actions.onNext(FilesUploadAvailable(true))
        actions.onNext(ScrollToBegin(true))
        actions.onNext(FileOpenModel(file))
        actions.onNext(FileShareModel(file))
        // Delivery to the screen is queued on Robolectric's main looper; idling it delivers the
        // four actions.
        ShadowLooper.idleMainLooper()
        // Only FilesUploadAvailable leads to a new render. Scroll, open and share are passed on as
        // the scrollToBegin, openFile and updateFile calls instead.
        assertEquals(listOf<FilesState>(FilesViewState(false, emptyList()), FilesViewState(true, emptyList())), rendered)

        presenter.onFileSelected(file)
        presenter.onOpenFile(file)
        presenter.onAddFileClicked()
        presenter.onAttachFileClicked()
        presenter.onTakePhotoClicked()
        presenter.detachView(view)
        // Sent after detach; it adds no scrollToBegin[false] call, so the presenter no longer
        // follows the interactor.
        actions.onNext(ScrollToBegin(false))
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(
                "start[]", "scrollToBegin[true]", "openFile[$file]", "updateFile[$file]",
                "downloadFile[$file]", "openFile[$file]", "pickFileFromStorage[]", "refreshFiles[]", "takePhoto[]", "stop[]"
            ),
            calls
        )
    }
}
