/*
 * Holds one device response, identified by a sequence id and a size. It carries either an integer
 * value, optionally with a second rightVolume value, or a raw byte payload; fields a constructor
 * doesn't set stay 0 or null.
 */
package com.lordanex.volume;

public class ResponseEvent {
    public int seqId;
    public int value;
    public int size;
    public byte[] data;
    public int rightVolume;

    public ResponseEvent(int seqId, int value, int size) {
        this.seqId = seqId;
        this.value = value;
        this.size = size;
    }

    public ResponseEvent(int seqId, int value, int rightVolume, int size) {
        this.seqId = seqId;
        this.value = value;
        this.rightVolume = rightVolume;
        this.size = size;
    }

    public ResponseEvent(int seqId, byte[] data, int size) {
        this.seqId = seqId;
        this.size = size;
        this.data = data;

    }


}
