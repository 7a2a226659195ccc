/*
 * Process-wide static state that screens share instead of passing values: the current text,
 * colour, typeface path, shadow settings and lists of DragTextView. TextActivity reads text,
 * textColor and typeface when it opens and writes them back, together with the shadow values, when
 * the user confirms. Values last for the life of the process, so a screen reading them sees the
 * most recent confirm.
 */
package com.ali.name.photo.on.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.ArrayList;

public class UtilsSticker {
    public static Typeface tf11;
    public static Bitmap bit;
    public static Context context1;
    public static int position, colopo,pos;
    public static boolean camera;

    public static String stringValue;
    public static int counter;
    public static boolean is_card;
    public static boolean is_frame;
    public static String selected_frame;
    public static ArrayList<DragTextView> dList = new ArrayList<>();
    public static ArrayList<DragTextView> dList_text = new ArrayList<>();
    public static ArrayList<String> text_List =new ArrayList<String>();
    public static Context context;
    public static String select_card,title;

    public static String selected_stiker;

    // Set Text
    public static boolean add_text=false;
    public static boolean qut=false;
    public static boolean txt1 = false,b4 = false, time = false, date = false;
    public static String text = "Add Text..";
    /**
     * ARGB int; 0xff000000 is fully opaque black.
     */
    public static int textColor = 0xff000000;
    public static String typeface ="AvenirLTStd-Medium.otf";
    public static int textAlpha = 10;
    /**
     * TextActivity stores its seekbar progress in textShdowOpacity and the shadow colour, as an
     * ARGB int, in textShdowcolo.
     */
    public static int textShdowOpacity = 20, textShdowcolo = 0xffb7b7b7,strovkColor = 0xffb7b7b7,strocksize=1;

    public static  int textColor11 = 0xff000000;
    public static  String typeface11 ="AvenirLTStd-Medium.otf";

    public static int textShdowOpacity11 = 20, textShdowcolo11 = 0xffb7b7b7;

    // Add Status
    public static Typeface typeface22;
    public static boolean photoFrame;
    public static String text2;
    public static  String txt_status;
    public static ArrayList<String> statuslist;
    public static ArrayList<String> statusidlist;
}
