/*
 * Static entry point that checks the options and then gets a scanner from the BarcodeScannerImpl
 * factory registered in the shared MlKitContext.
 */
package barcode;

import scanner.BarcodeScannerImpl;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public class BarcodeScanning {

    public static BarcodeScanner getClient(BarcodeScannerOptions barcodeScannerOptions) {
        // Null options fail here with this message, before the factory is reached.
        Preconditions.checkNotNull(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.");
        return MlKitContext.getInstance().get(BarcodeScannerImpl.class).create(barcodeScannerOptions);
    }
}
