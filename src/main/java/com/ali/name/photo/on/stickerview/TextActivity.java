/*
 * Lets the user edit one text sticker's wording, colour, font and shadow against a live preview,
 * then publishes the choices through UtilsSticker's static fields rather than through the result
 * Intent. onCreate lists the font assets, builds the colour, shadow and font strips, and seeds the
 * preview from UtilsSticker.text. Colour picks from a strip or from ColorPickerDialog both go
 * through updateColor, where target 1 means text and 2 means shadow. The three tool icons show one
 * panel at a time, and both those icons and the OK button do their work inside the callback handed
 * to AdInterGD.showInter.
 */
package com.ali.name.photo.on.stickerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenleto.and.name.on.cake.HorizontalListView;
import fenleto.and.name.on.cake.R;
import fenleto.and.name.on.cake.Utils;

import com.Ads.AdInterGD;
import com.Ads.NativeHelper;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.Locale;

public class TextActivity extends Activity implements View.OnClickListener,
        ColorPickerDialogListener {

    /**
     * Dialog id that onColorSelected routes to the text colour; the shadow picker uses id 2
     * instead.
     */
    private static final int DIALOG_ID = 0;
    private TextView btn_back, btn_ok;

    private EditText autoFitEditText;
    private InputMethodManager imm;
    private Bundle bundle;

    private int bgAlpha = 255, bgColor = 0;
    private String bgDrawable = "0";
    boolean firsttime = true;

    /**
     * Seeded from the shared state, so confirming without picking a font writes the previous
     * typeface back unchanged.
     */
    private String fontName = UtilsSticker.typeface;

    String hex = "";
    String hex1 = "";
    String pallete[] = {"#4182b6", "#4149b6", "#7641b6", "#b741a7",
            "#c54657", "#d1694a", "#24352a", "#b8c847", "#67bb43", "#41b691",
            "#293b2f", "#1c0101", "#420a09", "#b4794b", "#4b86b4", "#93b6d2", "#72aa52", "#67aa59", "#fa7916", "#16a1fa", "#165efa", "#1697fa"};
    /**
     * Colour ints shared by the text and shadow strips; a clicked index is looked up here and also
     * stored in Utils.colopo, which color_adapter reads to place its arrow.
     */
    int[] color1 = {-14521120, -1092784, -1294214, -5552196, -12627531,
            -14575885, -10011977, -14273992, -8825528, -16611119,
            -16742021, -16757440, -13154481, -10453621, -16728876,
            -12434878, -10354454, -11922292, -6381922, -8825528,
            -2937041, -12756226, -12232092, -14983648, -37120,
            -10011977, -8708190, -16725933, -16540699, -720809,
            -769226, -16742021, -2818048, -16752540, -14606047,
            -16728155};
    int processValue = 100;
    private int shadowColor = Color.parseColor("#7641b6");
    private int shadowProg = 5;
    private int tAlpha = 100;
    /**
     * Like fontName, starts from the shared value, so OK without a new pick keeps the old text
     * colour.
     */
    private int tColor = UtilsSticker.textColor;
    private String text = "";
    int value = 0;
    ArrayList<String> data = new ArrayList<String>();

    LinearLayout colorMain, fontmain, shadowMain;
    ImageView lay_txtcolor, lay_txtshadow, lay_txtfont, color_ok;
    ImageView colora_ok;
    String path;
    @Override
    public void onColorSelected(int dialogId, int color) {
        switch (dialogId) {
            case DIALOG_ID:
                updateColor(color,1);
                break;
            case 2:
                updateColor(color,2);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the native ad placeholder is filled again each time the screen
        // returns to the foreground.
        super.onResume();
        NativeHelper nativeHelper = new NativeHelper();
        nativeHelper.shownativeads(this, (ViewGroup) findViewById(R.id.fl_adplaceholder));
    }

    private UnifiedNativeAd nativeAd;
    FrameLayout native_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        path = getResources().getString(R.string.directory);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // showlist fills data with font names before initUI hands that same list to the font
        // strip's adapter.
        showlist();
        initUI();
        color_ok = (ImageView) findViewById(R.id.color_ok);
        color_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shadow picker, opening on opaque black with an alpha slider; its result arrives
                // in onColorSelected with id 2.
                ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                        .setAllowPresets(false).setDialogId(2).setColor(0xff000000)
                        .setShowAlphaSlider(true).show(TextActivity.this);
            }
        });
        colora_ok = (ImageView) findViewById(R.id.colora_ok);
        colora_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog.newBuilder().setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                        .setAllowPresets(false).setDialogId(DIALOG_ID).setColor(0xff000000)
                        .setShowAlphaSlider(true).show(TextActivity.this);
            }
        });

        hinttext = (EditText) findViewById(R.id.hinttext);
        // The preview starts with the last confirmed text; initUI's listeners already refer to
        // hinttext, but they only run on later clicks, after this assignment.
        hinttext.setText(""+UtilsSticker.text);
        colorMain = (LinearLayout) findViewById(R.id.colorMain);
        fontmain = (LinearLayout) findViewById(R.id.fontmain);
        shadowMain = (LinearLayout) findViewById(R.id.shadowMain);

        lay_txtcolor = (ImageView) findViewById(R.id.lay_txtcolor);
        lay_txtshadow = (ImageView) findViewById(R.id.lay_txtshadow);
        lay_txtfont = (ImageView) findViewById(R.id.lay_txtfont);

        lay_txtfont.setOnClickListener(this);
        lay_txtcolor.setOnClickListener(this);
        lay_txtshadow.setOnClickListener(this);

    }

    /**
     * Treats the keyboard as open when the window's visible frame ends more than 128dp above the
     * root view's bottom; at density 2.0 that means a gap of over 256 px.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 128;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private void showlist() {
        String[] list = null;
        try {
            list = getResources().getAssets().list("fonts");
        } catch (Exception e) {
        }
        int count = list.length;

        for (int i = 0; i < count; i++) {
            String fileName = list[i];
            // The regex cuts at ".ttf", so "Sample.ttf" becomes "Sample"; the font strip and its
            // click handler add "fonts/" and ".ttf" back to load it.
            data.add(fileName.split("\\.ttf")[0]);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    View clickedView;
    private void initUI() {

        btn_back = (TextView) findViewById(R.id.btn_back);
        btn_ok = (TextView) findViewById(R.id.btn_ok);

        btn_back.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

        shadowOpacity = (BubbleSeekBar) findViewById(R.id.shadowOpacity);
        HorizontalListView colorList = (HorizontalListView) findViewById(R.id.color_list_color);
        // Each colour strip gets its own adapter, but both read the same color1 array.
        colorList.setAdapter(new color_adapter(getApplicationContext(), color1));
        colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                updateColor(color1[i],1);
                // Shared with the shadow strip, so the arrow marks the same index in both lists,
                // though only the clicked strip is redrawn here.
                Utils.colopo = i;
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();

            }
        });

        HorizontalListView shadowColorList = (HorizontalListView) findViewById(R.id.color_list_shadow);
        shadowColorList.setAdapter(new color_adapter(getApplicationContext(), color1));
        shadowColorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                updateColor(color1[i],2);
                Utils.colopo = i;
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();

            }
        });

        HorizontalListView fontList = (HorizontalListView) findViewById(R.id.font_list1);
        fontList.setAdapter(new custlistview(data, TextActivity.this, path));
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the asset path from the stripped name, e.g. "Sample" gives
                // "fonts/Sample.ttf", and writes it to UtilsSticker.typeface at once, before OK is
                // pressed.
                fontName = "fonts/" + data.get(i) + ".ttf";
                UtilsSticker.typeface = fontName;
                System.out.println("Nmae::" + fontName);
                hinttext.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                hinttext.invalidate();
                // Read by custlistview to give the chosen row a black background;
                // notifyDataSetChanged below redraws the strip so the mark moves.
                Utils.fono = i;
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();

            }
        });

        shadowOpacity.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Progress is used directly as the blur radius, with zero x and y offset, in the
                // shadow colour currently stored.
                hinttext.setShadowLayer(progress, 0, 0, shadowColor);

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }


            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat);
            }
        });

    }

    @Override
    public void onClick(final View v) {
        int ID = v.getId();
        if (ID == R.id.btn_back) {

            // Finishes without calling setResult, so the caller gets the default RESULT_CANCELED
            // and only the typeface already written on a font click has reached UtilsSticker.
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            finish();

        }
        else if (ID == R.id.btn_ok) {


            // All of the OK handling happens inside this callback, so nothing is saved or closed
            // until AdInterGD calls it.
            AdInterGD.getInstance().showInter(TextActivity.this, new AdInterGD.MyCallback() {
                @Override
                public void callbackCall() {
                    // Blank or whitespace-only text keeps the screen open; preventTwoClick is
                    // applied to the button instead.
                    if (hinttext.getText().toString().trim().length() > 0) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        // The returned Bundle is ignored; what matters is the side effect of
                        // writing the choices into UtilsSticker.
                        getInfoBundle();
                        // The result Intent carries no extras; the caller has to read the new
                        // values from UtilsSticker.
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Utils.preventTwoClick(v);

                    }
                }
            });


        }
        else if (ID == R.id.lay_txtfont) {

            AdInterGD.getInstance().showInter(TextActivity.this, new AdInterGD.MyCallback() {
                @Override
                public void callbackCall() {
                    // The three tab branches differ only in which panel is made visible;
                    // setSelected swaps the icon backgrounds to match.
                    setSelected(v.getId());
                    shadowMain.setVisibility(View.GONE);
                    colorMain.setVisibility(View.GONE);
                    fontmain.setVisibility(View.VISIBLE);
                    clickedView = v;
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    Utils.preventTwoClick(v);
                }
            });


        }
        else if (ID == R.id.lay_txtcolor) {


            AdInterGD.getInstance().showInter(TextActivity.this, new AdInterGD.MyCallback() {
                @Override
                public void callbackCall() {
                    setSelected(v.getId());
                    shadowMain.setVisibility(View.GONE);
                    colorMain.setVisibility(View.VISIBLE);
                    fontmain.setVisibility(View.GONE);
                    clickedView = v;
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    Utils.preventTwoClick(v);
                }
            });


        }
        else if (ID == R.id.lay_txtshadow) {


            AdInterGD.getInstance().showInter(TextActivity.this, new AdInterGD.MyCallback() {
                @Override
                public void callbackCall() {
                    setSelected(v.getId());
                    shadowMain.setVisibility(View.VISIBLE);
                    colorMain.setVisibility(View.GONE);
                    fontmain.setVisibility(View.GONE);
                    clickedView = v;
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    Utils.preventTwoClick(v);
                }
            });


        }
    }

    /**
     * Copies the preview's state into UtilsSticker and returns a Bundle that is created on the
     * first call and never filled.
     */
    private Bundle getInfoBundle() {
        if (bundle == null)
            bundle = new Bundle();

        // Trimmed first, then line breaks become spaces: "  Happy\nBirthday " becomes "Happy
        // Birthday".
        text = hinttext.getText().toString().trim().replace("\n", " ");

        UtilsSticker.textShdowcolo = shadowColor;
        // The seekbar progress is stored as shadow opacity, while the preview uses the same number
        // as the blur radius.
        UtilsSticker.textShdowOpacity = shadowOpacity.getProgress();
        UtilsSticker.text = text;
        UtilsSticker.typeface = fontName;
        UtilsSticker.textColor = tColor;
        UtilsSticker.textShdowcolo = shadowColor;
        UtilsSticker.textShdowOpacity = shadowOpacity.getProgress();

        return bundle;
    }


    /**
     * The parameter tColor shadows the field, hence this.tColor below; target 1 is the text
     * colour, 2 the shadow colour, and any other value does nothing.
     */
    private void updateColor(int tColor,int target) {
        if(target==1) {
            this.tColor = tColor;
            // Always 8 hex digits, alpha first: -16777216 becomes "ff000000" and 0x00001234
            // becomes "00001234", so the preview keeps the stored alpha.
            hex = String.format("%08x", tColor);
            // Color.parseColor throws IllegalArgumentException for strings it cannot read;
            // catching it leaves the preview as it was.
            try {
                hinttext.setTextColor(Color.parseColor("#" + hex));
            } catch (IllegalArgumentException e) {

            }
        }
        else if(target==2)
        {
            // Stored, then shown with the same 8-digit form as the text colour.
            shadowColor=tColor;
            // Recolouring the shadow keeps the blur radius currently set on the seekbar.
            int w=shadowOpacity.getProgress();

            hex1 = String.format("%08x", tColor);
            try {
                hinttext.setShadowLayer(w,0,0, Color.parseColor("#" + hex1));
            } catch (IllegalArgumentException e) {

            }

        }


    }




    /**
     * Gives the pressed image to the tab matching ID and resting images to the other two; an ID
     * matching none of them changes nothing.
     */
    public void setSelected(int ID) {
        if (ID == R.id.lay_txtfont) {
            lay_txtfont.setBackgroundResource(R.drawable.font_presed);
            lay_txtcolor.setBackgroundResource(R.drawable.color);
            lay_txtshadow.setBackgroundResource(R.drawable.shadow_unpresed);

        }
        if (ID == R.id.lay_txtcolor) {
            lay_txtfont.setBackgroundResource(R.drawable.font_unpresed);
            lay_txtcolor.setBackgroundResource(R.drawable.color_presed);
            lay_txtshadow.setBackgroundResource(R.drawable.shadow_unpresed);
        }
        if (ID == R.id.lay_txtshadow) {
            lay_txtfont.setBackgroundResource(R.drawable.font_unpresed);
            lay_txtcolor.setBackgroundResource(R.drawable.color);
            lay_txtshadow.setBackgroundResource(R.drawable.shadow_presed);
        }
    }

    class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapter, View v, int position,
                                long id) {
            // Position 3 gives the name "btxt3"; only the name is kept in bgDrawable, and bgColor
            // goes back to 0.
            String string = "btxt" + String.valueOf(position);
            getResources().getIdentifier(string, "drawable",
                    getPackageName());
            bgDrawable = string;
            bgColor = 0;
        }
    }

    /**
     * Assigned in onCreate from R.id.hinttext; it is both the live preview and the source of the
     * text saved on OK.
     */
    TextView hinttext;
    private BubbleSeekBar shadowOpacity;


    class HintTextWatcher implements TextWatcher {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence str, int start, int before,
                                  int count) {
            // Mirrors the watched text into the preview on every change.
            hinttext.setText("" + str);
        }
    }

}
