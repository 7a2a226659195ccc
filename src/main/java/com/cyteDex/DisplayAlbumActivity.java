/*
 * Shows the images of one album in a three-column grid under a banner ad, taking them from the
 * album's group in the shared Utils.imageUri. The int "bucketid" extra, defaulting to 0, serves
 * directly as the index into that list. findByID builds the RecyclerAlbumGridAdapter for that
 * index and wires the back button. onResume checks that the index still resolves and otherwise
 * restarts HomeTab, while the system back action and btnBack both start a new AlbumActivity before
 * finishing.
 */
package com.cyteDex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenleto.and.name.on.cake.R;

import com.Ads.AdBanner;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class DisplayAlbumActivity extends Activity {

    ArrayList<AlbumImages> data = new ArrayList<AlbumImages>();
    int bucketPos = 0;
    TextView btnBack;
    AdView adView;
    int screenwidth, screenheight, length;
    ProgressDialog pd;
    Activity mContext;
    int bucketid, cnt = 0;
    com.google.android.gms.ads.AdView adview;
    RecyclerView recycView;
    Context c;
    RecyclerView.LayoutManager gridmanager;
    RecyclerAlbumGridAdapter adapter;
    HomeTab hm;

    View.OnClickListener onclickback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int s = Utils.imageUri.get(bucketid).imgUri.size();
            int cc = 0;
            for (int i = 0; i < s; i++) {
                if (Utils.imageUri.get(bucketid).imgUri.get(i).imgPos >= 0) {
                    cc++;
                }
            }
            Utils.imageUri.get(bucketid).count = cc;
            finish();
        }
    };

    View.OnClickListener onclicknext = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.lay_grid_album);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        c = this;
        RelativeLayout bannerads = (RelativeLayout) findViewById(R.id.bannerads);

        AdBanner.getInstance().showBanner(this, bannerads);

        recycView = (RecyclerView) findViewById(R.id.recycler_view);
        // A span count of 3 makes a three-column grid.
        gridmanager = new GridLayoutManager(mContext, 3);
        recycView.setLayoutManager(gridmanager);

        // Holds the row position tapped in the album list, not a MediaStore bucket id.
        bucketid = getIntent().getIntExtra("bucketid", 0);

        findByID();
    }

    private void findByID() {

        // Copies bucketid to bucketPos only when it is a valid index; otherwise bucketPos stays 0.
        // Example: with 4 groups, 2 gives bucketPos 2, while 7 leaves it at 0.
        for (int i = 0; i < Utils.imageUri.size(); i++) {
            if (i == bucketid) {
                bucketPos = i;
                break;
            }
        }
        // The adapter receives bucketid itself rather than bucketPos.
        adapter = new RecyclerAlbumGridAdapter(this, bucketid);
        recycView.setAdapter(adapter);

        btnBack = (TextView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup only probes whether Utils.imageUri still has an entry at bucketPos. When it
        // is empty the get throws, and HomeTab is started with CLEAR_TOP and NEW_TASK, which
        // removes activities stacked above an existing HomeTab.
        try {
            String id = Utils.imageUri.get(bucketPos).bucketid;
        } catch (Exception e) {
            Intent in = new Intent(this, HomeTab.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        }

    }

    @Override
    public void onBackPressed() {
        // Starts a fresh AlbumActivity, which re-runs the media scan, because AlbumActivity
        // finished itself when it opened this screen.
        Intent in = new Intent(this, AlbumActivity.class);
        startActivity(in);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the keep-screen-on flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    public void cropimage(Uri imageUri) {
    }


}
