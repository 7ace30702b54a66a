/*
 * Codes the kinds of photo as 0 to 6, each with a matching Gson name. A static map filled during
 * class loading backs valueOf(int), and getValue returns the code.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum PhotoType {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    FacePhoto(1),

    @SerializedName("2")
    FrontDocumentPhoto(2),

    @SerializedName("3")
    BackDocumentPhoto(3),

    @SerializedName("4")
    FaceWithDocumentPhoto(4),

    @SerializedName("5")
    TaxIdPhoto(5),

    @SerializedName("6")
    DocumentWithPages(6),

    ;

    private static SparseArrayCompat<PhotoType> map = new SparseArrayCompat<>(values().length);

    static {
        for (PhotoType pageType : PhotoType.values()) {
            map.put(pageType.getValue(), pageType);
        }
    }

    private final int value;

    PhotoType(int value) {
        this.value = value;
    }

    /**
     * For example, valueOf(4) gives FaceWithDocumentPhoto and valueOf(7) gives null.
     */
    public static PhotoType valueOf(int pageType) {
        return map.get(pageType);
    }

    public int getValue() {
        return value;
    }

   }
