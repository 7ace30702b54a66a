package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  MarketingAgreementType {
    
    /**
     * The annotation string and the constructor number must agree for each constant.
     */
    @SerializedName("0")
        WithAgreement (0),
    
    @SerializedName("1")
        WithoutAgreement (1);
    
    
        /**
         * The table is sized to the constant count and filled by the static block below, keyed by
         * getValue().
         */
        private static T_2<MarketingAgreementType> map = new T_2<MarketingAgreementType>(MarketingAgreementType.values().length);
        static 
        {
            for (MarketingAgreementType item : MarketingAgreementType.values()) 
            {
                map.l(item.getValue(), item);
            }
        }
        
        /**
         * This overloads, and does not replace, the name-based valueOf(String).
         */
        public static com.zennotor.vcc.android.rest.MarketingAgreementType valueOf(int value) 
        {
            return map.e(value);
        }
    
        private final int value;
        MarketingAgreementType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
