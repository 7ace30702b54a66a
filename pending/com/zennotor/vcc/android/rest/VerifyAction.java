package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import serialization.SerializedValue;

public enum VerifyAction {
    /**
     * Annotation strings must equal the constructor values 0 to 8. A new constant needs an unused
     * value, or the map keeps only the later constant.
     */
    @SerializedValue( "0" )
    Unknown( 0 ),
    @SerializedValue( "1" )
    Biometric( 1 ),
    @SerializedValue( "2" )
    Mrz( 2 ),
    @SerializedValue( "3" )
    Authenticity( 3 ),
    @SerializedValue( "4" )
    Ocr( 4 ),
    @SerializedValue( "5" )
    Rdo( 5 ),
    @SerializedValue( "6" )
    MigDz( 6 ),
    @SerializedValue( "7" )
    TerroVip( 7 ),
    @SerializedValue( "8" )
    ExternalForm( 8 );

    private final int value;
    private static SparseArrayCompat<VerifyAction> map = new SparseArrayCompat<>( VerifyAction.values().length );

    static {
        for ( VerifyAction pageType : VerifyAction.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

    /**
     * Returns null for codes outside 0 to 8.
     */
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
