/*
 * Shows one thumbnail per drawable ID in the list, each passed through a different Effect method
 * chosen by its position. getView inflates an effect row once and caches its ImageView in a
 * Viewholder stored as the row's tag. Later calls read that holder back instead of searching the
 * layout again. The image is set first, and the effect is applied to the view afterwards.
 */
package com.sysatia.multipleblender.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysatia.multipleblender.Model.Effect;
import com.sysatia.multipleblender.R;

import java.util.ArrayList;

public class EffectsAdapter extends BaseAdapter {
    private ArrayList<Integer> effectList = new ArrayList<Integer>();
    private Context mContext;

    public EffectsAdapter(Context c, ArrayList<Integer> effects) {
        mContext = c;
        // The caller's list replaces the empty default, so later changes to that list show up in
        // getCount and getView.
        effectList = effects;
    }

    @Override
    public int getCount() {
        return effectList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View row = convertView;
        Viewholder holder = null;

        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Passing the parent with attachToRoot false lets the row's layout parameters come
            // from the parent without adding the row to it.
            row = inflater.inflate(R.layout.effect, viewGroup, false);

            holder = new Viewholder();
            holder.imageView = row.findViewById(R.id.img);

            // Storing the holder as the tag is what lets the else branch recover the ImageView
            // from a recycled row.
            row.setTag(holder);
        } else {
            holder = (Viewholder) row.getTag();
        }

        // Each Effect method receives the view only after this position's image has been set on
        // it.
        holder.imageView.setImageResource(effectList.get(position));
        // Positions 0 through 18 each map to one Effect method; for example, position 3 calls only
        // applyEffect3. Positions 19 and above get the plain image with no effect call.
        if (position == 0)Effect.applyEffectNone(holder.imageView);
        if (position == 1)Effect.applyEffect1(holder.imageView);
        if (position == 2)Effect.applyEffect2(holder.imageView);
        if (position == 3)Effect.applyEffect3(holder.imageView);
        if (position == 4)Effect.applyEffect4(holder.imageView);
        if (position == 5)Effect.applyEffect5(holder.imageView);
        if (position == 6)Effect.applyEffect6(holder.imageView);
        if (position == 7)Effect.applyEffect7(holder.imageView);
        if (position == 8)Effect.applyEffect8(holder.imageView);
        if (position == 9)Effect.applyEffect9(holder.imageView);
        if (position == 10)Effect.applyEffect10(holder.imageView);
        if (position == 11)Effect.applyEffect11(holder.imageView);
        if (position == 12)Effect.applyEffect12(holder.imageView);
        if (position == 13)Effect.applyEffect13(holder.imageView);
        if (position == 14)Effect.applyEffect14(holder.imageView);
        if (position == 15)Effect.applyEffect15(holder.imageView);
        if (position == 16)Effect.applyEffect16(holder.imageView);
        if (position == 17)Effect.applyEffect17(holder.imageView);
        if (position == 18)Effect.applyEffect18(holder.imageView);

        return row;
    }

    static class Viewholder {
        TextView img_name;
        ImageView imageView;
    }
}
