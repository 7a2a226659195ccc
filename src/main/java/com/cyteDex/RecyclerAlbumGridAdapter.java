/*
 * Fills a RecyclerView grid with one bucket's images from the shared Utils.imageUri list, each
 * cell a square a third of the screen wide. Tapping a cell toggles its selection: imgPos becomes
 * the adapter position or -1, and the file path found through the content resolver is added to or
 * removed from the shared Utils.myUri list, which the editor reads on resume. The cell is then
 * rebound so its mark shows the new state.
 */
package com.cyteDex;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import fenleto.and.name.on.cake.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Square thumbnails of one bucket's images. A tap selects an image (imgPos set, its file path
 * added to Utils.myUri) or unselects it.
 */
public class RecyclerAlbumGridAdapter extends RecyclerView.Adapter<RecyclerAlbumGridAdapter.ViewHolder> {

    Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 when the bucket index is out of range.
     */
    ArrayList<AlbumImages> data = new ArrayList<AlbumImages>();
    int size;

    public RecyclerAlbumGridAdapter(Activity activity, int bucketIndex) {
        this.activity = activity;
        // With no album data DisplayAlbumActivity leaves for HomeTab; the grid stays empty meanwhile.
        if (bucketIndex < Utils.imageUri.size()) {
            data = Utils.imageUri.get(bucketIndex).imgUri;
        }
        // Cell side in pixels: on a 1080-pixel-wide screen each cell is 360, three to a row.
        size = activity.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_album_grid, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AlbumImages image = data.get(position);
        Glide.with(activity).load(image.imgUri.toString()).centerCrop().error(R.drawable.mask_3).into(holder.ivThumb);
        // A non-negative imgPos counts as selected.
        holder.vMark.setVisibility(image.imgPos >= 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = pathOf(image.imgUri);
                if (image.imgPos >= 0) {
                    image.imgPos = -1;
                    // remove(Object) drops only the first equal path string, so one copy goes per
                    // unselect.
                    Utils.myUri.remove(path);
                } else {
                    image.imgPos = holder.getAdapterPosition();
                    Utils.myUri.add(path);
                }
                // Rebinding redraws the mark from the new imgPos.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    private String pathOf(Uri uri) {
        // Reads the DATA column of the first row; finally closes the cursor even when reading
        // throws.
        Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        try {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        View vMark;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            vMark = itemView.findViewById(R.id.vMark);
        }
    }
}
