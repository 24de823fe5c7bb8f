/*
 * Shows the collage bitmap and tints it by copying the colour filter of the tapped strip thumbnail
 * onto the result view, so the bitmap itself is never altered.
 */
package com.sysatia.multipleblender;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.sysatia.multipleblender.Adapter.EffectsAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the collage that EditActivity left in bm2, with a strip of the 19 effects under it.
 */
public class NewEditActivity extends AppCompatActivity {

    ImageView img_result;
    HorizontalListView effect_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit);
        img_result = findViewById(R.id.img_result);
        // bm2 is read once, when the screen is created.
        img_result.setImageBitmap(EditActivity.bm2);

        // One thumbnail a row; EffectsAdapter puts the effect of each position on it.
        effect_list = findViewById(R.id.effect_list);
        // Every item holds the same drawable; only the filter EffectsAdapter gives it differs, and
        // 19 covers Effect's None plus its eighteen numbered effects.
        effect_list.setAdapter(new EffectsAdapter(this, new ArrayList<>(Collections.nCopies(19, R.drawable.effect_thumb))));
        effect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem gives null: the row bound for this position already carries its effect.
                img_result.setColorFilter(((ImageView) view.findViewById(R.id.img)).getColorFilter());
            }
        });
    }
}
