/*
 * Maps liveness check outcomes to the fixed integers 0 to 6, which Gson writes as the strings "0"
 * to "6", and converts them back by number through valueOf(int). It uses the same
 * constant-and-lookup pattern as KnowYourCustomerStep.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum LivenessCheckStatus {
    @SerializedName(value = "0")
    Unknown(LivenessCheckStatus.UNKNOWN),

    @SerializedName(value = "1")
    Positive(LivenessCheckStatus.POSITIVE),

    @SerializedName(value = "2")
    Negative(LivenessCheckStatus.NEGATIVE),

    @SerializedName(value = "3")
    ClientTechnicalError(LivenessCheckStatus.CLIENTTECHNICALERROR),

    @SerializedName(value = "4")
    GoBack(LivenessCheckStatus.GOBACK),

    @SerializedName(value = "5")
    PositiveWithoutRecording(LivenessCheckStatus.POSITIVEWITHOUTRECORDING),

    @SerializedName(value = "6")
    Timeout(LivenessCheckStatus.TIMEOUT),

    ;

    private final int value;
    LivenessCheckStatus(int value) {
        this.value = value;
    }
    static final int UNKNOWN = 0;
    static final int POSITIVE = 1;
    static final int NEGATIVE = 2;
    static final int CLIENTTECHNICALERROR = 3;
    static final int GOBACK = 4;
    static final int POSITIVEWITHOUTRECORDING = 5;
    static final int TIMEOUT = 6;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<LivenessCheckStatus> map;
    static {
        // Built once at class initialization, after all seven constants exist; each constant is
        // keyed by its getValue number.
        map = new SparseArrayCompat<LivenessCheckStatus>(LivenessCheckStatus.values().length);
        for (LivenessCheckStatus status : LivenessCheckStatus.values()) {
            map.put(status.getValue(), status);
        }
    }

    /**
     * valueOf(6) returns Timeout and valueOf(7) returns null; nothing limits the range of the
     * argument, so callers must check the result for null.
     */
    public static LivenessCheckStatus valueOf(int livenessStatus) {
        LivenessCheckStatus status = map.get(livenessStatus);
        return status;
    }
}
