package com.sylatix.mpsdk.componentinterface;

/**
 * Status of one single-use payment key as the replenish request reports it: its status name, its
 * ATC and the time of its last change (chip DigitizedCardManager builds these per stored key).
 */
public interface SingleUseKeyStatus {

    String getStatus();

    int getAtc();

    String getTimestamp();
}
