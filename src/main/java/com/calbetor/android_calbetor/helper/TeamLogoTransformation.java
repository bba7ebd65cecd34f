/*
 * Glide transformation that pads a logo bitmap to a square on white. equals, hashCode and the
 * disk-cache key are the same for every instance, so Glide treats all instances as one
 * transformation and shares cached results between them.
 */
package com.calbetor.android_calbetor.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class TeamLogoTransformation extends BitmapTransformation {
  private static String CHARSET_NAME = "UTF-8";
  private static Charset CHARSET = Charset.forName(CHARSET_NAME);
  private static final byte[] ID_BYTES = "com.calbetor.android_calbetor.helper.ScaleTeamLogoTransformation".getBytes(CHARSET);

  // Pads the shorter side so the logo becomes square on a white background
  @Override
  protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
    // Only the shorter side gets a delta. Example: a 200x100 bitmap gives a heightDelta of 100 and
    // a 200x200 output.
    int widthDelta = 0, heightDelta = 0;
    if (bitmap.getWidth() != bitmap.getHeight()) {
      if (bitmap.getWidth() > bitmap.getHeight())
        heightDelta = bitmap.getWidth() - bitmap.getHeight();
      else
        widthDelta = bitmap.getHeight() - bitmap.getWidth();
    }
    // The requested outWidth and outHeight are ignored, and the new bitmap is created directly
    // rather than taken from the pool.
    Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth() + widthDelta, bitmap.getHeight() + heightDelta, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(newBitmap);
    canvas.drawARGB(255, 255, 255, 255);
    // Centres the original with half the delta as its offset. With an odd delta, such as 101, the
    // offset is 50 and the extra white row or column ends up at the bottom or right.
    canvas.drawBitmap(bitmap, widthDelta / 2, heightDelta / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
    return newBitmap;
  }

  @Override
  public int hashCode() {
    // Uses the same string as ID_BYTES, so the hash and the cache key stay consistent.
    return "com.calbetor.android_calbetor.helper.ScaleTeamLogoTransformation".hashCode();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TeamLogoTransformation;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
