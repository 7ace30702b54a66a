/*
 * Two-valued marketing agreement flag: WithAgreement is 0 and WithoutAgreement is 1. Gson names
 * them "0" and "1", and a static table looks up an int back to its constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  MarketingAgreementType {
    
    @SerializedName("0")
        WithAgreement (0),
    
    @SerializedName("1")
        WithoutAgreement (1);
    
    
        private static SparseArrayCompat<MarketingAgreementType> map = new SparseArrayCompat<MarketingAgreementType>(MarketingAgreementType.values().length);
        static 
        {
            for (MarketingAgreementType item : MarketingAgreementType.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * valueOf(1) gives WithoutAgreement. valueOf(2), or any other unmapped int, gives null
         * rather than the exception the inherited valueOf(String) throws.
         */
        public static com.zennotor.vcc.android.rest.MarketingAgreementType valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        MarketingAgreementType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
