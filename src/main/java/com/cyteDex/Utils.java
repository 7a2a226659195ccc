package com.cyteDex;

import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Gallery state shared between screens: the images of each bucket, the file paths of the selected
 * photos, the album title font and the cached screen size.
 */
public class Utils {
    public static ArrayList<SelectBucketImage> imageUri = new ArrayList<SelectBucketImage>();
    public static ArrayList<String> myUri = new ArrayList<String>();
    public static Typeface tf;
    public static int width, height;
}
