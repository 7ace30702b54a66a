/*
 * Pairs a communication outcome (complete, unavailable or cancelled) with optional version info,
 * which holds a version status and a message. VersionStatus maps to and from the string codes "0",
 * "1" and "2", so a status read as text becomes the enum through fromString and goes back to text
 * through toString.
 */
package eu.pelravex.model.io;

public class CommunicationStatus {
    private CommunicationStatusType type;
    private NewVersionInfo versionInfo;

    public CommunicationStatus(CommunicationStatusType type, NewVersionInfo versionInfo) {
        this.type = type;
        this.versionInfo = versionInfo;
    }

    /**
     * Leaves versionInfo null, so callers of getVersionInfo must check for null.
     */
    public CommunicationStatus(CommunicationStatusType type) {
        this(type, null);
    }

    public CommunicationStatusType getType() {
        return type;
    }

    public NewVersionInfo getVersionInfo() {
        return versionInfo;
    }

    public enum CommunicationStatusType {
        COMPLETE, UNAVAILABLE, CANCEL
    }

    public static class NewVersionInfo {
        private VersionStatus status;
        private String message;

        public NewVersionInfo(VersionStatus status, String message) {
            this.status = status;
            this.message = message;
        }

        /**
         * Only UPDATE_REQUIRED counts; UPDATE_POSSIBLE, NO_UPDATES and a null status all give
         * false.
         */
        public boolean isUpdateRequired() {
            return status == VersionStatus.UPDATE_REQUIRED;
        }

        public String getMessage() {
            return message;
        }

        public enum VersionStatus {
            NO_UPDATES("0"),
            UPDATE_POSSIBLE("1"),
            UPDATE_REQUIRED("2");

            private String status;

            VersionStatus(String status) {
                this.status = status;
            }

            @Override
            public String toString() {
                return status;
            }

            /**
             * Compares the text against each code in turn and returns null for any other text,
             * such as "3"; a null argument throws NullPointerException because equals is called on
             * it.
             */
            public static VersionStatus fromString(String status) {
                return status.equals(NO_UPDATES.status) ? NO_UPDATES :
                        status.equals(UPDATE_POSSIBLE.status) ? UPDATE_POSSIBLE :
                                status.equals(UPDATE_REQUIRED.status) ? UPDATE_REQUIRED : null;
            }
        }
    }
}
