/*
 * Maps three verification outcomes to the integer codes 0 to 2. Gson writes each as its digit
 * string, and valueOf(int) looks a code up in a static map that is filled once when the class
 * loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum VerificationResult {
    @SerializedName( "0" )
    NotSet( 0 ),
    @SerializedName( "1" )
    Positive( 1 ),
    @SerializedName( "2" )
    Negative( 2 );

    private final int value;
    private static SparseArrayCompat<VerificationResult> map = new SparseArrayCompat<>( VerificationResult.values().length );

    static {
        for ( VerificationResult pageType : VerificationResult.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

    public static VerificationResult valueOf( int pageType ) {
        // Returns null for any code outside 0 to 2.
        return map.get( pageType );
    }

    private VerificationResult( int value ) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
