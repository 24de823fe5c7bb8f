/*
 * Adds no behaviour to ImageView; its one constructor hands the context and layout attributes
 * straight to ImageView.
 */
package com.sysatia.multipleblender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One photo slot of the editor's collage.
 */
public class CollageView extends ImageView {

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
