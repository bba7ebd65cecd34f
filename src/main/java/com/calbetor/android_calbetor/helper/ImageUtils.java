/*
 * Static bitmap helpers for scaling, rotating, reading EXIF rotation and writing images to
 * external storage. scaleBitmap uses cropRect to choose which part of the source to draw and
 * fitRect to choose the output size, and the ScaleType passed to both decides which of the two
 * does real work. saveTempImage scales with FIT before writing, while shareImage and
 * saveToPublicStorage write the bitmap unchanged into public folders with timestamp file names.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.calbetor.android_calbetor.SipApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

  public enum ScaleType { CROP, FIT }

  /**
   * Scales bm to fit inside the requested box, writes it to the siplaytmp folder on external
   * storage and returns the file path. The path is set before the write, so a failed write still
   * returns it. Null is returned only when scaling or the folder setup throws before that point.
   */
  public static String saveTempImage(String inFileName, Bitmap bm, int desiredWidth,
                                   int desiredHeight) {
    String strMyImagePath = null;
    Bitmap bmp = null;
    try {
      bmp = scaleBitmap(bm, desiredWidth, desiredHeight, ScaleType.FIT);
      File sd;
      String extStorage = Environment.getExternalStorageDirectory().toString();
      sd = new File(extStorage + "/siplaytmp");

      if (!sd.exists()) {
        sd.mkdir();
      }
      File dest = new File(sd.getAbsolutePath(), inFileName + ".png");
      strMyImagePath = dest.getAbsolutePath();
      FileOutputStream out;
      try {
        out = new FileOutputStream(dest);
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The scaled copy is recycled because only the file is needed afterwards; the caller's bm is
      // left untouched.
      bmp.recycle();
    } catch (Throwable t) {
    }
    return strMyImagePath;
  }

  /**
   * The output bitmap takes the size of dstRect. With FIT, the whole source is drawn into an
   * aspect-kept box, so one side can be smaller than requested. With CROP, a centred part of the
   * source is stretched to exactly toWidth by toHeight.
   */
  public static Bitmap scaleBitmap(Bitmap unscaledBitmap, int toWidth, int toHeight, ScaleType type) {

    Rect srcRect = ImageUtils.cropRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), toWidth, toHeight, type);
    Rect dstRect = ImageUtils.fitRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), toWidth, toHeight, type);
    Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(scaledBitmap);
    // FILTER_BITMAP_FLAG gives bilinear filtering, so the resized image is smoothed rather than
    // blocky.
    canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
    return scaledBitmap;
  }

  /**
   * With CROP, returns the centred part of the source that has the target's aspect ratio. Example:
   * a 400x200 source with a 100x100 target has aspects 2 and 1, so the width becomes 200, the
   * inset is 100 and the result is Rect(100,0,300,200). Any other type returns the full source.
   */
  public static Rect cropRect(int srcWidth, int srcHeight,
                              int dstWidth, int dstHeight, ScaleType scaleType) {
    if (scaleType == ScaleType.CROP) {
      float srcAspect = (float)srcWidth/srcHeight;
      float dstAspect = (float)dstWidth/dstHeight;
      if (srcAspect > dstAspect) {
        // we need to cut off the sides of the source rectangle.
        int srcRectWidth = (int)(srcHeight * dstAspect);
        int inset = (srcWidth - srcRectWidth)/2;
        return new Rect(inset, 0, srcRectWidth+inset, srcHeight);
      } else {
        // we need to cut off top and bottom of the source rectangle.
        int srcRectHeight = (int)(srcWidth/dstAspect);
        int inset = (srcHeight-srcRectHeight)/2;
        return new Rect(0, inset, srcWidth, srcRectHeight+inset);
      }
    }
    else {
      return new Rect(0, 0, srcWidth, srcHeight);
    }
  }

  /**
   * With FIT, returns the largest box at the source's aspect ratio that fits the target. Example:
   * a 400x200 source into 100x100 gives Rect(0,0,100,50), and a 200x400 source gives
   * Rect(0,0,50,100). Any other type returns the full target size.
   */
  public static Rect fitRect(int srcWidth, int srcHeight,
                             int dstWidth, int dstHeight, ScaleType scaleType) {
    if (scaleType == ScaleType.FIT) {
      float srcAspect = (float)srcWidth/srcHeight;
      float dstAspect = (float)dstWidth/dstHeight;
      if (srcAspect > dstAspect) {
        return new Rect(0, 0, dstWidth, (int)(dstWidth/srcAspect));
      } else {
        return new Rect(0, 0, (int)(dstHeight*srcAspect), dstHeight);
      }
    }
    else {
      return new Rect(0, 0, dstWidth, dstHeight);
    }
  }

  /**
   * Rotates about the origin, and createBitmap builds the output from the rotated bounds, so 90
   * and 270 swap width and height. A degree of 0 skips the rotation but still returns a copy.
   */
  public static Bitmap rotateBitmap(Bitmap src, int degree) {
    if (degree != 0) {
      int w = src.getWidth();
      int h = src.getHeight();
      Matrix mtx = new Matrix();
      mtx.preRotate(degree);
      src = Bitmap.createBitmap(src, 0, 0, w, h, mtx, false);
    }
    // The copy is always mutable ARGB_8888, whether or not a rotation happened.
    return src.copy(Bitmap.Config.ARGB_8888, true);
  }

  /**
   * Maps only the 90, 180 and 270 EXIF orientations to degrees. Flipped, transposed, normal and
   * missing orientations all give 0. Throws IOException when the file cannot be read.
   */
  public static int getExifRotation(String fileFullPath) throws IOException {
    ExifInterface exif = new ExifInterface(fileFullPath);
    int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    int rotate = 0;
    switch (exifOrientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        rotate = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotate = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        rotate = 270;
        break;
    }
    return rotate;
  }

  /**
   * Writes the bitmap as PNG into the public Downloads folder with a timestamped name and returns
   * a file-provider Uri for it, or null on an IOException. PNG is lossless, so the quality value
   * of 90 has no effect.
   */
  public static Uri shareImage(Bitmap bitmap) {
    Uri uri = null;
    try {
      File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
          "share_image_" + System.currentTimeMillis() + ".png");
      file.getParentFile().mkdirs();
      FileOutputStream fOut = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
      fOut.close();
      uri = GenericFileProvider.getFileUri(SipApplication.getAppContext(), file);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return uri;
  }

  /**
   * Saves the image as a PNG named by the current time in milliseconds, then asks the media
   * scanner to index it so gallery apps can see it. The scan-completed callback does nothing.
   */
  public static void saveToPublicStorage(Context context, Bitmap image, String storageLocation) throws IOException {
    String filename = System.currentTimeMillis() + ".png";
    File storageDir = Environment.getExternalStoragePublicDirectory(storageLocation);
    storageDir.mkdirs();
    File file = new File(storageDir, filename);
    FileOutputStream stream = new FileOutputStream(file);
    try {
      image.compress(Bitmap.CompressFormat.PNG, 100, stream);
      stream.flush();
      stream.close();
      MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null,
          new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
          });
    } catch (Exception e) {
      // Any failure while compressing or scanning comes out as a plain IOException with no cause
      // attached.
      throw new IOException();
    }
  }
}
