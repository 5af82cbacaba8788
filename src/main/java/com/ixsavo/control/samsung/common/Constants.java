/*
 * Compile-time flag and base URL strings shared by any class that references them.
 */
package com.ixsavo.control.samsung.common;

public interface Constants {

    boolean DEBUG_MODE = true;
    String BaseUrlImage = "https://cdn.32pt.com/public/sl-prod-od-0/images/retail-products/";
    String API_ENDPOINT = "https://ad-config.example/";

}
