/*
 * EMV tag with id hex 9F45 that keeps the raw data bytes as its value; instances are built only
 * through the nested Factory.
 */
package com.sylatix.mchipengine.emvtags.tags;

import baseUrl.EmvTag;
import baseUrl.FlameBadgeDecoration;

import httpMethod.ByteArray;

/**
 * Tag 9F45.
 * Data Authentication Code.
 *
 */
public final class DataAuthenticationCodeTag extends EmvTag<ByteArray> {
    private DataAuthenticationCodeTag() {}

    @Override
    public final void parse(final ByteArray data) {
        // Unlike the sibling tags, this skips the base parse, so the data is stored as given and
        // no EmvDataException is declared here.
        super.setValue(data);
    }

    @Override
    public final ByteArray getTagId() {
        return ByteArray.fromHex("9F45");
    }

    final static class Factory implements FlameBadgeDecoration<ByteArray> {
        @Override
        public final EmvTag<ByteArray> create() {
            return new DataAuthenticationCodeTag();
        }
    }
}
