/*
 * Holds a path string, a Uri and a selection flag starting false.
 */
package com.brivodor.brivodor.bean;

import android.net.Uri;

public class CustomGallery{
    public String sdcardPath;
    public Uri sdCardUri;
    public boolean isSeleted = false;
}
