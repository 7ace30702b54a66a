/*
 * Lists six verification outcomes with the codes 0 to 5, which Gson writes as digit strings; a
 * static map built when the class loads turns a code back into its constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum VerificationResultEnum {
    @SerializedName( "0" )
    NotRun( 0 ),
    @SerializedName( "1" )
    Positive( 1 ),
    @SerializedName( "2" )
    Negative( 2 ),
    @SerializedName( "3" )
    Neutral( 3 ),
    @SerializedName( "4" )
    Error( 4 ),
    @SerializedName( "5" )
    Doubtful( 5 );

    private final int value;
    private static SparseArrayCompat<VerificationResultEnum> map = new SparseArrayCompat<>( VerificationResultEnum.values().length );

    static {
        for ( VerificationResultEnum pageType : VerificationResultEnum.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

    /**
     * A code with no constant, such as 6 or -1, yields null instead of an exception, unlike
     * Enum.valueOf(String).
     */
    public static VerificationResultEnum valueOf( int pageType ) {
        return map.get( pageType );
    }

    private VerificationResultEnum( int value ) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
