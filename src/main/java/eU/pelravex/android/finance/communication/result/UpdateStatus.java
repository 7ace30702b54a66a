/*
 * Update state with an optional message, built either from an explicit mode or from a raw header
 * string parsed by UpdateMode.fromHeader.
 */
package eu.pelravex.android.finance.communication.result;

import java.io.Serializable;

public class UpdateStatus implements Serializable {

    UpdateMode updateMode = UpdateMode.ACTUAL;

    String message;

    public UpdateStatus(UpdateMode updateMode, String message) {
        this.updateMode = updateMode;
        this.message = message;
    }

    /**
     * Unlike the maintenance header, an unknown value here throws, so this constructor can fail
     * with IllegalStateException.
     */
    public UpdateStatus(String updateHeader, String message) {
        this.updateMode = UpdateMode.fromHeader(updateHeader);
        this.message = message;
    }

    public UpdateMode getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(UpdateMode updateMode) {
        this.updateMode = updateMode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public enum UpdateMode {
        ACTUAL("0"),
        ACTUAL_NEW("1"),
        NEW("2");

        String mode;

        UpdateMode(String mode) {
            this.mode = mode;
        }

        /**
         * Maps null or "0" to ACTUAL, "1" to ACTUAL_NEW and "2" to NEW. Matching is exact, so "3"
         * or "1 " with a trailing space throws IllegalStateException instead of falling back to a
         * default.
         */
        public static UpdateMode fromHeader(String header) {
            UpdateMode retVal;
            if (header == null || header.equals("0")) {
                retVal = UpdateMode.ACTUAL;
            } else if (header.equals("1")) {
                retVal = UpdateMode.ACTUAL_NEW;
            } else if (header.equals("2")) {
                retVal = UpdateMode.NEW;
            } else {
                throw new IllegalStateException("Illegal Update Header value");
            }
            return retVal;
        }

        public String getMode() {
            return mode;
        }
    }
}
