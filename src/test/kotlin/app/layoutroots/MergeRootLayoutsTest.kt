/*
 * Inflates three views whose layouts have a merge root under Robolectric, and checks that each
 * shows its title in the label with id title_label. A test Application acts as the
 * ComponentProvider. Its PdfViewerInjector fills the PDF dialog and fragment with fakes, in-memory
 * holders and a view-model factory that knows only PdfViewerViewModel. Each test builds a set-up
 * FragmentActivity with a Material Components theme and adds the view or fragment. The fragment
 * tests then idle the main looper before reading the label.
 */
package app.layoutroots

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.activity.result.Ids
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.menu.sections.CoroutineScopeProvider
import app.resources5.LocalizedStrings
import app.storage.files.FileStore
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pdf.domain.usecase.GetPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.SharePdfDocumentUseCase
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.pdf.ui.viewer.PdfViewerViewModel
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.zenvevel.ui.feature.pdf.ZenveVelPdfViewerFragment
import com.google.android.material.R
import component.ComponentProvider
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionRequester
import progressbar.holder.CustomProgressBarHolder
import progressbar.holder.FlameProgressBarHolder
import pdf.injection.PdfViewerInjector
import es.landatec.apps.mobile.features.shared.pull_offer.web.ZenveVelPdfViewerFragment as OfferPdfScreen

/**
 * Layouts that inflate straight into their view (a <merge> root), through the jobs that show them: the
 * top bar most screens hold, the offer's PDF screen and the PDF viewer dialog, whose layout holds the
 * generic toolbar built from the top bar's layout. Needs the resources rebuilt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MergeRootLayoutsTest.ViewerApplication::class)
class MergeRootLayoutsTest {

    class ViewerApplication : Application(), ComponentProvider {
        /**
         * Returned as Any; each call builds a new injector object whose two inject methods fill
         * the dialog and the fragment.
         */
        override fun getComponent(): Any = object : PdfViewerInjector {
            override fun inject(dialog: PdfViewerDialogFragment) {
                // requireContext throws unless the dialog is attached, so this must run once it
                // has a context. The factory is built from that context.
                dialog.viewModelFactory = viewModels(dialog.requireContext())
                dialog.timeManager = fake()
                dialog.store = fake()
                // Answers "Close" to any call, whatever string is asked for.
                dialog.stringLoader = fake<LocalizedStrings> { _, _ -> "Close" }
                dialog.flowNavigator = IntentNavigator(dialog.requireContext())
                dialog.fileSaver = fake()
                dialog.errorHandler = fake()
                // Its settings store answers false to every call, and the other two dependencies
                // are bare fakes.
                dialog.toolbarManager = GenericToolbarManager(fake<SettingsStore> { _, _ -> false }, fake(), fake())
            }

            // Fills the viewer fragment the same way, with its own set of managers and holders.
            override fun inject(fragment: PdfViewerFragment) {
                fragment.viewModelFactory = viewModels(fragment.requireContext())
                fragment.navigator = IntentNavigator(fragment.requireContext())
                fragment.shareLauncher = fake()
                fragment.timeManager = fake()
                fragment.genericToolbarManager = GenericToolbarManager(fake<SettingsStore> { _, _ -> false }, fake(), fake())
                // The top bar manager gets the same settings store that answers false.
                fragment.oneTopBarManager = OneTopBarManager(fake<SettingsStore> { _, _ -> false }, fake<CoroutineScopeProvider>())
                fragment.bannerManager = PermissionRequester(fragment.requireContext())
                fragment.flameProgressManager = FlameProgressBarHolder()
                fragment.customProgressManager = CustomProgressBarHolder()
                fragment.errorHandler = fake()
                fragment.resultManager = fake()
                fragment.tracker = fake<LocalizedStrings> { _, _ -> "Close" }
                // The same directory the FileStore fake reports, so both point to a folder that
                // exists.
                fragment.cacheDirectory = fragment.requireContext().cacheDir
            }
        }

        /** The viewer's model; the document is the cache directory, which exists, so it is shown under its title. */
        private fun viewModels(context: Context): ViewModelFactory {
            // Only getCacheDirectory is answered. Both use cases read through this store, and any
            // other call throws through error.
            val files = fake<FileStore> { name, _ -> if (name == "getCacheDirectory") context.cacheDir else error(name) }
            // Provider runs its lambda on each get, so every request builds a new view model with
            // fresh use cases.
            val viewModel = Provider<ViewModel> {
                PdfViewerViewModel(
                    GetPdfDocumentUseCase(files, UnconfinedIoDispatchers),
                    SharePdfDocumentUseCase(files, UnconfinedIoDispatchers),
                    fake()
                )
            }
            // PdfViewerViewModel is the only class mapped; the factory has no entry for any other
            // view model.
            return ViewModelFactory(mapOf(PdfViewerViewModel::class.java to viewModel))
        }
    }

    /**
     * setup drives the activity through its start-up lifecycle. The Material Components light
     * theme is then set before any test creates views from the activity.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_MaterialComponents_Light) }

    @Test
    fun theTopBarShowsItsTitleInItsOwnTitleLabel() {
        val activity = activity()
        val topBar = OneTopBar(activity)
        activity.setContentView(topBar)

        // The title is read right after setTitle, with no looper idle, so it has to reach the
        // label at once.
        topBar.setTitle("Accounts")

        // The label is found by Ids.title_label inside the top bar itself.
        assertEquals("Accounts", topBar.findViewById<TextView>(Ids.title_label).text.toString())
    }

    @Test
    fun theOfferPdfScreenShowsTheDocumentNameInItsToolbar() {
        val activity = activity()
        // Aliased import: this is the offer screen class, not the PDF viewer class of the same
        // simple name imported above.
        val screen = OfferPdfScreen.create("Offer terms")

        // commitNow attaches the fragment and creates its view before it returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Runs the work still queued on the main looper before the label is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Offer terms", screen.requireView().findViewById<TextView>(Ids.title_label).text.toString())
    }

    @Test
    fun thePdfViewerDialogShowsTheDocumentNameInItsToolbar() {
        val activity = activity()
        // Built from the document name alone, which then becomes the toolbar title.
        val viewer = ZenveVelPdfViewerFragment.newInstance("extracto")

        // show commits its transaction without waiting, so the idle below is what adds the dialog
        // and builds its view.
        viewer.show(activity.supportFragmentManager, "pdf")
        shadowOf(Looper.getMainLooper()).idle()

        // The toolbar inside the dialog shows the name the dialog was created with.
        assertEquals("extracto", viewer.requireView().findViewById<TextView>(Ids.title_label).text.toString())
    }
}
