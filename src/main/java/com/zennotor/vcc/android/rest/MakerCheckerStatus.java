/*
 * Lists seven maker-checker states with fixed ints 0 to 6, which Gson writes as the strings "0" to
 * "6" through @SerializedName. A static table maps an int back to its constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  MakerCheckerStatus {
    
    @SerializedName("0")
        WaitingForApproval (0),
    
    @SerializedName("1")
        Approved (1),
    
    @SerializedName("2")
        WaitingForDeactivation (2),
    
    @SerializedName("3")
        Rejected (3),
    
    @SerializedName("4")
        Deactivated (4),
    
    @SerializedName("5")
        WaitingForApprovalDraft (5),
    
    @SerializedName("6")
        Draft (6);
    
    
        /**
         * Sized to the number of constants. The static block fills it once, when the enum class
         * initializes.
         */
        private static SparseArrayCompat<MakerCheckerStatus> map = new SparseArrayCompat<MakerCheckerStatus>(MakerCheckerStatus.values().length);
        static 
        {
            for (MakerCheckerStatus item : MakerCheckerStatus.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * valueOf(5) returns WaitingForApprovalDraft. Any int outside 0 to 6 returns null rather
         * than throwing, so callers must check the result before use.
         */
        public static com.zennotor.vcc.android.rest.MakerCheckerStatus valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        MakerCheckerStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
