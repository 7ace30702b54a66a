/*
 * Enumerates verification action kinds with the codes 0 to 8. Gson reads and writes each one as
 * its digit string, for example Ocr as 4, and valueOf(int) maps a code back to its constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum VerifyAction {
    @SerializedName( "0" )
    Unknown( 0 ),
    @SerializedName( "1" )
    Biometric( 1 ),
    @SerializedName( "2" )
    Mrz( 2 ),
    @SerializedName( "3" )
    Authenticity( 3 ),
    @SerializedName( "4" )
    Ocr( 4 ),
    @SerializedName( "5" )
    Rdo( 5 ),
    @SerializedName( "6" )
    MigDz( 6 ),
    @SerializedName( "7" )
    TerroVip( 7 ),
    @SerializedName( "8" )
    ExternalForm( 8 );

    private final int value;
    /**
     * Filled by the static block after this initializer runs, so the block must stay below it; an
     * unknown code then looks up to null.
     */
    private static SparseArrayCompat<VerifyAction> map = new SparseArrayCompat<>( VerifyAction.values().length );

    static {
        for ( VerifyAction pageType : VerifyAction.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

    public static VerifyAction valueOf( int pageType ) {
        return map.get( pageType );
    }

    private VerifyAction( int value ) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
