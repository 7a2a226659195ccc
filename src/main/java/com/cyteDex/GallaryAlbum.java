package com.cyteDex;

import android.net.Uri;

/**
 * One album row: the bucket and its cover image.
 */
public class GallaryAlbum {
    public String bucketName;
    public String bucketId;
    public Uri imgUri;
    public int imgId;
}
