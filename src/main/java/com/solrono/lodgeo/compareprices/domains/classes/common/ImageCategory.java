package com.solrono.lodgeo.compareprices.domains.classes.common;

/**
 * ImageCategory interfaces define different image size like thumbnails, small, medium, big, etc...
 */
public interface ImageCategory {
    
    /**
     * 70x70 thumbnail format.
     */
    int THUMBNAIL_70X70 = 1;
    /**
     * Small 200x200 format.
     */
    int SMALL_200X200 = 2;
    /**
     * Landscape 255x144 format.
     */
    int LANDSCAPE_255X144 = 3;
    /**
     * Big 350x350 format.
     */
    int BIG_350X350 = 4;
    /**
     * 90x90 format.
     */
    int _90X90F = 5;
    /**
     * 140x140 format.
     */
    int _140X140F = 6;
    /**
     * 180x180 format.
     */
    int _180X180F = 7;
    /**
     * 500x500 format.
     */
    int _500X500V = 8;
    /**
     * Large 1000x1000 format.
     */
    int _1000X1000V = 9;
}
