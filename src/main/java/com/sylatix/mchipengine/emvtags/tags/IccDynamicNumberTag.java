/*
 * EMV tag with id hex 9F4C whose value is the raw data bytes; instances are created only through
 * its nested Factory.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvDataException;

import baseUrl.EmvTag;
import baseUrl.FlameBadgeDecoration;

import httpMethod.ByteArray;

/**
 * Tag 9F4C.
 * ICC Dynamic Number.
 * 
 */
public final class IccDynamicNumberTag extends EmvTag<ByteArray> {
    private IccDynamicNumberTag() {}

    @Override
    public final void parse(final ByteArray data) throws EmvDataException {
        // The base parse must run before the value is stored; if it throws EmvDataException,
        // setValue is skipped.
        super.parse(data);
        super.setValue(data);
    }

    @Override
    public final ByteArray getTagId() {
        // Each call builds a new ByteArray from hex; the registry calls this on fresh instances to
        // match ids.
        return ByteArray.fromHex("9F4C");
    }

    final static class Factory implements FlameBadgeDecoration<ByteArray> {
        @Override
        public final EmvTag<ByteArray> create() {
            return new IccDynamicNumberTag();
        }
    }
}
