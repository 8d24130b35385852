/*
 * Runs the checks that HidGainScreen shares, for UacManager.DC03PRO, with this product's balance
 * labels and its own SpStorage filter setter.
 */
package com.lordanex.volume;

/** Dc03ProFragment and Dc03ProDeviceController with a stand-in DC03 Pro. */
public class Dc03ProScreenTest extends HidGainScreen {
    @Override
    protected String product() {
        return UacManager.DC03PRO;
    }

    @Override
    protected String[] balanceLabels() {
        return new String[]{"R3", "L2"};
    }

    @Override
    protected void storeFilter(int value) {
        SpStorage.getInstance().setDc03ProDigitalFilter(value);
    }
}
