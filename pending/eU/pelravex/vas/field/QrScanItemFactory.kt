/*
 * Adds a QR scan button to each field that a delegate strategy creates. For every item it builds a
 * QrScanResultHandler tied to that item, wraps the item in ControllerWithButton, and registers the
 * handler with the launcher under a fixed request code. A click then launches the QR scanner
 * screen under that same code. When an attempt policy is present, the launch intent also carries
 * the policy and the remaining scan time.
 */
package eu.pelravex.vas.field

import android.content.Context
import android.os.Parcelable
import app.intent.callers.IntentLauncher
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import eu.pelravex.vas.fields.FieldType
import eu.pelravex.vas.fraudcase.AttemptPolicy
import eu.pelravex.vas.navigation.ActivityScreen
import eu.pelravex.vas.product3.ParamGroup
import qrscan.QrScanResultHandler

class QrScanItemFactory(private val delegate: ViewStrategy<in ParamGroup>,
                        private val scanRegistry: IntentLauncher,
                        private val fraudCaseState: ValueGetter<AttemptPolicy?>,
                        private val timeLeftState: ValueGetter<ValueAccessor<Int>>,
                        private val context: Context,
                        private val alert: DialogActionBuilder.Alert<String>
) : ViewStrategy<ParamGroup> {
    override fun createItem(paramGroup: ParamGroup?, type: FieldType?, id: Int): FieldView<*> {
        val item = delegate.createItem(paramGroup, type, id)
        val qrCodeScanReg = QrScanResultHandler(item, alert, context)
        val fieldView = ControllerWithButton(item) {
            val screen = ActivityScreen.QR_SCANNER
            // The intent lambda adds extras only when the policy getter returns non-null, so
            // without a policy the scanner receives neither extra.
            scanRegistry.callBasic(SCAN_QR_REQUEST_CODE, screen, {
                if (fraudCaseState.value != null) {
                    // The policy is read again and cast to Parcelable, so the AttemptPolicy value
                    // must implement Parcelable or the cast throws.
                    it.putExtra(QR_LOCAL_ITEM_FRAUD_CONFIG, fraudCaseState.value as Parcelable?)
                    it.putExtra(QR_TIME_LEFT_FOR_SCAN, timeLeftState.value.value)
                }
            }, qrCodeScanReg)
        }

        scanRegistry.register(SCAN_QR_REQUEST_CODE, qrCodeScanReg)
        return fieldView
    }

    companion object {
        private const val SCAN_QR_REQUEST_CODE = "eu.pelravex.vas.form.ItemWithQrCodeScannerFactory.SCAN_QR_REQUEST_CODE"
        private const val QR_LOCAL_ITEM_FRAUD_CONFIG = "QR_LOCAL_ITEM_FRAUD_CONFIG"
        private const val QR_TIME_LEFT_FOR_SCAN = "QR_TIME_LEFT_FOR_SCAN"
    }
}
