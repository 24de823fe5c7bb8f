/*
 * Gives an ImageView a colour effect by setting a ColorMatrix as its colour filter, so the bitmap
 * underneath never changes. Each public method hands one or more matrix steps to apply, which
 * chains them in order; the private helpers build a saturation step, a per-channel scale with a
 * shared offset, or a channel swap. Each call replaces any filter the view had rather than adding
 * to it.
 */
package com.sysatia.multipleblender.Model;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the result screen: None clears the view's colour filter, each numbered
 * one sets its own colour matrix.
 */
public class Effect {

    public static void applyEffectNone(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        // Greyscale first makes the three channels equal, then the scale pulls them apart: a mid
        // grey of 128 becomes about 137, 95 and 55.
        apply(view, saturation(0), scale(1.07f, 0.74f, 0.43f, 0));
    }

    /** Negative. */
    public static void applyEffect3(ImageView view) {
        // Each channel becomes 255 minus itself, so 0 turns to 255 and 200 to 55.
        apply(view, scale(-1, -1, -1, 255));
    }

    /** Vivid. */
    public static void applyEffect4(ImageView view) {
        apply(view, saturation(2));
    }

    /** Muted. */
    public static void applyEffect5(ImageView view) {
        apply(view, saturation(0.4f));
    }

    /** Warm. */
    public static void applyEffect6(ImageView view) {
        apply(view, scale(1.2f, 1, 0.8f, 0));
    }

    /** Cool. */
    public static void applyEffect7(ImageView view) {
        apply(view, scale(0.8f, 1, 1.2f, 0));
    }

    /** Brighter. */
    public static void applyEffect8(ImageView view) {
        apply(view, scale(1, 1, 1, 50));
    }

    /** Darker. */
    public static void applyEffect9(ImageView view) {
        apply(view, scale(0.6f, 0.6f, 0.6f, 0));
    }

    /** More contrast. */
    public static void applyEffect10(ImageView view) {
        // Stretches about the middle: 128 stays 128 (128 * 1.5 - 64), 200 goes to 236 and 50 to
        // 11.
        apply(view, scale(1.5f, 1.5f, 1.5f, -64));
    }

    /** Less contrast. */
    public static void applyEffect11(ImageView view) {
        // Squeezes toward the middle: 0 goes to 51, 255 to 204, and 128 stays about 128.
        apply(view, scale(0.6f, 0.6f, 0.6f, 51));
    }

    /** Red tint. */
    public static void applyEffect12(ImageView view) {
        apply(view, saturation(0), scale(1.3f, 0.7f, 0.7f, 0));
    }

    /** Green tint. */
    public static void applyEffect13(ImageView view) {
        apply(view, saturation(0), scale(0.7f, 1.3f, 0.7f, 0));
    }

    /** Blue tint. */
    public static void applyEffect14(ImageView view) {
        apply(view, saturation(0), scale(0.7f, 0.7f, 1.3f, 0));
    }

    /** Red and blue swapped. */
    public static void applyEffect15(ImageView view) {
        apply(view, channels(2, 1, 0));
    }

    /** Channels turned one way. */
    public static void applyEffect16(ImageView view) {
        apply(view, channels(1, 2, 0));
    }

    /** Channels turned the other way. */
    public static void applyEffect17(ImageView view) {
        apply(view, channels(2, 0, 1));
    }

    /** Faded and warm. */
    public static void applyEffect18(ImageView view) {
        apply(view, saturation(0.5f), scale(0.9f, 0.8f, 0.7f, 30));
    }

    /** The steps run in order, each on the colours the one before gives. */
    private static void apply(ImageView view, ColorMatrix... steps) {
        ColorMatrix matrix = new ColorMatrix();
        for (ColorMatrix step : steps) {
            // postConcat makes each step act on what the earlier ones produced; with a tint's
            // steps reversed, the final saturation(0) would grey the tint away.
            matrix.postConcat(step);
        }
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    /** Each channel times its factor, plus an offset on the 0 to 255 scale. */
    private static ColorMatrix scale(float red, float green, float blue, float offset) {
        // Rows are output red, green, blue and alpha; columns are input red, green, blue, alpha
        // and a constant, so alpha passes through unchanged.
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Red, green and blue out take the input channels named (0 red, 1 green, 2 blue). */
    private static ColorMatrix channels(int red, int green, int blue) {
        // Entry row * 5 + column routes an input channel to an output; for channels(2, 1, 0),
        // entries 2, 6 and 10 are 1, so red out reads blue in and blue out reads red in.
        float[] values = new float[20];
        values[red] = 1;
        values[5 + green] = 1;
        values[10 + blue] = 1;
        // Entry 18 keeps alpha; left at 0, every pixel would turn fully transparent.
        values[18] = 1;
        return new ColorMatrix(values);
    }
}
