package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/** 
 Type of error. Distinguishes different fields that may produce errors.
*/
public enum ErrorType
{
    /** 
     Error produced by fields in VIZ zone.
    */
    @SerializedName("0")
    VisualFieldError(0),    
    /** 
     Error produced by fields in MRZ zone.
    */
    @SerializedName("1")
    MrzFieldError(1),    
    /** 
     Error appearing when data in VIZ zone is inconsistent with data from MRZ zone.
    */
    @SerializedName("2")
    VisualMrzComparisonError(2);
    
    /**
     * Must stay declared above the static block that uses it. It is sized to the three items.
     */
    private static SparseArrayCompat<ErrorType> map = new SparseArrayCompat<ErrorType>(ErrorType.values().length);
    
    static 
    {
        // All items are constructed before this runs, so values() is complete here.
        for (ErrorType value : ErrorType.values()) 
        {
            map.put(value.getValue(), value);
        }
    }
    
    /** Returns item from enum with the given value. */
    public static ErrorType valueOf(int value) 
    {
        // Separate from the implicit valueOf(String), which matches item names, not numbers.
        return map.get(value);
    }
    
    ErrorType(int value) 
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
