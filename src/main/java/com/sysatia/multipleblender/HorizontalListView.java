/*
 * Subclasses the platform Gallery unchanged so layouts can name it; the constructor forwards the
 * inflated attributes as they are.
 */
package com.sysatia.multipleblender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A sideways scrolling list of adapter views, with item clicks; the platform's Gallery does the work.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
