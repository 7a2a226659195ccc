/*
 * Adapter that shows each font name from the shared list in its own typeface, loaded from
 * "fonts/<name>.ttf", so entries must be the stripped names TextActivity builds. Every row is
 * inflated fresh, and the row at Utils.fono gets a black background.
 */
package com.ali.name.photo.on.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenleto.and.name.on.cake.R;
import fenleto.and.name.on.cake.Utils;

import java.util.ArrayList;

public class custlistview extends BaseAdapter {

    ArrayList<String> data = null;
    Context context = null;
    String path = null;

    public custlistview(ArrayList<String> data, Context context, String path) {
        super();
        this.data = data;
        this.context = context;
        this.path = path;
        System.out.println("fourth" + path);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; TextActivity's click handler works from the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_view, null);


        TextView textView = (TextView) rowView.findViewById(R.id.textView1);
        textView.setSingleLine();
        textView.setText(data.get(position));
        if(Utils.fono==position)
        {
            textView.setBackgroundColor(Color.BLACK);

        }



        // The font file is loaded from assets again on every getView call, for each visible row.
        Typeface face = Typeface.createFromAsset(context.getAssets(),
                "fonts/" + data.get(position) + ".ttf");
        textView.setTypeface(face);

        return rowView;
    }

}
