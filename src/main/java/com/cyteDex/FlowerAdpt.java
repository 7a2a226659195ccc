/*
 * Supplies square image cells for an AdapterView, each showing a sticker image loaded by Universal
 * Image Loader from the app's assets under sticker/. The two-argument constructor sets up the
 * global ImageLoader singleton, the inflater and the cell size, and getView relies on all three.
 * getItem returns the file name at a position, and getItemId returns the position itself.
 */
package com.cyteDex;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fenleto.and.name.on.cake.R;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class FlowerAdpt extends BaseAdapter {
    Context context;
    String applicationname;
    ArrayList<String> f = new ArrayList<String>();
    final int THUMBSIZE = 110;
    LayoutInflater inflater;
    File[] listFile;
    int width, height;
    public FlowerAdpt(Context context) {
        this.context = context;
    }

    public FlowerAdpt(Context context, ArrayList<String> f) {
        this.context = context;
        this.f = f;
        // The process-wide ImageLoader is initialized from here each time this constructor runs.
        initImageLoader(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each cell is a third of the screen width on both sides; for example, a 1080-pixel-wide
        // screen gives 360 by 360 cells.
        width = context.getResources().getDisplayMetrics().widthPixels / 3;
        height = width;
    }

    public int getCount() {
        return f.size();
    }

    public String getItem(int position) {
        return f.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is passed in; its holder is stored as the
        // view's tag, so recycled views reuse their ImageView.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.custome_flower_act, null);
            // Fixing the cell at width by width keeps every cell square, whatever the image's
            // shape.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, width);
            convertView.setLayoutParams(parms);
            holder.imageview = (ImageView) convertView.findViewById(R.id.grid_item);
            holder.imageview.setAdjustViewBounds(true);
            holder.imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage("assets://sticker/" + f.get(position),
                holder.imageview);
        return convertView;
    }

    class ViewHolder {
        ImageView imageview;
    }

    /**
     * Builds default display options and a loader configuration, then initializes the process-wide
     * ImageLoader singleton with them.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions options;
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory but
        // dropping alpha. Images are cached in memory and on disk, and EXIF orientation is
        // applied.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(android.R.drawable.stat_sys_download)
                .showImageForEmptyUri(android.R.drawable.ic_dialog_alert)
                .showImageOnFail(android.R.drawable.stat_notify_error)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

        // NORM_PRIORITY - 2 gives loader threads priority 3, and LIFO order loads the most
        // recently requested images first. Disk cache files are named by the MD5 of the image URI,
        // and only one size of each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

}
