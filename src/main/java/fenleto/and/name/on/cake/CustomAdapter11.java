/*
 * Feeds the anniversary grid: each entry of an int array of drawable ids becomes a square cell a
 * third of the screen wide, stretched with FIT_XY. New cells are inflated once and tagged with a
 * ViewHolder, and recycled cells get their holder back from the tag.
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

public class CustomAdapter11 extends BaseAdapter {

    Context context;
    int[] list;
    LayoutInflater inflater;
    String applicationname;
    File[] listFile;
    int width, height;
    final int THUMBSIZE = 128;

    public CustomAdapter11(Context context, int[] list) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
        width = context.getResources().getDisplayMetrics().widthPixels;

        // Width and height both equal widthPixels / 3, e.g. 720 px gives 240 x 240 cells.
        width = width / 3;
        height = width;
    }

    public int getCount() {
        return list.length;
    }

    public Object getItem(int position) {
        return list[position];
    }

    public long getItemId(int position) {
        // The item id is the position itself, matching the position the grid's click listener
        // reports.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holdler;
        if (view == null) {

            holdler = new ViewHolder();
            view = inflater.inflate(R.layout.row_item, null);
            // AbsListView params are used because GridView is an AbsListView, and the inflate call
            // had no parent to supply them.
            view.setLayoutParams(new AbsListView.LayoutParams(width, height));
            holdler.imageview = (ImageView) view.findViewById(R.id.grid_item);
            holdler.imageview.setAdjustViewBounds(true);
            holdler.imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holdler);
        } else {
            holdler = (ViewHolder) view.getTag();
        }
        // Rebinds the image on every call so recycled cells show the drawable for this position.
        holdler.imageview.setImageResource(list[position]);
        return view;
    }


    class ViewHolder {
        TextView t;
        ImageView imageview;
    }

}
