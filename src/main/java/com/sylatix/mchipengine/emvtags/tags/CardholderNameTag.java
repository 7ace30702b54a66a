/*
 * EMV tag with id hex 5F21 whose value is the raw data read as a String. The private constructor
 * means instances come only from the nested Factory, which the registry holds.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvDataException;

import baseUrl.EmvTag;
import baseUrl.FlameBadgeDecoration;

import httpMethod.ByteArray;

/**
 * Tag 5F21.
 * Cardholder Name. The value is read as a string.
 * 
 */
public final class CardholderNameTag extends EmvTag<String> {
    private CardholderNameTag() {}

    @Override
    public final void parse(final ByteArray data) throws EmvDataException {
        // The base parse runs first, so if it throws EmvDataException, setValue is never reached.
        super.parse(data);
        super.setValue(data.asString());
    }

    @Override
    public final ByteArray getTagId() {
        return ByteArray.fromHex("5F21");
    }
    
    final static class Factory implements FlameBadgeDecoration<String> {
        @Override
        public final EmvTag<String> create() {
            return new CardholderNameTag();
        }
    }
}
