/*
 * Reports into the debug output how NFC card emulation treats this app's PaymentService. It checks
 * whether the service is the default for the payment category, which selection mode that category
 * uses, and whether it is the default handler for two fixed AIDs.
 */
package pl.soltenix.wallet.ui;

import android.content.ComponentName;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.view.View;

import pl.soltenix.wallet.ui.payment.PaymentService;

class HceConfigClickListener implements View.OnClickListener {
    final DebugActivity activity;

    HceConfigClickListener(final DebugActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final View view) {
        activity.appendLine("HCE CONFIG");

        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
        // Devices without NFC return a null adapter, and then only the header line is written.
        if (mNfcAdapter != null) {
            CardEmulation cardEmulation = CardEmulation.getInstance(mNfcAdapter);
            String category = CardEmulation.CATEGORY_PAYMENT;
            String service = PaymentService.class.getCanonicalName();

            // The component is built from PaymentService's canonical class name within this app's
            // context.
            ComponentName defaultCard = new ComponentName(activity.getApplicationContext(), service);
            boolean isDefault = cardEmulation.isDefaultServiceForCategory(defaultCard, category);
            activity.appendLine("HCE CONFIG - is default for PAYMENT  " + isDefault);
            // Printed as the raw integer of the CardEmulation selection-mode constant.
            int selectionMode = cardEmulation.getSelectionModeForCategory(CardEmulation.CATEGORY_PAYMENT);
            activity.appendLine("HCE CONFIG - getSelectionModeForCategory " + selectionMode );

            // Each AID check asks whether this component is the default service for that exact
            // AID.
            boolean isDefaulForAid  = cardEmulation.isDefaultServiceForAid(defaultCard, "A0000000041010");
            activity.appendLine("HCE CONFIG - is default for A0000000041010 AID  " + isDefaulForAid);

            isDefaulForAid  = cardEmulation.isDefaultServiceForAid(defaultCard, "A0000000031010");
            activity.appendLine("HCE CONFIG - is default for A0000000031010 AID  " + isDefaulForAid);
        }
    }
}
