/*
 * Carries one product name string in a public mutable field.
 */
package com.lordanex.volume;

public class ProductChangedEvent {

    public String productName;

    public ProductChangedEvent(String productName){
        this.productName=productName;
    }

}
