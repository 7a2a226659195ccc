package com.cyteDex;

import java.util.ArrayList;

/**
 * The images of one bucket, and how many of them were selected.
 */
public class SelectBucketImage {
    public String bucketid;
    public ArrayList<AlbumImages> imgUri;
    public int count;
}
