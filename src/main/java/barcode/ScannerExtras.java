package barcode;

/**
 * Extra scanner settings that BarcodeScannerOptions takes beside ZoomSettings; its builder passes none,
 * so it holds nothing.
 */
public class ScannerExtras {
}
