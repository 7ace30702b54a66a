/*
 * Carries one chunk's bytes; toString concatenates the array directly, so it prints an identity
 * string, not the contents.
 */
package com.zennotor.vcc.android.rest;

public class GetFileChunkResponse {

    private byte[] Bytes;

    public byte[] getBytes() {
        return Bytes;
    }

    public void setBytes(byte[] bytes) {
        this.Bytes = bytes;
    }

    @Override
    public String toString() {
        return "GetFileChunkResponse: [Bytes: " + Bytes + "]";
    }
}
