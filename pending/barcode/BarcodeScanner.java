/*
 * Contract for a barcode detector that hands back results asynchronously, as a Task holding a list
 * of BarcodeResult for each InputImage.
 */
package barcode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

import java.util.List;

import eu.pelravex.vas.ui.image.InputImage;
import result.BarcodeResult;
import vision.Detector;

public interface BarcodeScanner extends Detector<List<BarcodeResult>>, OptionalModuleApi {
    /**
     * When the scanner is registered as a lifecycle observer, this annotation makes close run on
     * ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    Task<List<BarcodeResult>> process(InputImage image);
}
