/*
 * Holds the program's numeric ID constants. The command IDs are byte, while the model and
 * native-report groups are int. Every field is implicitly public, static and final, so
 * implementers such as MonitorThread can use the names unqualified. idToString turns a byte ID
 * back into its constant's name and falls back to a generic text for any value it does not list.
 */
package com.lordanex.volume;

public interface IConstants {

    /**
     * Declared int rather than byte, yet usable as a case label in idToString because 0 is a
     * compile-time constant that fits in a byte.
     */
    int ID_PCM_NATIVE_REPORT = 0;
    /**
     * The SET IDs from here through ID_SET_CODEC_EXTERNAL run without gaps from 0x01 to 0x19, and
     * each channel setting has a _1 and a _2 entry.
     */
    byte ID_SET_VOLUME_LEFT_1 = 0x01;
    byte ID_SET_VOLUME_LEFT_2 = 0x02;
    byte ID_SET_VOLUME_RIGHT_1 = 0x03;
    byte ID_SET_VOLUME_RIGHT_2 = 0x04;
    byte ID_SET_BALANCE_LEFT_1 = 0x05;
    byte ID_SET_BALANCE_LEFT_2 = 0x06;
    byte ID_SET_BALANCE_RIGHT_1 = 0x07;
    byte ID_SET_BALANCE_RIGHT_2 = 0x08;
    byte ID_SET_DSD_VOLUME_LEFT_1 = 0x09;
    byte ID_SET_DSD_VOLUME_LEFT_2 = 0x0A;
    byte ID_SET_DSD_VOLUME_RIGHT_1 = 0x0B;
    byte ID_SET_DSD_VOLUME_RIGHT_2 = 0x0C;
    byte ID_SET_DSD_BALANCE_LEFT_1 = 0x0D;
    byte ID_SET_DSD_BALANCE_LEFT_2 = 0x0E;
    byte ID_SET_DSD_BALANCE_RIGHT_1 = 0x0F;
    byte ID_SET_DSD_BALANCE_RIGHT_2 = 0x10;
    byte ID_SET_DIGITAL_FILTER_1 = 0x11;
    byte ID_SET_DIGITAL_FILTER_2 = 0x12;
    byte ID_SET_VOLUME_LEFT_ROOM = 0x13;
    byte ID_SET_VOLUME_RIGHT_ROOM = 0x14;
    byte ID_SET_GAIN_1 = 0x15;
    byte ID_SET_GAIN_2 = 0x16;
    byte ID_SET_OUTPUT_1 = 0x17;
    byte ID_SET_OUTPUT_2 = 0x18;
    byte ID_SET_CODEC_EXTERNAL = 0x19;
    /**
     * The GET IDs start at 0x41, and 0x43 and 0x44 are unassigned, so the right-channel pair
     * follows at 0x45.
     */
    byte ID_GET_VOLUME_LEFT_1 = 0x41;
    byte ID_GET_VOLUME_LEFT_2 = 0x42;
    byte ID_GET_VOLUME_RIGHT_1 = 0x45;
    byte ID_GET_VOLUME_RIGHT_2 = 0x46;
    byte ID_GET_DIGITAL_FILTER_1 = 0x47;
    byte ID_GET_DIGITAL_FILTER_2 = 0x48;
    byte ID_GET_DIGITAL_FILTER_INTERNAL_1 = 0x49;
    byte ID_GET_DIGITAL_FILTER_INTERNAL_2 = 0x4A;
    byte ID_GET_DC03PRO_DIGITAL_FILTER_1 = 0x4B;
    byte ID_GET_DC03PRO_DIGITAL_FILTER_2 = 0x4C;
    byte ID_GET_DSD_VOLUME_LEFT_1 = 0x4D;
    byte ID_GET_DSD_VOLUME_LEFT_2 = 0x4E;
    byte ID_GET_DSD_VOLUME_RIGHT_1 = 0x4F;
    byte ID_GET_DSD_VOLUME_RIGHT_2 = 0x50;
    /**
     * This SET ID and its GET partner sit together at 0x51 and 0x52, inside the GET range rather
     * than with the other SET IDs.
     */
    byte ID_GET_REGISTER_TEST = 0x51;
    byte ID_SET_REGISTER_TEST = 0x52;
    byte ID_NATIVE_REPORT_VOLUME = 0x53;
    byte ID_GET_GAIN_1 = 0x54;
    byte ID_GET_GAIN_2 = 0x55;
    byte ID_GET_OUTPUT_1 = 0x56;
    byte ID_GET_OUTPUT_2 = 0x57;
    byte ID_GET_FPGA_VERSION = 0x58;
    byte ID_GET_FILTER = 0x59;
    /**
     * The values jump from 0x59 to 0x60, so 0x5A through 0x5F are unassigned.
     */
    byte ID_GET_SPDIF = 0x60;
    byte ID_GET_VOLUME_KEY_CONTROL = 0x61;
    /**
     * ID_SET_CODEC_EXTERNAL_ROOM (0x20) and ID_SET_UAC (0x21) are declared among the GET IDs but
     * sit just above the main SET range, with 0x1A to 0x1F unassigned.
     */
    byte ID_SET_CODEC_EXTERNAL_ROOM = 0x20;
    byte ID_GET_UAC = 0x63;
    byte ID_SET_UAC = 0x21;
    /**
     * With ID_GET_VOLUME_KEY_CONTROL at 0x61 and ID_GET_UAC at 0x63, the GET IDs are contiguous
     * from 0x60 to 0x63.
     */
    byte ID_GET_INIT = 0x62;


