/*
 * Lists the device's image folders (MediaStore buckets) as a one-column list of albums. Each row
 * shows a cover image, the folder name, its total image count and how many Utils.myUri entries
 * fall in that folder. onCreate starts getMediaAsync, whose background step getMedia queries
 * MediaStore once. That step builds the activity's album list and appends each bucket's images to
 * the shared Utils.imageUri. Only after it finishes does onPostExecute hand the album list to
 * RecyclerGallaryAlbumAdapter, and tapping a row passes its position to DisplayAlbumActivity and
 * finishes this activity.
 */
package com.cyteDex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenleto.and.name.on.cake.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumActivity extends Activity {

    /**
     * Scratch state for getMedia's grouping pass: the bucket group being filled and the id of the
     * bucket it belongs to.
     */
    SelectBucketImage selection = null;
    String lastBucketID = "";
    /**
     * Holds one GallaryAlbum per distinct bucket, in query order; it is filled on the background
     * thread and read afterwards by onPostExecute.
     */
    ArrayList<GallaryAlbum> data;
    RecyclerView.LayoutManager gridmanager;
    /**
     * Images of the bucket currently being grouped; getMedia replaces it with a fresh list each
     * time it moves to a new bucket.
     */
    ArrayList<AlbumImages> albumdata = null;
    RecyclerView recycView;
    ListView llAlbumlist;
    RecyclerGallaryAlbumAdapter adapter;
    /**
     * Set in onCreate and used by the adapter and photoCountByAlbum for resources, inflation and
     * queries.
     */
    static Context context;
    public static FragementAlbum act1;
    Button btnNext;
    TextView btnBack;
    /**
     * Per-row scratch counter, reset and recomputed in every onBindViewHolder call.
     */
    int tcount;
    public static final String ARG_PAGE = "ARG_PAGE";
    public static int noofphotos;
    View v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_album_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        data = new ArrayList<GallaryAlbum>();
        context = this;

        recycView = (RecyclerView) findViewById(R.id.recycler_view);
        gridmanager = new GridLayoutManager(context, 1);
        recycView.setLayoutManager(gridmanager);

        btnBack = (TextView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The scan runs off the main thread and the adapter is only attached in onPostExecute, so
        // the list stays empty until the query ends.
        getMediaAsync ga = new getMediaAsync();
        ga.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    class getMediaAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Fills data and Utils.imageUri as side effects; the String result is always null and
            // is never read.
            getMedia();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            adapter = new RecyclerGallaryAlbumAdapter(context, data);
            recycView.setAdapter(adapter);
        }
    }

    // Collects one album entry per bucket and groups each bucket's images into Utils.imageUri.
    private void getMedia() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        ArrayList<String> allBuckets = new ArrayList<String>();

        // Sorting by bucket_id keeps each bucket's rows together when two buckets share a name, and
        // _id DESC within a bucket makes the first row seen for each bucket its newest image, which
        // becomes the album cover.
        String bucketOrderBy = "bucket_display_name ASC,bucket_id ASC,_id DESC";
        // Rows whose bucket display name equals this app's app_name string are left out of the
        // query.
        String mSelClause = "bucket_display_name != ?";
        String[] buckets = {getResources().getString(R.string.app_name)};

        Cursor c = getContentResolver().query(images, projection, mSelClause, buckets, bucketOrderBy);
        // With no matching images moveToFirst fails, nothing is added to data or Utils.imageUri,
        // and the adapter later shows an empty list.
        if (c.moveToFirst()) {
            Uri imgUri;
            int id;
            int bucketColumn = c.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            int bucketIdColumn = c.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int idColumn = c.getColumnIndex(MediaStore.MediaColumns._ID);
            // Seeding from the first row keeps the loop from flushing an empty group when it meets
            // the first bucket.
            lastBucketID = c.getString(bucketIdColumn);

            selection = new SelectBucketImage();
            albumdata = new ArrayList<AlbumImages>();
            selection.bucketid = lastBucketID;

            do {
                GallaryAlbum ga = new GallaryAlbum();
                ga.bucketName = c.getString(bucketColumn);
                ga.bucketId = c.getString(bucketIdColumn);
                id = c.getInt(idColumn);
                imgUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
                // A bucket id is new the first time one of its rows appears; because of the sort,
                // that row is the bucket's newest image and becomes its cover.
                if (!allBuckets.contains(ga.bucketId)) {
                    allBuckets.add(ga.bucketId);
                    ga.imgUri = imgUri;
                    ga.imgId = id;
                    data.add(ga);
                    // Meeting a new bucket closes the previous one: a copy of its images is
                    // appended to Utils.imageUri and fresh holders start for this bucket. Example:
                    // rows A1, A2, B1 make A1 the cover for A, then at B1 the group [A1, A2] is
                    // appended.
                    if (!lastBucketID.equals(ga.bucketId)) {
                        selection.bucketid = lastBucketID;
                        selection.imgUri = new ArrayList<AlbumImages>();
                        selection.imgUri.addAll(albumdata);
                        Utils.imageUri.add(selection);
                        lastBucketID = ga.bucketId;
                        selection = new SelectBucketImage();
                        albumdata = new ArrayList<AlbumImages>();
                    }
                }
                // Every row, cover rows included, joins the current bucket's images with imgPos
                // -1; this runs after any flush, so B1 lands in B's group.
                AlbumImages ai = new AlbumImages();
                ai.imgUri = imgUri;
                ai.imgId = id;
                ai.imgPos = -1;
                albumdata.add(ai);
            } while (c.moveToNext());
            // The loop never flushes the final bucket, so it is appended here; Utils.imageUri
            // gains one group per bucket, in the order the buckets were added to data.
            selection.bucketid = lastBucketID;
            selection.imgUri = new ArrayList<AlbumImages>();
            selection.imgUri.addAll(albumdata);
            Utils.imageUri.add(selection);
        }
        c.close();
    }

    /**
     * Queries MediaStore with no projection for images whose bucket display name equals b. An
     * empty result gives 0, and so does any exception, after its stack trace is printed.
     */
    private int photoCountByAlbum(String b) {
        int count = 0;
        try {
            String where = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
            Cursor imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, where, new String[]{b}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (imageCursor.getCount() > 0) {
                count = imageCursor.getCount();
            }
            imageCursor.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The constructor copies the given items into the adapter's own list, so the adapter shows
     * only the albums present when it is created.
     */
    public class RecyclerGallaryAlbumAdapter extends RecyclerView.Adapter<RecyclerGallaryAlbumAdapter.ViewHolder> {

        String bucket;
        String id;
        ArrayList<GallaryAlbum> data;

        public RecyclerGallaryAlbumAdapter(final Context c, ArrayList<GallaryAlbum> items) {
            data = new ArrayList<GallaryAlbum>();
            data.addAll(items);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvAlbumTitle.setTypeface(Utils.tf);
            // Fills the screen size in Utils from display metrics the first time a row binds while
            // Utils.width is still below 1.
            if (Utils.width < 1) {
                DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                Utils.width = displaymetrics.widthPixels;
                Utils.height = displaymetrics.heightPixels;
            }

            // Even positions get divider_1 and odd ones divider_2, so row backgrounds alternate.
            if (position % 2 == 0) {
                holder.l1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.divider_1));
            } else {
                holder.l1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.divider_2));
            }
            tcount = 0;

            Glide.with(AlbumActivity.this)
                    .load(data.get(position).imgUri.toString())
                    .centerCrop()
                    .error(R.drawable.mask_3)
                    .into(holder.ivThumb);

            String temp = data.get(position).bucketName;
            // Counts Utils.myUri entries that contain the bucket name between slashes. Example: a
            // path ending /DCIM/Camera/a.jpg matches bucket Camera, wherever that folder name sits
            // in the string.
            for (int i = 0, l = Utils.myUri.size(); i < l; i++) {
                if (Utils.myUri.get(i).contains("/" + temp + "/")) {
                    tcount++;
                }
            }
            // The bracketed count is shown only when at least one entry matched; otherwise the
            // view is removed from layout.
            if (tcount > 0) {
                holder.tvSelected.setVisibility(View.VISIBLE);
                holder.tvSelected.setText("(" + tcount + ")");
            } else {
                holder.tvSelected.setVisibility(View.GONE);
            }
            // Runs a MediaStore count query on the main thread each time a row binds.
            holder.tvCount.setText(photoCountByAlbum(data.get(position).bucketName) + "");
            // Names over 30 characters are cut to their first 30 plus "..", so a 35-character name
            // shows as 32 characters.
            temp = temp.length() > 30 ? (temp.substring(0, 30) + "..") : temp;
            holder.tvAlbumTitle.setText(temp);
            // The listener captures the position at bind time, and openAlbum forwards that
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAlbum(position);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.row_gallary_list, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        /**
         * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout l1;
            TextView tvAlbumTitle, tvCount, tvSelected;
            ImageView ivThumb;

            public ViewHolder(final View itemView) {
                super(itemView);
                tvAlbumTitle = (TextView) itemView.findViewById(R.id.tvAlbumTitle);
                tvCount = (TextView) itemView.findViewById(R.id.tvCount);
                tvSelected = (TextView) itemView.findViewById(R.id.tvSelected);
                l1 = (LinearLayout) itemView.findViewById(R.id.layList2);
                ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            }
        }
    }

    /**
     * Sends the list position, not the bucket's id string, under the "bucketid" extra, and
     * DisplayAlbumActivity reads it as an index into Utils.imageUri. This activity finishes right
     * away, and the album screen's back handling starts a fresh AlbumActivity.
     */
    public void openAlbum(int i) {
        Intent in = new Intent(context, DisplayAlbumActivity.class);
        in.putExtra("bucketid", i);
        startActivityForResult(in, 0);
        finish();
    }

}
