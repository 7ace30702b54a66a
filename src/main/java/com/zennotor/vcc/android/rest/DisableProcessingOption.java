package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/** 
 Specifies what should be disabled for clients.
*/
public enum DisableProcessingOption
{
    /** 
     Nothing is disabled.
    */
    @SerializedName("0")
    None(0),    
    /** 
     Audio processing is disabled.
    */
    @SerializedName("1")
    Audio(1),    
    /** 
     Video processing is disabled.
    */
    @SerializedName("2")
    Video(2),    
    /** 
     Both audio and video processing is disabled.
    */
    @SerializedName("3")
    Both(3);
    
    /**
     * Declared before the static block so it already exists when the block runs. Its capacity is
     * the number of items.
     */
    private static SparseArrayCompat<DisableProcessingOption> map = new SparseArrayCompat<DisableProcessingOption>(DisableProcessingOption.values().length);
    
    static 
    {
        // Enum items are built before this block runs, so values() already holds all four here.
        for (DisableProcessingOption value : DisableProcessingOption.values()) 
        {
            map.put(value.getValue(), value);
        }
    }
    
    /** Returns item from enum with the given value. */
    public static DisableProcessingOption valueOf(int value) 
    {
        // This int overload sits beside the implicit valueOf(String), which matches by item name,
        // not by number.
        return map.get(value);
    }
    
    DisableProcessingOption(int value) 
    {
        this.value = value;
    }
    
    private final int value;
    
    /**
     * Gets integer value of the enum item.
     *
     * @return the item int value
     */
    public int getValue() 
    {
        return value;
    }
}
