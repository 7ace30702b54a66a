/*
 * Shows a BottomSheet subclass with Compose content inside a FragmentActivity. It reads back the
 * sheet's cancelable flag and its BottomSheetDialog behavior for two configs. The show helper
 * builds the activity and sets the config before showing the sheet. It then flushes fragment
 * transactions and the main looper, so the dialog exists when the assertions run.
 */
package com.calnono.flame.components.view.bottomsheet

import android.os.Looper
import androidx.compose.material.Text
import androidx.fragment.app.FragmentActivity
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.testing.registerFragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The flame bottom sheet: a draggable config keeps the sheet cancelable; a non-draggable one turns
 * off dragging and makes back and outside touches leave it open.
 */
@RunWith(RobolectricTestRunner::class)
class BottomSheetTest {

    /**
     * A minimal sheet whose only content is one text, enough to create the dialog.
     */
    class TextSheet : BottomSheet() {
        override val ui: BottomSheetContent = BottomSheetContent.Compose { Text("Sheet body") }
    }

    /**
     * Runs before each test, ahead of the Robolectric.buildActivity call in show.
     */
    @Before
    fun registerHost() {
        registerFragmentActivity()
    }

    private fun show(config: BottomSheetConfig): TextSheet {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The config is assigned before show, so it is already set when the sheet creates its
        // dialog.
        val sheet = TextSheet().apply { this.config = config }
        sheet.show(activity.supportFragmentManager, "sheet")
        // Committing the show transaction now and then idling the main looper runs the posted
        // work, so dialog is available below.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun draggableSheetStaysCancelable() {
        // Uses the default config; the test relies on it leaving dragging on.
        val sheet = show(BottomSheetConfig())

        assertTrue(sheet.isCancelable)
        // The cast assumes the sheet's dialog is a BottomSheetDialog; any other dialog type fails
        // here with ClassCastException.
        assertTrue((sheet.dialog as BottomSheetDialog).behavior.isDraggable)
    }

    @Test
    fun nonDraggableSheetCannotBeDraggedOrCancelled() {
        val sheet = show(BottomSheetConfig(isDraggable = false))

        assertFalse(sheet.isCancelable)
        assertFalse((sheet.dialog as BottomSheetDialog).behavior.isDraggable)
    }
}
