/*
 * Seven event kinds, Unknown at 0 through CameraStarted at 6, each written by Gson as its number
 * string; valueOf(int) maps a number back through a SparseArrayCompat keyed by getValue().
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CustomerKycEventLogType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    PhotoReady(1),
    @SerializedName("2")
    FileUploadStarted(2),
    @SerializedName("3")
    FileUploadFinished(3),
    @SerializedName("4")
    OpenedFileExplorer(4),
    @SerializedName("5")
    NoCameraPermission(5),
    @SerializedName("6")
    CameraStarted(6);

    private final int value;

    public int getValue() {
        return value;
    }

    /**
     * Sized to the number of constants; since the values run 0 to 6 with no repeats, each put adds
     * a new key.
     */
    private static SparseArrayCompat<CustomerKycEventLogType> map = new SparseArrayCompat<>(values().length);

    static {
        for (CustomerKycEventLogType customerKycEventLogType : CustomerKycEventLogType.values()) {
            map.put(customerKycEventLogType.getValue(), customerKycEventLogType);
        }
    }

    public static CustomerKycEventLogType valueOf(int customerKycEventLogType) {
        return map.get(customerKycEventLogType);
    }

    CustomerKycEventLogType(int value) {
        this.value = value;
    }
}
