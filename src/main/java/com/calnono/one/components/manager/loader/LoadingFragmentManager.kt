/*
 * Shows and hides loading dialogs as child fragments of a given Fragment, either through direct
 * calls or by collecting loading states from LoadingViewModelManager. Every show request goes
 * through createJob, which cancels the previous pending show and launches a coroutine that waits
 * the given delay, checks that no dialog is visible, and then commits the dialog under one shared
 * tag. hideLoading cancels that pending job and dismisses whatever dialog carries the tag, so a
 * hide that arrives before the delay ends stops the dialog from ever appearing. The loadingJob
 * field is the only state shared between these paths.
 */
package com.calnono.one.components.manager.loader

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager.LoadingState
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.components.view.loader.dialog.FlameLoadingDialogFragment
import com.calnono.one.components.view.loader.dialog.LisboaLoadingDialogFragment
import com.calnono.one.components.view.loader.dialog.OneLoadingDialogFragment
import app.dialog.MessageDialogConfig
import util.extensions.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.logAny
import app.common.kotlin.ApiMarker
import injection.config.AppScope
/**
 * It is used to manage the loading animation in a Fragment
 *
 * When you inject this class into a Fragment it will give you different methods to
 * handle the loading. The One loading can be of the title, simple or generic type.
 *
 * Each loading must be DISMISSED manually when waiting a process.
 */
@AppScope
class LoadingFragmentManager(private val viewModelManager: LoadingViewModelManager) {
    /**
     * Holds the most recent show coroutine; one instance serves every fragment it is called with,
     * so a show for one fragment cancels a pending show for another.
     */
    private var loadingJob: Job? = null

    /**
     * Cancelling first keeps at most one pending show; for example, two quick calls 50 ms apart
     * with the 150 ms default show only the second dialog, because the first job is cancelled
     * inside its delay.
     */
    private fun createJob(
        fragment: Fragment,
        delay: Int,
        onBackPressed: (() -> Unit)?,
        dialogFragment: DialogFragment
    ) {
        loadingJob?.cancel()
        loadingJob = fragment.lifecycleScope.launch {
            showLoading(
                fragment = fragment,
                dialog = dialogFragment,
                delay = delay,
                onFinished = onBackPressed
            )
        }
    }

    /**
     * True only when the fragment is attached to an activity, is added, holds at least one child
     * DialogFragment of any kind, and is itself visible, so a hidden fragment never blocks a new
     * dialog.
     */
    private fun hasVisibleDialog(fragment: Fragment): Boolean {
        val isThereAnyFragment = fragment.activity != null
                && fragment.isAdded
                && fragment.childFragmentManager.fragments.isNotEmpty()

        return if (isThereAnyFragment) {
            val isThereADialogFragment = fragment.childFragmentManager.fragments.any { it is DialogFragment }
            isThereADialogFragment && fragment.isVisible
        } else false
    }

    /**
     * Waits the delay, then dismisses the tagged dialog with state loss allowed so it also works
     * after the host has saved state; an absent dialog is a no-op, and any exception, including a
     * cancellation during the delay, is only logged.
     */
    private suspend fun hideDialog(fragment: Fragment, tag: String, delay: Int) {
        try {
            delay(delay.toLong())
            (fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)
                ?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            logAny(logTag(), e)
        }
    }

    /**
     * The delay runs before any check, so a hide or a newer show during that window cancels this
     * coroutine at delay() and nothing is shown.
     */
    private suspend fun showLoading(
        fragment: Fragment,
        dialog: DialogFragment,
        delay: Int,
        onFinished: (() -> Unit)?
    ) {
        delay(delay.toLong())
        // An already visible child dialog, whether a loading dialog or not, makes this request a
        // silent no-op.
        if (!hasVisibleDialog(fragment)) {
            try {
                // Bail out when there is no running loading job anymore
                if (loadingJob?.isActive != true) return
                // showNow commits synchronously, so isLoadingShowing reports true as soon as this
                // returns.
                dialog.showNow(fragment.childFragmentManager, LOADING_TAG)
                onFinished?.let {
                    // The callback is stored on a BackPressedViewModel scoped to the fragment, so
                    // it outlives this coroutine.
                    ViewModelProvider(fragment)[BackPressedViewModel::class.java].setOnBackPressed(it)
                }
            } catch (e: Exception) {
                // A failed show, for example after state is saved, is logged and not rethrown.
                logAny(logTag(), e)
            }
        }
    }

    /**
     * Cancels before dismissing, so a show still waiting out its delay never appears; example:
     * show with 150 ms, hide at 100 ms, and no dialog is drawn.
     */
    fun hideLoading(fragment: Fragment, delay: Int = 0) {
        loadingJob?.cancel()
        fragment.lifecycleScope.launch { hideDialog(fragment, LOADING_TAG, delay) }
    }

    /**
     * Looks only at the shared tag, so any dialog shown through this manager, including one passed
     * to showDialog, counts.
     */
    fun isLoadingShowing(fragment: Fragment) = fragment.childFragmentManager
        .findFragmentByTag(LOADING_TAG) != null

