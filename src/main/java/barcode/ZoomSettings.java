/*
 * Type with no state, accepted by the BarcodeScannerOptions constructor and returned by its
 * getZoomSettings.
 */
package barcode;

public class ZoomSettings {
}
