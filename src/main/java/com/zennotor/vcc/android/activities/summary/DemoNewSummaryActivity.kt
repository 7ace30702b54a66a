/*
 * Runs the end-of-session summary screen: a consultant bar, a header, and a survey tab and a
 * resources tab. initViews wires every view, hooks the survey callbacks back to this activity, and
 * subscribes to session-expiry events, each of which shows a popup that exits the screen. The tab
 * strip appears only when resources are enabled, and tab clicks swap which of the survey and
 * resources views is visible. When a resource file cannot be opened, it is stored in fileToSave
 * and the user is offered a document picker, whose result callback copies the file into the chosen
 * location.
 */
package com.zennotor.vcc.android.activities.summary

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.zennotor.libraries.borderframelayout.view.BorderFrameLayout
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.PelviTorSummaryActivity
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode.CcSessionMode
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.helpers.FileHelper
import com.zennotor.vcc.android.helpers.PdfHelper
import com.zennotor.vcc.android.view.summary.DemoResourcesView
import com.zennotor.vcc.android.view.summary.DemoSummaryHeaderView
import com.zennotor.vcc.android.view.summary.DemoSurveyView
import com.zennotor.vcc.android.widget.DemoRmBarView
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import app.di.init.InjectionHolder
import app.error.SessionExpiredEvent
import survey.SurveyStatusListener
import survey.TextDisplay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileInputStream

class DemoNewSummaryActivity : PelviTorSummaryActivity(), SurveyStatusListener, TextDisplay {

    /**
     * Assigned by the injection call at the start of onCreate, so none of the lateinit fields may
     * be read before that.
     */
    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    @Inject
    lateinit var sessionProvider: SessionFlowController

    @Inject
    lateinit var chatComponent: ChatComponent

    @Inject
    lateinit var pdfHelper: PdfHelper

    @Inject
    lateinit var sessionExpiredEventStream: Observable<SessionExpiredEvent>

    /**
     * Set in openFileClicked just before the save picker is launched and read by the picker's
     * result callback; it keeps the last file afterwards.
     */
    private var fileToSave: PelviTorFile? = null

    // Copies the file that could not be opened into the document chosen by the user
    private val saveFileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri: Uri? ->
        uri ?: return@registerForActivityResult

        // A null uri, which the picker returns when the user dismisses it, ends the callback
        // above; a null file ends it here.
        val file = fileToSave ?: return@registerForActivityResult

        try {
            // The copy runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                FileInputStream(File(file.path)).use { inputStream ->
                    contentResolver.openOutputStream(uri).use { outputStream ->
                        val buf = ByteArray(1024)
                        // read holds the byte count from the latest read; the loop stops at end of
                        // stream, where read returns -1.
                        var read: Int

                        // Copies in 1024-byte chunks: a 2500-byte file is written as 1024, 1024
                        // and 452 bytes before read returns -1.
                        while (inputStream.read(buf).also { read = it } > 0) {
                            // openOutputStream can return null, in which case every write is
                            // skipped and the document stays empty.
                            outputStream?.write(buf, 0, read)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "No viewer available for this file type. Please install viewing software and try again.",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private val rmBar: DemoRmBarView by bindView(ViewIds.rmBar)

    private val summaryHeaderView: DemoSummaryHeaderView by bindView(ViewIds.summaryHeaderView)

    private val summaryTabs: View by bindView(ViewIds.summaryTabs)

    private val summarySurveyTabLayout: BorderFrameLayout by bindView(ViewIds.summarySurveyTabLayout)

    private val summarySurveyTabButton: Button by bindView(ViewIds.summarySurveyTabButton)

    private val summaryResourcesTabLayout: BorderFrameLayout by bindView(ViewIds.summaryResourcesTabLayout)

    private val summaryResourcesTabButton: Button by bindView(ViewIds.summaryResourcesTabButton)

    private val surveyView: DemoSurveyView by bindView(ViewIds.surveyView)

    private val resourcesView: DemoResourcesView by bindView(ViewIds.resourcesView)

    private val acceptSurveyButton: Button by bindView(ViewIds.acceptSurveyButton)

    /**
     * The avatar is turned off, and consultant info is shown only when a last consultant name
     * exists; the back button leads to the same exit as completing the survey.
     */
    private fun initRmBar(): DemoRmBarView {
        rmBar.applyConsultantColors()
        rmBar.avatarEnabled = false

        interactionObject.lastConsultantFullName?.let { consultantFullName ->
            rmBar.showConsultantInfo(
                    consultantFullName,
                    rmBar.textResourcesProvider.getText(ApplicationTextResourcesKey.ConsultantAvatarTitle)
            )
        }

        rmBar.setOnBackButtonClickListener { exitActionsNavigator.onExitPressed() }
        return rmBar
    }

    /**
     * The survey listeners are assigned before reloadSurvey so its loaded or unavailable callback
     * reaches this activity.
     */
    override fun initViews() {
        initRmBar()
        summaryHeaderView.init()

        initializeTabs()
        surveyView.onSurveyLoadedListener = this
        surveyView.surveyAcceptButtonCallback = this
        surveyView.reloadSurvey()

        acceptSurveyButton.text = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileConversationSurveyCloseButtonCaption)
        acceptSurveyButton.setOnClickListener { onAcceptButtonClicked() }

        setDynamicStyle()

        // Each event is handled on the main thread, because it shows a popup.
        sessionExpiredEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults {
                showSessionExpiredPopup(it.messageCode)
            }
            .collect()

        // The save picker is used only when FileHelper.openFile returns false; the suggested name
        // joins fileName and extension, so "report" and "pdf" give "report.pdf".
        resourcesView.setOpenFileClickedListener(object : OpenFileClickedListener {
            override fun openFileClicked(file: PelviTorFile) {
                val isOpened = FileHelper.openFile(file, pdfHelper, this@DemoNewSummaryActivity, textResourcesProvider)

                if (!isOpened) {
                    fileToSave = file
                    saveFileLauncher.launch(file.fileName + "." + file.extension)
                }
            }
        })
    }

    /**
     * With resources disabled, the tab strip and resources view are hidden and the survey stands
     * alone; otherwise the captions are set and the survey tab starts highlighted. The click
     * listeners are attached in both cases.
     */
    private fun initializeTabs() {
        if (!isResourceViewEnabled()) {
            summaryTabs.visibility = View.GONE
            resourcesView.visibility = View.GONE
        } else {
            summarySurveyTabButton.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SummarySurveyTab)
            summaryResourcesTabButton.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryResourcesTab)

            onSummarySurveyTabSelected()
        }

        summarySurveyTabButton.setOnClickListener {
            surveyView.visibility = View.VISIBLE
            resourcesView.visibility = View.GONE

            onSummarySurveyTabSelected()
        }

        summaryResourcesTabButton.setOnClickListener {
            surveyView.visibility = View.GONE
            resourcesView.visibility = View.VISIBLE

            onSummaryResourcesTabSelected()
        }
    }