    /**
     * Model IDs are int and share the values 0x01 to 0x03 with the first SET IDs, so one cast to
     * byte and passed to idToString yields a SET name.
     */
    int ID_DC03PRO = 0x01;
    int ID_DC06PRO = 0x02;
    int ID_TEST = 0x03;

    /**
     * Also int and not handled by idToString. 0x12 and 0x42 equal ID_SET_DIGITAL_FILTER_2 and
     * ID_GET_VOLUME_LEFT_1, so idToString would return those names for them.
     */
    int ID_LORDANEX_NATIVE_REPORT_VOLUME = 0x12;
    int ID_LORDANEX_NATIVE_REPORT_FILTER = 0x22;
    int ID_LORDANEX_NATIVE_REPORT_SPDIF = 0x32;
    int ID_LORDANEX_NATIVE_REPORT_KEY_CONTROL = 0x42;

    /**
     * A static interface method, so callers write IConstants.idToString(id) and implementing
     * classes do not inherit it. Java rejects duplicate case values, so a new ID that reuses an
     * existing value cannot be added here without a compile error. For example, (byte) 0x53
     * returns "ID_NATIVE_REPORT_VOLUME".
     */
    static String idToString(byte id) {
        switch (id) {
            // The case order differs from the declaration order, but lookup is by value, so the
            // order has no effect on the result.
            case ID_PCM_NATIVE_REPORT:
                return "ID_PCM_NATIVE_REPORT";
            case ID_GET_FPGA_VERSION:
                return "ID_GET_FPGA_VERSION";
            case ID_GET_FILTER:
                return "ID_GET_FILTER";
            case ID_NATIVE_REPORT_VOLUME:
                return "ID_NATIVE_REPORT_VOLUME";
            case ID_SET_VOLUME_LEFT_1:
                return "ID_SET_VOLUME_LEFT_1";
            case ID_SET_VOLUME_LEFT_2:
                return "ID_SET_VOLUME_LEFT_2";
            case ID_SET_VOLUME_RIGHT_1:
                return "ID_SET_VOLUME_RIGHT_1";
            case ID_SET_VOLUME_RIGHT_2:
                return "ID_SET_VOLUME_RIGHT_2";
            case ID_SET_BALANCE_LEFT_1:
                return "ID_SET_BALANCE_LEFT_1";
            case ID_SET_BALANCE_LEFT_2:
                return "ID_SET_BALANCE_LEFT_2";
            case ID_SET_BALANCE_RIGHT_1:
                return "ID_SET_BALANCE_RIGHT_1";
            case ID_SET_BALANCE_RIGHT_2:
                return "ID_SET_BALANCE_RIGHT_2";
            case ID_SET_DSD_VOLUME_LEFT_1:
                return "ID_SET_DSD_VOLUME_LEFT_1";
            case ID_SET_DSD_VOLUME_LEFT_2:
                return "ID_SET_DSD_VOLUME_LEFT_2";
            case ID_SET_DSD_VOLUME_RIGHT_1:
                return "ID_SET_DSD_VOLUME_RIGHT_1";
            case ID_SET_DSD_VOLUME_RIGHT_2:
                return "ID_SET_DSD_VOLUME_RIGHT_2";
            case ID_SET_DSD_BALANCE_LEFT_1:
                return "ID_SET_DSD_BALANCE_LEFT_1";
            case ID_SET_DSD_BALANCE_LEFT_2:
                return "ID_SET_DSD_BALANCE_LEFT_2";
            case ID_SET_DSD_BALANCE_RIGHT_1:
                return "ID_SET_DSD_BALANCE_RIGHT_1";
            case ID_SET_DSD_BALANCE_RIGHT_2:
                return "ID_SET_DSD_BALANCE_RIGHT_2";
            case ID_SET_DIGITAL_FILTER_1:
                return "ID_SET_DIGITAL_FILTER_1";
            case ID_SET_DIGITAL_FILTER_2:
                return "ID_SET_DIGITAL_FILTER_2";
            case ID_SET_VOLUME_LEFT_ROOM:
                return "ID_SET_VOLUME_LEFT_ROOM";
            case ID_SET_VOLUME_RIGHT_ROOM:
                return "ID_SET_VOLUME_RIGHT_ROOM";
            case ID_SET_GAIN_1:
                return "ID_SET_GAIN_1";
            case ID_SET_GAIN_2:
                return "ID_SET_GAIN_2";
            case ID_SET_OUTPUT_1:
                return "ID_SET_OUTPUT_1";
            case ID_SET_OUTPUT_2:
                return "ID_SET_OUTPUT_2";
            case ID_GET_VOLUME_LEFT_1:
                return "ID_GET_VOLUME_LEFT_1";
            case ID_GET_VOLUME_LEFT_2:
                return "ID_GET_VOLUME_LEFT_2";
            case ID_GET_VOLUME_RIGHT_1:
                return "ID_GET_VOLUME_RIGHT_1";
            case ID_GET_VOLUME_RIGHT_2:
                return "ID_GET_VOLUME_RIGHT_2";
            case ID_GET_DIGITAL_FILTER_1:
                return "ID_GET_DIGITAL_FILTER_1";
            case ID_GET_DIGITAL_FILTER_2:
                return "ID_GET_DIGITAL_FILTER_2";
            case ID_GET_DIGITAL_FILTER_INTERNAL_1:
                return "ID_GET_DIGITAL_FILTER_INTERNAL_1";
            case ID_GET_DIGITAL_FILTER_INTERNAL_2:
                return "ID_GET_DIGITAL_FILTER_INTERNAL_2";
            case ID_GET_DC03PRO_DIGITAL_FILTER_1:
                return "ID_GET_DC03PRO_DIGITAL_FILTER_1";
            case ID_GET_DC03PRO_DIGITAL_FILTER_2:
                return "ID_GET_DC03PRO_DIGITAL_FILTER_2";
            case ID_GET_DSD_VOLUME_LEFT_1:
                return "ID_GET_DSD_VOLUME_LEFT_1";
            case ID_GET_DSD_VOLUME_LEFT_2:
                return "ID_GET_DSD_VOLUME_LEFT_2";
            case ID_GET_DSD_VOLUME_RIGHT_1:
                return "ID_GET_DSD_VOLUME_RIGHT_1";
            case ID_GET_DSD_VOLUME_RIGHT_2:
                return "ID_GET_DSD_VOLUME_RIGHT_2";
            case ID_GET_REGISTER_TEST:
                return "ID_GET_REGISTER_TEST";
            case ID_SET_REGISTER_TEST:
                return "ID_SET_REGISTER_TEST";
            case ID_GET_GAIN_1:
                return "ID_GET_GAIN_1";
            case ID_GET_GAIN_2:
                return "ID_GET_GAIN_2";
            case ID_GET_OUTPUT_1:
                return "ID_GET_OUTPUT_1";
            case ID_GET_OUTPUT_2:
                return "ID_GET_OUTPUT_2";
            case ID_SET_CODEC_EXTERNAL :
                return "ID_SET_CODEC_EXTERNAL";
            case ID_GET_SPDIF :
                return "ID_GET_SPDIF";
            case ID_GET_VOLUME_KEY_CONTROL :
                return "ID_GET_VOLUME_KEY_CONTROL";
            case ID_SET_CODEC_EXTERNAL_ROOM :
                return "ID_SET_CODEC_EXTERNAL_ROOM";
            case ID_GET_UAC:
                return "ID_GET_UAC";
            case ID_SET_UAC:
                return "ID_SET_UAC";
            case ID_GET_INIT:
                return "ID_GET_INIT";

            // The id is concatenated as a signed decimal byte, so (byte) 0x64 gives "Unknown ID
            // 100" and (byte) 0x80 gives "Unknown ID -128".
            default:
                return "Unknown ID " + id;
        }
    }
}
