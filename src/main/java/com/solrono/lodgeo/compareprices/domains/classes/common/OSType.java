package com.solrono.lodgeo.compareprices.domains.classes.common;

/**
 * {@link OSType}s define some mobile devices' operating system.
 */
public interface OSType {
    
    /**
     * IOS.
     */
    int IOS = 1;
    /**
     * Android.
     */
    int ANDROID = 2;
}
