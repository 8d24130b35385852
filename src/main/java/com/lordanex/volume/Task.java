/*
 * Describes one queued device request. It is either a register read or write, addressed by an I2C
 * device address and one, two or four offset bytes plus a value, or a raw byte payload tagged by
 * customCommand. The constructor chosen sets isWriteTask, regOffsetBytes or productId to record
 * the form. A caller blocks in waitForFinish for up to 200 ms, and the worker wakes it through
 * notifyFinished; both use the task's own monitor, so each must be called while synchronized on
 * the task or Java throws IllegalMonitorStateException.
 */
package com.lordanex.volume;

import android.util.Log;

public class Task {
    private static final String TAG = "Task";
    /**
     * Values held in state.
     */
    public static final int idle = 0;
    public static final int running = 1;
    public static final int finished = 2;
    public byte bSeqID;
    public byte bI2cDevAdr;
    public byte bI2CRwOffset;
    public byte bI2CRwOffset2;
    public byte bI2CRwOffset3;
    public byte bI2CRwOffset4;
    public int value;
    public byte[] data;

    public int productId = 0;
    public boolean isWriteTask;
    public int regOffsetBytes = 0;
    public int state = idle;
    private final Object lock = new Object();
    public boolean isWaited;
    /**
     * Stays -1 for register tasks; payload tasks set it to 1 (explicit sequence id), 2 (sequence
     * id taken from data[0]) or the given command.
     */
    public int customCommand = -1;
    public boolean needRetry = true;

    public Task(byte bSeqID, byte[] data) {
        this.bSeqID = bSeqID;
        this.customCommand = 1;
        this.data = data;
    }

    public void notifyFinished() {
        Log.i("task","notifyFinished " + IConstants.idToString(bSeqID));
        // Wakes a waiter only while one is registered; if the task finishes before waitForFinish
        // is entered, the waiter sleeps the full 200 ms.
        if (isWaited) {
            notifyAll();
        }

    }

    public void waitForFinish() {
        Log.i("task","waitForFinish " + IConstants.idToString(bSeqID));
        // Cleared again once wait returns, whether it was woken, timed out or interrupted.
        isWaited = true;
        try {
            wait(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        isWaited = false;
    }

    public Task(byte[] data) {
        // data must hold at least one byte; its first byte serves as the sequence id.
        bSeqID = data[0];
        this.customCommand = 2;
        this.data = data;
    }

    public Task(byte[] data, int command) {
        // The command is narrowed to a byte for the sequence id, so 300 becomes 44, while
        // customCommand keeps 300.
        this.bSeqID = (byte) command;
        this.customCommand = command;
        this.data = data;
    }

    public Task(byte bSeqID, byte bI2cDevAdr, byte cmd, int value) {
        this.bSeqID = bSeqID;
        this.bI2cDevAdr = bI2cDevAdr;
        this.bI2CRwOffset = cmd;
        this.value = value;
        this.isWriteTask = true;
    }

    public Task(byte bSeqID, byte bI2cDevAdr, byte cmd) {
        this.bSeqID = bSeqID;
        this.bI2cDevAdr = bI2cDevAdr;
        this.bI2CRwOffset = cmd;
        this.isWriteTask = false;
    }

    public Task(byte bSeqID, byte bI2cDevAdr, byte cmd1, byte cmd2, int value) {
        // Two-byte offset form; the four-offset constructors leave regOffsetBytes at 0 and record
        // productId instead.
        regOffsetBytes = 2;
        this.bSeqID = bSeqID;
        this.bI2cDevAdr = bI2cDevAdr;
        this.bI2CRwOffset = cmd1;
        this.bI2CRwOffset2 = cmd2;
        this.value = value;
        this.isWriteTask = true;
    }

    public Task(byte bSeqID, byte bI2cDevAdr, byte cmd1, byte cmd2) {
        regOffsetBytes = 2;
        this.bSeqID = bSeqID;
        this.bI2cDevAdr = bI2cDevAdr;
        this.bI2CRwOffset = cmd1;
        this.bI2CRwOffset2 = cmd2;
        this.isWriteTask = false;
    }

    public Task(int productId, byte bSeqID, byte bysI2cAddress, byte cmd1, byte cmd2, byte cmd3, byte cmd4, int value) {
        this.productId = productId;
        this.bSeqID = bSeqID;
        this.bI2cDevAdr = bysI2cAddress;
        this.bI2CRwOffset = cmd1;
        this.bI2CRwOffset2 = cmd2;
        this.bI2CRwOffset3 = cmd3;
        this.bI2CRwOffset4 = cmd4;
        this.value = value;
        this.isWriteTask = true;
    }

    public Task(int productId, byte bSeqID, byte bysI2cAddress, byte cmd1, byte cmd2, byte cmd3, byte cmd4) {
        this.productId = productId;
        this.bSeqID = bSeqID;
        this.bI2cDevAdr = bysI2cAddress;
        this.bI2CRwOffset = cmd1;
        this.bI2CRwOffset2 = cmd2;
        this.bI2CRwOffset3 = cmd3;
        this.bI2CRwOffset4 = cmd4;
        this.isWriteTask = false;
    }


}
