/*
 * Shows the start layout and wires its start control to open BgSelectActivity with no extras; this
 * activity is not finished, so back returns here.
 */
package com.sysatia.multipleblender;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: its one control opens the frame picker.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, BgSelectActivity.class));
            }
        });
    }
}
