package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import serialization.SerializedValue;

public enum UploadFileType {
    /**
     * Each annotation string must equal its constructor argument; keep both in step when adding a
     * constant.
     */
    @SerializedValue( "0" )
    ConsultantPredefined( 0 ),
    @SerializedValue( "1" )
    Cobrowsing( 1 ),
    @SerializedValue( "2" )
    OwnConsultantFile( 2 ),
    @SerializedValue( "3" )
    MivoZa( 3 ),
    @SerializedValue( "4" )
    CustomerFile( 4 ),
    @SerializedValue( "5" )
    CustomerFileAddedByConsultant( 5 ),
    @SerializedValue( "6" )
    ExternalFile( 6 );

    private final int value;
    /**
     * Filled once by the static block below, which runs after all constants exist.
     */
    private static SparseArrayCompat<UploadFileType> map = new SparseArrayCompat<>( UploadFileType.values().length );

    static {
        for ( UploadFileType pageType : UploadFileType.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

    /**
     * Returns null for a code with no constant, for example 7.
     */
    public static UploadFileType valueOf( int pageType ) {
        return map.get( pageType );
    }

    private UploadFileType( int value ) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
