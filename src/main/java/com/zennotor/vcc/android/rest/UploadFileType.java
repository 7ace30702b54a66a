/*
 * Enumerates upload file kinds, each tied to a fixed integer code that Gson writes as the matching
 * digit string, for example CustomerFile as 4. It also offers a reverse lookup from code to
 * constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum UploadFileType {
    @SerializedName( "0" )
    ConsultantPredefined( 0 ),
    @SerializedName( "1" )
    Cobrowsing( 1 ),
    @SerializedName( "2" )
    OwnConsultantFile( 2 ),
    @SerializedName( "3" )
    MivoZa( 3 ),
    @SerializedName( "4" )
    CustomerFile( 4 ),
    @SerializedName( "5" )
    CustomerFileAddedByConsultant( 5 ),
    @SerializedName( "6" )
    ExternalFile( 6 );

    private final int value;
    /**
     * Declared before the static block so that it already exists when the block fills it;
     * valueOf(int) returns null for a code with no constant, such as 7.
     */
    private static SparseArrayCompat<UploadFileType> map = new SparseArrayCompat<>( UploadFileType.values().length );

    static {
        for ( UploadFileType pageType : UploadFileType.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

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
