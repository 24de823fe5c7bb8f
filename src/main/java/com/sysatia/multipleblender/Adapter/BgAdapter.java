/*
 * Feeds an adapter view one image per integer in the given list, which Glide loads as a drawable
 * resource into the img1 view of a custom_back row. Rows are inflated once and then reused when
 * the view hands them back as convertView.
 */
package com.sysatia.multipleblender.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sysatia.multipleblender.R;

import java.util.ArrayList;

public class BgAdapter extends BaseAdapter {
     private LayoutInflater inflater;
    Context context;
    ImageView img_editing;
    ArrayList<Integer> collage;
    public BgAdapter(Context context, ArrayList<Integer> collage1) {
        this.context = context;
        this.collage = collage1;
        // The inflater is fetched once here, so getView can inflate rows without looking it up on
        // each call.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return collage.size();
    }

    public Object getItem(int position) {
        return collage.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView causes inflation; a recycled row keeps its layout and just gets
        // a new image.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_back, null);
        }
        // The view is looked up on every call because rows are reused, and the field keeps only
        // the last bound view.
        img_editing= convertView.findViewById(R.id.img1);
        Glide.with(context).load(collage.get(position)).into(img_editing);
        return convertView;
    }
}
