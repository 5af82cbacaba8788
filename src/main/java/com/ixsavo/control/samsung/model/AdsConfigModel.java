package com.ixsavo.control.samsung.model;

/**
 * The ad configuration response of ApiStores.getAdsConfig.
 */
public class AdsConfigModel {
}
