/*
 * Maintenance flag plus an optional message, built either from an explicit mode or from a raw
 * header string.
 */
package eu.pelravex.android.finance.communication.result;

import java.io.Serializable;

public class MaintenanceStatus implements Serializable {

    MaintenanceMode maintenanceMode = MaintenanceMode.OFF;

    String message;

    public MaintenanceStatus(MaintenanceMode mode, String message) {
        this.maintenanceMode = mode;
        this.message = message;
    }

    public MaintenanceStatus(String header, String message) {
        // fromHeader never throws, so this constructor cannot fail on a bad header.
        this.maintenanceMode = MaintenanceMode.fromHeader(header);
        this.message = message;
    }

    public MaintenanceMode getMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(MaintenanceMode maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public enum MaintenanceMode {
        /**
         * Each mode keeps its header string: ON.getMode() gives "0" and OFF.getMode() gives "1",
         * matching what fromHeader reads.
         */
        ON("0"), OFF("1");

        String mode;

        MaintenanceMode(String mode) {
            this.mode = mode;
        }

        /**
         * Only the exact string "0" means ON; "1", any other text and null all give OFF.
         */
        public static MaintenanceMode fromHeader(String header) {
            if (header != null && header.equals("0")) {
                return MaintenanceMode.ON;
            } else {
                return MaintenanceMode.OFF;
            }
        }

        public String getMode() {
            return mode;
        }
    }
}
