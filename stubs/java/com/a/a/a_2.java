// Stand-in for the letter-tile drawable library the code names com.a.a.a_2 (not on Maven Central): a round or square tile in one colour with a few letters drawn in its middle.
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

public class a_2 extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final boolean round;
    private final int borderThickness;
    private final int fontSize;
    private final int width;
    private final int height;

    private a_2(d_2 builder, String text, int color, boolean round) {
        super(round ? new OvalShape() : new RectShape());
        this.text = text;
        this.round = round;
        this.borderThickness = builder.config.borderThickness;
        this.fontSize = builder.config.fontSize;
        this.width = builder.config.width;
        this.height = builder.config.height;

        getPaint().setColor(color);

        textPaint.setColor(builder.config.textColor);
        textPaint.setFakeBoldText(builder.config.bold);
        textPaint.setTypeface(builder.config.font);
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        // The border is the fill colour a little darker.
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
    }

    /** A new builder. */
    public static d_2 a() {
        return new d_2();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            if (round) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        if (text == null) {
            return;
        }
        int w = r.width();
        int h = r.height();
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        float y = r.exactCenterY() - ((textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Tile settings: border, font, font size (-1 for half the tile), text colour. */
    public static class c_2 {
        private final d_2 builder;
        private int borderThickness;
        private int fontSize = -1;
        private int textColor = Color.WHITE;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        private boolean bold;
        private int width = -1;
        private int height = -1;

        private c_2(d_2 builder) {
            this.builder = builder;
        }

        /** Border thickness in pixels. */
        public c_2 b(int thickness) {
            borderThickness = thickness;
            return this;
        }

        /** Font size in pixels; -1 sizes the letters to the tile. */
        public c_2 c(int size) {
            fontSize = size;
            return this;
        }

        public c_2 a(Typeface font) {
            this.font = font;
            return this;
        }

        /** Letter colour. */
        public c_2 a(int color) {
            textColor = color;
            return this;
        }

        /** Bold letters. */
        public c_2 a() {
            bold = true;
            return this;
        }

        /** Ends the settings. */
        public d_2 c() {
            return builder;
        }
    }

    /** Picks the shape of the tile. */
    public static class d_2 {
        private final c_2 config = new c_2(this);

        /** Starts the settings. */
        public c_2 b() {
            return config;
        }

        /** Round tiles. */
        public b_2 e() {
            return new b_2(this, true);
        }

        /** A square tile with these letters. */
        public a_2 a(String text, int color) {
            return new a_2(this, text, color, false);
        }
    }

    /** Builds tiles of one shape. */
    public static class b_2 {
        private final d_2 builder;
        private final boolean round;

        private b_2(d_2 builder, boolean round) {
            this.builder = builder;
            this.round = round;
        }

        /** A tile with these letters on this colour. */
        public a_2 b(String text, int color) {
            return new a_2(builder, text, color, round);
        }
    }
}
