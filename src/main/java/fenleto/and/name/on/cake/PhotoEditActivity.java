/*
 * Shows the cake picked by the shared Utils.pos index and layers views on it inside cakeFrame.
 * Buttons open the cake grid or the text screen for a result, show the sticker grid, or open the
 * gallery. A tapped sticker becomes a square image on the cake, and a text result becomes a
 * DragTextView styled from the UtilsSticker fields. Each onResume removes the photo views it added
 * before and adds one per path in the gallery's shared selection list, so the cake follows that
 * list after the gallery closes.
 */
package fenleto.and.name.on.cake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.ali.name.photo.on.stickerview.DragTextView;
import com.ali.name.photo.on.stickerview.TextActivity;
import com.ali.name.photo.on.stickerview.UtilsSticker;
import com.cyteDex.AlbumActivity;
import com.cyteDex.FlowerAdpt;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor and the app's start: the chosen cake with the text, stickers and photos put on it.
 */
public class PhotoEditActivity extends Activity implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell the cake grid's result from the text screen's.
     */
    private static final int REQUEST_CAKE = 1, REQUEST_TEXT = 2;

    FrameLayout cakeFrame;
    ImageView cakeImage;
    GridView stickerGrid;
    /**
     * Only gallery photos are kept here, so onResume can remove them without touching stickers or
     * text.
     */
    ArrayList<View> photoViews = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        cakeFrame = (FrameLayout) findViewById(R.id.cakeFrame);
        cakeImage = (ImageView) findViewById(R.id.cakeImage);
        cakeImage.setImageResource(AnniversaryGridActivity.imgarray[Utils.pos]);
        findViewById(R.id.btnCake).setOnClickListener(this);
        findViewById(R.id.btnText).setOnClickListener(this);
        findViewById(R.id.btnSticker).setOnClickListener(this);
        findViewById(R.id.btnPhoto).setOnClickListener(this);

        final ArrayList<String> stickers = new ArrayList<String>();
        try {
            // Lists file names in the sticker asset folder; if listing fails, the grid stays
            // empty.
            stickers.addAll(Arrays.asList(getAssets().list("sticker")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerGrid = (GridView) findViewById(R.id.stickerGrid);
        stickerGrid.setAdapter(new FlowerAdpt(this, stickers));
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView sticker = new ImageView(PhotoEditActivity.this);
                // The position indexes the same list the adapter was given, so the tapped cell and
                // the loaded asset match.
                ImageLoader.getInstance().displayImage("assets://sticker/" + stickers.get(position), sticker);
                putOnCake(sticker);
                stickerGrid.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCake) {
            startActivityForResult(new Intent(this, AnniversaryGridActivity.class), REQUEST_CAKE);
        } else if (id == R.id.btnText) {
            startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT);
        } else if (id == R.id.btnSticker) {
            stickerGrid.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnPhoto) {
            startActivity(new Intent(this, AlbumActivity.class));
        }
        // Runs after every branch, so each button is off for half a second after a tap.
        Utils.preventTwoClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The gallery's selection may have changed: show the selected photos again.
        for (View photo : photoViews) {
            cakeFrame.removeView(photo);
        }
        photoViews.clear();
        for (String path : com.cyteDex.Utils.myUri) {
            ImageView photo = new ImageView(this);
            ImageLoader.getInstance().displayImage("file://" + path, photo);
            putOnCake(photo);
            photoViews.add(photo);
        }
    }

    private void putOnCake(View view) {
        // A third of the screen width is used for both sides, e.g. 360 pixels on a 1080-wide
        // screen.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        cakeFrame.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the cake unchanged; data is read only after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAKE) {
            // With no position2 extra, the stored Utils.pos picks the cake.
            cakeImage.setImageResource(AnniversaryGridActivity.imgarray[data.getIntExtra("position2", Utils.pos)]);
        } else if (requestCode == REQUEST_TEXT) {
            DragTextView text = new DragTextView(this);
            text.setText(UtilsSticker.text);
            // Until a font is picked the typeface is the bare name of the file under font/.
            String font = UtilsSticker.typeface.startsWith("fonts/") ? UtilsSticker.typeface : "font/" + UtilsSticker.typeface;
            text.setTypeface(Typeface.createFromAsset(getAssets(), font));
            text.setTextColor(UtilsSticker.textColor);
            text.setTextSize(32);
            // The opacity field is passed as the shadow blur radius, with no x or y offset.
            text.setShadowLayer(UtilsSticker.textShdowOpacity, 0, 0, UtilsSticker.textShdowcolo);
            cakeFrame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            UtilsSticker.dList.add(text);
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the exit screen without finishing this activity.
        startActivity(new Intent(this, Exit_Activity.class));
    }
}
