package com.zennoria.yzjapplication.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view. It hands everything on to de.hdodenhof:circleimageview, so layouts and code
 * can keep using this package's name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
