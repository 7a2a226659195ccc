/*
 * Shows a grid of cake thumbnails from imgarray, hands the tapped index back to the activity that
 * started it for a result, then closes. onCreate sets the window flags, fills the banner
 * container, styles the title and wires up the grid and the back label. Grid positions map
 * one-to-one onto imgarray because CustomAdapter11 reports the array's length as its count. A tap
 * stores the index in Utils.pos and in the result extras, while the back label opens
 * PhotoEditActivity instead.
 */
package fenleto.and.name.on.cake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Ads.AdBanner;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class AnniversaryGridActivity extends Activity {
    Context context;
    GridView pipgridview;
    TextView backCake;
    com.google.android.gms.ads.AdView adview_google;
    AdView adView_fb;
    /**
     * Drawable ids in display order; the returned position indexes this array, so reordering it
     * changes which image a caller receives.
     */
    static int[] imgarray = {R.drawable.t11, R.drawable.t22, R.drawable.t33, R.drawable.t44, R.drawable.t55, R.drawable.thumb1, R.drawable.thumb10, R.drawable.thumb11, R.drawable.thumb12, R.drawable.thumb13, R.drawable.thumb14, R.drawable.thumb15, R.drawable.thumb16, R.drawable.thumb17, R.drawable.thumb18, R.drawable.thumb19, R.drawable.thumb2, R.drawable.thumb20, R.drawable.thumb3, R.drawable.thumb4, R.drawable.thumb5, R.drawable.thumb6, R.drawable.thumb7, R.drawable.thumb8, R.drawable.thumb9};

    /**
     * Builds a request and gives adview_google an adaptive anchored size, which has to be set
     * before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        AdSize adSize = getAdSize();
        adview_google.setAdSize(adSize);
        adview_google.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, e.g. 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Calculate the ideal ad height for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view11);
        // Hides the status bar and keeps the screen awake while the grid is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pipgridview = (GridView) findViewById(R.id.PipGrid);
        context = this;
        RelativeLayout ll_banner = (RelativeLayout) findViewById(R.id.bannerads);
        AdBanner.getInstance().showBanner(this, ll_banner);
        TextView txt = (TextView) findViewById(R.id.textView1);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/AvenirLTStd-Medium.otf");
        txt.setTypeface(tf);
        CustomAdapter11 adapter_ = new CustomAdapter11(getApplicationContext(), imgarray);

        pipgridview.setAdapter(adapter_);
        pipgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                Intent returnIntent = new Intent();
                Utils.pos = position;
                // Positions run from 0 to imgarray.length - 1, so this branch runs on every tap
                // and the caller always receives both extras.
                if (position < imgarray.length) {
                    returnIntent.putExtra("fromAsset", true);
                    returnIntent.putExtra("position2", position);

                }
                // The result is set before finish so that the starting activity receives it when
                // this one closes.
                setResult(Activity.RESULT_OK, returnIntent);

                finish();
                Utils.preventTwoClick(v);

            }
        });

        backCake = (TextView) findViewById(R.id.backCake);
        backCake.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back returns no result: it starts a fresh PhotoEditActivity and then removes
                // this screen from the stack.
                Intent intent = new Intent(getApplicationContext(), PhotoEditActivity.class);
                startActivity(intent);
                AnniversaryGridActivity.this.finish();
                Utils.preventTwoClick(v);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
