/*
 * Packs register values for eight EQ filters by cutting each filter's six source values down to
 * five, dropping the fourth. The packed array is then passed to the overloaded WriteRegs(int[]).
 */
package com.lordanex.volume.eq;

public class WriteReg {

    private void WriteRegs() {
        int mEQNums = 8;
        int[] filterTypes = new int[]{2, 2, 2, 2, 2, 2, 2, 2};
        int[] srcValues = new int[6 * mEQNums];
        // Holds one single-bit mask per filter index, with bit i for filter i.
        byte[] regAddr = new byte[]{(byte) 0x01, (byte) 0x02, (byte) 0x04, (byte) 0x08, (byte) 0x10, (byte) 0x20, (byte) 0x40, (byte) 0x80};
        int num = 0;

        for (int i = 0; i < mEQNums; i++) {
            int filterType = filterTypes[i];
        }

        // Holds five slots per filter, which is 40 for eight filters, against 48 source slots.
        int[] regValues = new int[5 * mEQNums];

        for (int i = 0; i < mEQNums; i++) {
            if (filterTypes[i] != 0) {
                byte addr = regAddr[i];
            }
        }

        //每个滤波器6个值压缩为5个，跳过第4个值
        for (; num < mEQNums; num++) {
            // For example, filter 2 reads source slots 12 to 17 and writes slots 10 to 14, leaving
            // out slot 15.
            int dst = num * 5;
            int src = num * 6;
            regValues[dst] = srcValues[src];
            regValues[dst + 1] = srcValues[src + 1];
            regValues[dst + 2] = srcValues[src + 2];
            regValues[dst + 3] = srcValues[src + 4];
            regValues[dst + 4] = srcValues[src + 5];
        }

        WriteRegs(regValues); //写调整后的寄存器
    }

    private void WriteRegs(int[] Regs) {
        int mEQNums = 8;
        int[] numPerReg = new int[]{1, 1, 1, 1, 1, 1, 1, 1};

        for (int i = 0; i < mEQNums; i++) {
            int count = numPerReg[i];
        }
    }
}
