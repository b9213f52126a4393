/*
 * Receives the user's choice from SelectImageDialog: camera or album.
 */
package com.pellemex.zuzuapp.common.view;

public interface SelectImageListener {
    void onCamera();
    void onAlbum();
}
