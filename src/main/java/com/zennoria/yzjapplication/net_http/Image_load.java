/*
 * Loads remote pictures into ImageViews through Glide, all without the fade-in. The variants
 * differ in cropping, in rounding and in what shows on failure. Rounding is done by Round_Trans
 * after a CenterCrop, so the corners are cut on a bitmap that already fits the view.
 */
package com.zennoria.yzjapplication.net_http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads the app's remote pictures with Glide.
 */
public class Image_load {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * Cropped to the view, corners rounded by radius pixels.
     */
    public static void loadImg(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap and not on the
        // raw picture.
        Glide.with(context).load(url).dontAnimate()
                .transform(new CenterCrop(context), new Round_Trans(context, radius)).into(imageView);
    }

    /**
     * Does exactly the same as the four-argument loadImg.
     */
    public static void loadImg_new(Context context, String url, ImageView imageView, int radius) {
        loadImg(context, url, imageView, radius);
    }

    /**
     * Shows an error picture when the load fails.
     */
    public static void loadImg_err(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate()
                .error(android.R.drawable.ic_menu_report_image).into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public static void setRound_trans(Context context, String url, ImageView imageView) {
        // The radius -1 asks Round_Trans for a circle, or a pill when the cropped bitmap is not
        // square.
        Glide.with(context).load(url).dontAnimate()
                .transform(new CenterCrop(context), new Round_Trans(context, -1)).into(imageView);
    }

    /**
     * Rounds the corners by radius pixels; a negative radius makes a circle of a square picture.
     */
    private static class Round_Trans extends BitmapTransformation {
        private final int radius;

        Round_Trans(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the size of the bitmap handed in, which the earlier CenterCrop has
            // already fitted. outWidth and outHeight are not read.
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // A pooled bitmap of the same size and config is reused when there is one; otherwise a
            // new one is made.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // A negative radius becomes half the shorter side. For example, 100×100 gives r = 50,
            // a circle, and 200×100 gives r = 50, rounded ends. A radius of 10 gives 10 px
            // corners.
            float r = radius < 0 ? Math.min(w, h) / 2f : radius;
            // The shader paints the source only inside the rounded rectangle, so the corners
            // outside it stay transparent in the ARGB_8888 result.
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so Glide caches each radius as a separate result.
            return "Round_Trans" + radius;
        }
    }
}