    /**
     * Lets callers show their own DialogFragment with the same delay, duplicate check and tag, so
     * hideLoading dismisses it too.
     */
    fun showDialog(
        fragment: Fragment,
        dialog: DialogFragment,
        delay: Int = DELAY_MS,
        onBackPressed: (() -> Unit)? = null
    ) {
        createJob(
            fragment = fragment,
            delay = delay,
            onBackPressed = onBackPressed,
            dialogFragment = dialog
        )
    }

    /**
     * Builds a FlameLoadingDialogFragment from resource ids and options and hands it to the shared
     * show path.
     */
    fun showFlameLoading(
        fragment: Fragment,
        toolbarTitleRes: Int? = null,
        titleRes: Int? = null,
        messageRes: Int? = null,
        footerRes: Int? = null,
        loadingRes: Int? = null,
        footerIconRes: Int? = null,
        testTag: String? = null,
        opacity: Float? = null,
        showAnimation: Boolean = true,
        showFooter: Boolean = true,
        showSubTextButtons: Boolean = false,
        delay: Int = DELAY_MS,
        onBackPressed: (() -> Unit)? = null
    ) {
        createJob(
            fragment = fragment,
            delay = delay,
            onBackPressed = onBackPressed,
            dialogFragment = FlameLoadingDialogFragment.newInstance(
                toolbarTitleRes,
                titleRes,
                messageRes,
                footerRes,
                footerIconRes,
                showAnimation,
                loadingRes,
                null,
                opacity,
                testTag
            )
        )
    }

    /**
     * Shows a LisboaLoadingDialogFragment built from plain text label and message.
     */
    @ApiMarker
    fun showLisboaLoading(
        fragment: Fragment,
        label: CharSequence? = null,
        message: CharSequence? = null,
        delay: Int = DELAY_MS,
        onBackPressed: (() -> Unit)? = null
    ) {
        createJob(
            fragment = fragment,
            delay = delay,
            onBackPressed = onBackPressed,
            dialogFragment = LisboaLoadingDialogFragment.create(
                label = label,
                message = message
            )
        )
    }

    /**
     * Both resource ids and plain text can be passed; both reach OneLoadingDialogFragment, which
     * chooses between them.
     */
    fun showOneLoading(
        fragment: Fragment,
        titleRes: Int? = null,
        messageRes: Int? = null,
        footerRes: Int? = null,
        loadingRes: Int? = null,
        footerIconRes: Int? = null,
        title: CharSequence? = null,
        message: CharSequence? = null,
        footer: CharSequence? = null,
        testTag: String? = null,
        type: LoadingType = LoadingType.GENERIC,
        delay: Int = DELAY_MS,
        onBackPressed: (() -> Unit)? = null
    ) {
        createJob(
            fragment = fragment,
            delay = delay,
            onBackPressed = onBackPressed,
            OneLoadingDialogFragment.newInstance(
                titleRes = titleRes,
                messageRes = messageRes,
                footerRes = footerRes,
                title = title,
                message = message,
                footer = footer,
                loadingRes = loadingRes,
                footerIconRes = footerIconRes,
                testTag = testTag,
                loadingType = type
            )
        )
    }

    /**
     * The type is chosen from the inputs: titleResId or title given gives TITLE, both null gives
     * SIMPLE.
     */
    fun showTitleLoading(
        fragment: Fragment,
        titleResId: Int? = null,
        title: CharSequence? = null,
        showAnimation: Boolean = true,
        opacity: Float? = null,
        delay: Int = DELAY_MS,
        onBackPressed: (() -> Unit)? = null
    ) {
        createJob(
            fragment = fragment,
            delay = delay,
            onBackPressed = onBackPressed,
            OneLoadingDialogFragment.newInstance(
                titleRes = titleResId,
                title = title,
                opacity = opacity,
                loadingType = if (titleResId != null || title != null) LoadingType.TITLE else LoadingType.SIMPLE,
                showAnimation = showAnimation
            )
        )
    }

