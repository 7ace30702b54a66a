package app.sendmoney.alertdialog

import com.calnono.flame.components.view.bottomsheet.SheetStateType
import ui.modalsheet.ModalSheetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The send-money alert hands its own fields to the modal sheet under the sheet's names: buttons,
 * close action, dismissal, a 64 x 64 dp icon by default.
 */
class SendMoneyFlowAlertDialogTest {

    @Test
    fun fieldsReachTheSheetConfig() {
        val close = {}
        val dialog: ModalSheetConfig = SendMoneyFlowAlertDialog(
            titleRes = 1,
            buttonRed = 2,
            buttonWhite = 3,
            closeAction = close,
            hasButtonsInverted = true,
        )
        assertEquals(2, dialog.primaryLabelRes)
        assertEquals(3, dialog.negativeLabelRes)
        assertSame(close, dialog.closeAction)
        assertEquals(true, dialog.isSecondaryFirst)
        assertFalse(dialog.isDismissible)
        assertEquals(SheetStateType.CollapsedState, dialog.style)
        assertEquals(64f, dialog.iconWidth)
        assertEquals(64f, dialog.iconHeight)
    }
}
