/*
 * Adapter that draws each int of an ARGB array as a 70-pixel circle, with an arrow laid over the
 * position held in Utils.colopo. Each getView call builds a new row instead of reusing
 * convertView, so the layout, icon, arrowIcon and circle fields only ever hold the most recently
 * built row.
 */
package com.ali.name.photo.on.stickerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fenleto.and.name.on.cake.R;
import fenleto.and.name.on.cake.Utils;

import java.util.ArrayList;

public class color_adapter extends BaseAdapter {
    int[] dialogColors;
    int colorSize;
    Context mContext;
    static ArrayList<ImageView> image = new ArrayList<ImageView>();
    RelativeLayout layout;
    ImageView icon;
    ImageView arrowIcon;
    GradientDrawable circle;

    public color_adapter(Context context, int[] colors) {
        // Init member variable
        this.mContext = context;
        this.dialogColors = colors;
    }

    // Number of colors in the list
    @Override
    public int getCount() {
        return dialogColors.length;
    }

    @Override
    public Object getItem(int position) {
        return dialogColors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static int counter;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        layout = new RelativeLayout(mContext);
        layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.FILL_PARENT));
        layout.setPadding(10,10,10,10);
        icon = new ImageView(mContext);
        arrowIcon = new ImageView(mContext);
        // Mutate so each item keeps its own color instead of sharing the resource state
        circle = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.circle_shape).mutate();
        if (Utils.colopo == position) {
            arrowIcon.setBackgroundResource(R.drawable.select_arrow);
        }else arrowIcon.setVisibility(View.GONE);
        // getItem boxes the int, so it is unboxed here; because the drawable was mutated, this
        // colour stays on this row's circle alone.
        circle.setColor((Integer) getItem(position));
        icon.setBackgroundDrawable(circle);
        // One params object serves both views, so the arrow sits centred on top of the circle,
        // drawn over it because it is added second.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(70, 70);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        arrowIcon.setLayoutParams(params);
        icon.setLayoutParams(params);
        layout.addView(icon);
        layout.addView(arrowIcon);
        return layout;
    }

}