    /**
     * Must run once the view exists, since it reads viewLifecycleOwner; flowWithLifecycle pauses
     * collection while the view lifecycle is below STARTED and resumes it later.
     */
    fun subscribeInContainerLifecycle(
        fragment: Fragment,
        loadingDataModel: MessageDialogConfig = MessageDialogConfig()
    ): Unit = fragment.run {
        val fragmentName: String = javaClass.simpleName
        // Resets the shared state keyed by the fragment's class name in the fragment scope,
        // independent of the view collector below.
        lifecycleScope.launch { viewModelManager.resetStateIfNeeded(fragmentName) }
        val sharedFlow = viewModelManager.state
        viewLifecycleOwner.lifecycleScope.launch {
            sharedFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    // Hidden does nothing here; dismissal comes from DelayState.
                    LoadingState.HiddenState -> {}
                    is LoadingState.DelayState -> hideLoading(
                        fragment = fragment,
                        delay = event.delay
                    )
                    is LoadingState.ShowOpacityState -> {
                        // Each value is taken from the event first, then from loadingDataModel;
                        // for example, event delay null and default 300 gives 300, and both null
                        // gives DELAY_MS, 150.
                        val title: Int? = event.dataModel.titleResId ?: loadingDataModel.titleResId
                        // Animation defaults to on when neither the event nor the defaults set it.
                        val showAnimation: Boolean = event.dataModel.showAnimation ?: loadingDataModel.showAnimation ?: true
                        val opacity: Float? = event.dataModel.opacity ?: loadingDataModel.opacity
                        val delay: Int = event.dataModel.delay ?: loadingDataModel.delay ?: DELAY_MS
                        val onBackPressed: (() -> Unit)? = event.dataModel.onBackPressed ?: loadingDataModel.onBackPressed
                        showTitleLoading(
                            fragment = fragment,
                            titleResId = title,
                            title = event.dataModel.title ?: loadingDataModel.title,
                            showAnimation = showAnimation,
                            opacity = opacity,
                            delay = delay,
                            onBackPressed = onBackPressed
                        )
                    }
                    is LoadingState.ShowFooterState -> {
                        // The text title becomes the dialog title, alongside any title resource
                        // id.
                        val label: CharSequence? = event.dataModel.title ?: loadingDataModel.title
                        val title: Int? = event.dataModel.titleResId ?: loadingDataModel.titleResId
                        val message: Int? = event.dataModel.messageResId ?: loadingDataModel.messageResId
                        val messageText: CharSequence? = event.dataModel.message ?: loadingDataModel.message
                        val footer: Int? = event.dataModel.footerResId ?: loadingDataModel.footerResId
                        val footerText: CharSequence? = event.dataModel.footer ?: loadingDataModel.footer
                        val testTag: String? = event.dataModel.testTag ?: loadingDataModel.testTag
                        val delay: Int = event.dataModel.delay ?: loadingDataModel.delay ?: DELAY_MS
                        val onBackPressed: (() -> Unit)? = event.dataModel.onBackPressed ?: loadingDataModel.onBackPressed
                        showOneLoading(
                            fragment = fragment,
                            titleRes = title,
                            messageRes = message,
                            footerRes = footer,
                            title = label,
                            message = messageText,
                            footer = footerText,
                            testTag = testTag,
                            delay = delay,
                            onBackPressed = onBackPressed
                        )
                    }
                    is LoadingState.ShowMessageState -> {
                        // Only text label and message are used for this dialog.
                        val label: CharSequence? = event.dataModel.title ?: loadingDataModel.title
                        val message: CharSequence? = event.dataModel.message ?: loadingDataModel.message
                        val delay: Int = event.dataModel.delay ?: loadingDataModel.delay ?: DELAY_MS
                        val onBackPressed: (() -> Unit)? = event.dataModel.onBackPressed ?: loadingDataModel.onBackPressed
                        showLisboaLoading(
                            fragment = fragment,
                            label = label,
                            message = message,
                            delay = delay,
                            onBackPressed = onBackPressed
                        )
                    }
                    // The state's dialog is nullable; with none set there is nothing to show.
                    is LoadingState.DialogState -> event.dialogFragment?.let {
                        // Uses DELAY_MS and no back callback, since this state carries only the
                        // dialog.
                        showDialog(
                            fragment = fragment,
                            dialog = it
                        )
                    }
                    is LoadingState.ShowModelState -> {
                        val toolbarTitle: Int? = event.dataModel.toolbarTitleResId ?: loadingDataModel.toolbarTitleResId
                        val title: Int? = event.dataModel.titleResId ?: loadingDataModel.titleResId
                        val message: Int? = event.dataModel.messageResId ?: loadingDataModel.messageResId
                        val footer: Int? = event.dataModel.footerResId ?: loadingDataModel.footerResId
                        val footerIconRes: Int? = event.dataModel.footerIconResId ?: loadingDataModel.footerIconResId
                        // Unlike most fields here, showFooter and showAnimation skip
                        // loadingDataModel and fall back straight to true.
                        val showFooter: Boolean = event.dataModel.showFooter ?: true
                        val showAnimation: Boolean = event.dataModel.showAnimation ?: true
                        val testTag: String? = event.dataModel.testTag ?: loadingDataModel.testTag
                        val delay: Int = event.dataModel.delay ?: loadingDataModel.delay ?: DELAY_MS
                        val onBackPressed: (() -> Unit)? = event.dataModel.onBackPressed ?: loadingDataModel.onBackPressed
                        showFlameLoading(
                            fragment = fragment,
                            toolbarTitleRes = toolbarTitle,
                            titleRes = title,
                            messageRes = message,
                            footerRes = footer,
                            showFooter = showFooter,
                            footerIconRes = footerIconRes,
                            testTag = testTag,
                            showAnimation = showAnimation,
                            delay = delay,
                            onBackPressed = onBackPressed
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One tag for every loading dialog, which ties together show, hide and isLoadingShowing.
         */
        private const val LOADING_TAG = "LOADING_FRAGMENT_TAG"
        /**
         * Default wait in milliseconds before a dialog is shown, so short operations that hide in
         * time show nothing.
         */
        private const val DELAY_MS = 150
    }
}
