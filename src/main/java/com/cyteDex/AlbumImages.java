/*
 * Holds one album image: its content Uri, its MediaStore id and an imgPos that defaults to -1.
 */
package com.cyteDex;

import android.net.Uri;

public class AlbumImages {

    public Uri imgUri;
    public Integer imgId;
    public int imgPos = -1;

    public AlbumImages() {
    }

    public AlbumImages(Uri uri, Integer id, int pos) {
        imgUri = uri;
        imgId = id;
        imgPos = pos;
    }
}
