package com.dynatrace.android.agent.conf;

/**
 * Stand-in for the Dynatrace monitoring SDK's privacy options (the SDK is not in the tree and no
 * registry serves it): the data-collection level and whether crash reports may be sent, made with
 * builder().
 */
public final class UserPrivacyOptions {

    private final DataCollectionLevel dataCollectionLevel;
    private final boolean crashReportingOptedIn;

    private UserPrivacyOptions(DataCollectionLevel dataCollectionLevel, boolean crashReportingOptedIn) {
        this.dataCollectionLevel = dataCollectionLevel;
        this.crashReportingOptedIn = crashReportingOptedIn;
    }

    public static Builder builder() {
        return new Builder();
    }

    public DataCollectionLevel getDataCollectionLevel() {
        return dataCollectionLevel;
    }

    public boolean getCrashReportingOptedIn() {
        return crashReportingOptedIn;
    }

    public static final class Builder {
        private DataCollectionLevel dataCollectionLevel = DataCollectionLevel.OFF;
        private boolean crashReportingOptedIn;

        public Builder withDataCollectionLevel(DataCollectionLevel level) {
            this.dataCollectionLevel = level;
            return this;
        }

        public Builder withCrashReportingOptedIn(boolean optedIn) {
            this.crashReportingOptedIn = optedIn;
            return this;
        }

        public UserPrivacyOptions build() {
            return new UserPrivacyOptions(dataCollectionLevel, crashReportingOptedIn);
        }
    }
}
