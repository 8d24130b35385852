/*
 * Carries the fpgaVersion string given to its constructor in a public field.
 */
package com.lordanex.volume.bean;

public class FpgaVersionEvent {
    public String fpgaVersion;
    public FpgaVersionEvent(String fpgaVersion) {
        this.fpgaVersion = fpgaVersion;
    }
}
