/*
 * Maps browser kinds to the codes 0 to 7, which Gson serializes as digit strings; a static map
 * gives the reverse lookup.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum WebBrowser {
    @SerializedName( "0" )
    Unknown( 0 ),
    @SerializedName( "1" )
    Chrome( 1 ),
    @SerializedName( "2" )
    Firefox( 2 ),
    @SerializedName( "3" )
    Opera( 3 ),
    @SerializedName( "4" )
    Safari( 4 ),
    @SerializedName( "5" )
    Edge( 5 ),
    @SerializedName( "6" )
    IE( 6 ),
    @SerializedName( "7" )
    WeChat( 7 );

    /**
     * Fixed for each constant at construction; getValue returns it so the code can be written
     * back.
     */
    private final int value;
    private static SparseArrayCompat<WebBrowser> map = new SparseArrayCompat<>( WebBrowser.values().length );

    static {
        for ( WebBrowser pageType : WebBrowser.values() ) {
            map.put( pageType.getValue(), pageType );
        }
    }

    /**
     * Looks the code up in the static map; for instance, valueOf(5) returns Edge and valueOf(8)
     * returns null, since no constant has that code.
     */
    public static WebBrowser valueOf( int pageType ) {
        return map.get( pageType );
    }

    private WebBrowser( int value ) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
