/*
 * Immutable barcode scanner settings made through Builder: a bit mask of formats, a zoom flag and
 * an executor. equals and hashCode use these same three values, so two options objects with equal
 * fields act as the same map key.
 */
package barcode;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

public class BarcodeScannerOptions {

    /**
     * Bitwise OR of the chosen format constants; it is 0 when setFormats was never called.
     */
    private final int formats;
    private final boolean zoomEnabled;
    private final Executor executor;

    /**
     * Package-private, so code outside the barcode package must go through Builder.
     */
    BarcodeScannerOptions(int formats, boolean zoomEnabled, Executor executor, ZoomSettings zoomSettings, ScannerExtras scannerExtras) {
        this.formats = formats;
        this.zoomEnabled = zoomEnabled;
        this.executor = executor;
    }

    public final int getFormats() {
        return formats;
    }

    public final ZoomSettings getZoomSettings() {
        return null;
    }

    public final Executor getExecutor() {
        return executor;
    }

    public final boolean isZoomEnabled() {
        return zoomEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BarcodeScannerOptions)) {
            return false;
        }
        BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions) obj;
        return formats == barcodeScannerOptions.formats && zoomEnabled == barcodeScannerOptions.zoomEnabled && Objects.equal(executor, barcodeScannerOptions.executor) && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal options always get equal
        // hashes.
        return Objects.hashCode(Integer.valueOf(formats), Boolean.valueOf(zoomEnabled), executor, null);
    }

    public static class Builder {
        /**
         * These stay false and null unless set, and build passes them on unchanged.
         */
        private boolean zoomEnabled;
        private Executor executor;
        private int formats = 0;

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats, zoomEnabled, executor, null, null);
        }

        /**
         * The first format starts the mask and each extra one is ORed in. For example, formats 1,
         * 2 and 4 give 7, and repeating 2 still gives 7. Each call replaces the earlier mask
         * instead of adding to it.
         */
        public Builder setFormats(int format, int... more) {
            formats = format;
            if (more != null) {
                for (int i = 0; i < more.length; i++) {
                    formats = more[i] | formats;
                }
            }
            return this;
        }
    }
}
