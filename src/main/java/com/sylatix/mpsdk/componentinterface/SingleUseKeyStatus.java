package com.sylatix.mpsdk.componentinterface;

/**
 * Status of one single-use payment key as the replenish request reports it: its status name, its
 * ATC and the time of its last change (chip DigitizedCardManager builds these per stored key).
 */
public interface SingleUseKeyStatus {

    String getStatus();

    int getAtc();

    String getTimestamp();

    /**
     * A key's status as the card store keeps it, one int value each (the store's status column);
     * fromValue throws IllegalArgumentException for any other value, which the key loops skip.
     */
    enum Status {
        UNUSED_ACTIVE(0),
        USED_FOR_CONTACTLESS(1),
        USED_FOR_DSRP(2),
        UNUSED_DISCARDED(3),
        UNKNOWN(4);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Status fromValue(int value) {
            for (Status status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            throw new IllegalArgumentException("Unknown key status " + value);
        }
    }
}
