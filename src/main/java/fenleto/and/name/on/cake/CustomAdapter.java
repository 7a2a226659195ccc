/*
 * Adapts an array of drawable ids to a grid of square image cells, each a third of the screen
 * wide. getView reuses recycled cells through a ViewHolder kept in the view's tag and only swaps
 * the image.
 */
package fenleto.and.name.on.cake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class CustomAdapter extends BaseAdapter {

    Context context;
    int[] list;
    LayoutInflater inflater;
    String applicationname;
    File[] listFile;
    int width, height;
    final int THUMBSIZE = 128;

    public CustomAdapter(Context context, int[] list) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
        width = context.getResources().getDisplayMetrics().widthPixels;

        // Cell side is a third of the screen width, e.g. 1080 px gives 360 x 360 cells; integer
        // division drops any remainder.
        width = width / 3;
        height = width;
    }

    public int getCount() {
        return list.length;
    }

    public Object getItem(int position) {
        // Returns the drawable id boxed as an Integer, not an image.
        return list[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holdler;
        if (view == null) {

            holdler = new ViewHolder();
            // Inflated without a parent, so the fixed square layout params are set by hand on the
            // next line.
            view = inflater.inflate(R.layout.row_item, null);
            view.setLayoutParams(new AbsListView.LayoutParams(width, height));
            holdler.imageview = (ImageView) view.findViewById(R.id.grid_item);
            holdler.imageview.setAdjustViewBounds(true);
            holdler.imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holdler);
        } else {
            holdler = (ViewHolder) view.getTag();
        }
        // Runs for new and recycled cells alike, so a reused cell never keeps the previous image.
        holdler.imageview.setImageResource(list[position]);


        return view;
    }


    class ViewHolder {
        TextView t;
        ImageView imageview;
    }

}