    /**
     * Injection comes before super.onCreate so the injected fields are assigned before the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        InjectionHolder.getUiComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A single space leaves the title visually blank.
        title = " "
    }

    override fun onSurveyLoaded() {

    }

    /**
     * Hides the tabs and survey, shows resources only if enabled, then removes header scrolling
     * once both views hide, which runs last so it sees the final visibilities.
     */
    override fun onSurveyUnavailable() {
        summaryTabs.visibility = View.GONE
        surveyView.visibility = View.GONE
        showResourcesView()
        removeScrollBehavior()
    }

    /**
     * Exits the same way whether or not the survey was answered.
     */
    override fun onSurveyCompleted(surveyAnswered: Boolean) {
        exitActionsNavigator.onExitPressed()
    }

    /**
     * Resources are enabled only outside CC session mode and only when the resources view has
     * content.
     */
    private fun isResourceViewEnabled() =
            sessionProvider.getSessionMode() !is CcSessionMode && resourcesView.hasAnyContent()

    private fun showResourcesView() {
        if (isResourceViewEnabled()) {
            resourcesView.visibility = View.VISIBLE
        }
    }

    private fun onAcceptButtonClicked() {
        surveyView.acceptButtonClicked()
    }

    /**
     * The selected tab gets a border in the client main color, passed as the last argument; the
     * other tab is reset with the default arguments.
     */
    private fun onSummaryResourcesTabSelected() {
        styleProvider.setBorderFrameLayoutBorderColor(summaryResourcesTabLayout, null, null, null, fastCustomizationConfig.clientMainColor)
        styleProvider.setBorderFrameLayoutBorderColor(summarySurveyTabLayout)
    }

    private fun onSummarySurveyTabSelected() {
        styleProvider.setBorderFrameLayoutBorderColor(summarySurveyTabLayout, null, null, null, fastCustomizationConfig.clientMainColor)
        styleProvider.setBorderFrameLayoutBorderColor(summaryResourcesTabLayout)
    }

    /**
     * Only when both the survey and resources views are gone, scroll flags of 0 stop the header
     * from collapsing; the params are assigned back so the change takes effect.
     */
    private fun removeScrollBehavior() {
        if (surveyView.visibility == View.GONE && resourcesView.visibility == View.GONE) {
            val params = summaryHeaderView.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            summaryHeaderView.layoutParams = params
        }
    }

    /**
     * Applies the client's customized colors to the accept button and the tab strip, whose two tab
     * captions use the main color.
     */
    private fun setDynamicStyle() {
        styleProvider.apply {
            setButtonBackgroundColor(acceptSurveyButton, fastCustomizationConfig.clientMainColor)
            setButtonFontColor(acceptSurveyButton, fastCustomizationConfig.clientButtonFilledFontColor)

            setViewBackgroundColor(summaryTabs, fastCustomizationConfig.clientBackgroundColor)

            setButtonFontColor(summarySurveyTabButton, fastCustomizationConfig.clientMainColor)
            setButtonFontColor(summaryResourcesTabButton, fastCustomizationConfig.clientMainColor)
        }
    }

    /**
     * Closing the popup leads to the same exit as the back button.
     */
    private fun showSessionExpiredPopup(messageCode: String) {
        popupRenderingComponent.showSessionExpiredPopup(this, messageCode) { exitActionsNavigator.onExitPressed() }
    }

    /**
     * The survey can replace the accept button caption that initViews set from text resources.
     */
    override fun setText(text: String) {
        acceptSurveyButton.text = text
    }

    /**
     * Logs the closing reason, then finishes through the base class's success broadcast.
     */
    override fun closePelvitorWithSummary(closingReasonInfo: ClosingReasonInfo) {
        Timber.w("closePelvitorWithSummary: finish with success broadcast, closingReasonInfo: $closingReasonInfo")

        finishWithSuccessBroadcast()
    }
}
