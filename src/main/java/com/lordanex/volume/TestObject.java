/*
 * Holds one public, mutable string given at construction.
 */
package com.lordanex.volume;

public class TestObject {

    public String value;

    public TestObject(String value) {
        this.value = value;
    }

}
