/*
 * Singleton that turns annotated fields into stored flag values and bound texts. init passes the
 * app, id, key and a config carrying apiSite to an.a, then creates the manager on its first call
 * only, and that manager passes itself to an.a. After setFlagsClass, applyFlags or the k method
 * a() look up each BooleanFeatureFlag and IntFeatureFlag field of that class through the object
 * from an.a(). They write the results to SharedPreferences under "namespace.key", where getBoolean
 * and getInt read them back. bindViews does the same lookup for StringFlag and ViewTextFlag fields
 * of any object, writing into the field or the matching TextView.
 */
package com.calbetor.common.swrve.featureFlag;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.calbetor.common.swrve.annotation.StringFlag;
import com.calbetor.common.swrve.annotation.ViewTextFlag;
import com.calbetor.common.swrve.storage.FlagReader;
import com.calbetor.common.swrve.storage.FlagWriter;
import com.calbetor.common.swrve.storage.SharedPrefsReader;
import com.calbetor.common.swrve.storage.SharedPrefsWriter;
import com.swrve.sdk.al;
import com.swrve.sdk.an;
import com.swrve.sdk.k;

import java.lang.reflect.Field;

public class FeatureFlagManager implements FeatureFlagApi, k {
  /**
   * Application context taken from the first init call; used for all reads, writes and the
   * "default" fallback text.
   */
  private Context context;
  /**
   * Set by the first init call and returned by every later one. Those later calls still run an.a
   * with their own arguments but keep the first context.
   */
  private static FeatureFlagManager instance;
  /**
   * Null until setFlagsClass is called; while it is null, applyFlags throws
   * FlagsNotFoundException.
   */
  private Class flagsClass;

  private FlagReader reader;
  private FlagWriter writer;

  public static FeatureFlagManager init(Application app, Integer appId, String apiKey, String apiSite)
      throws IllegalArgumentException {
    // The config receives apiSite before it is handed to an.a together with appId and apiKey.
    com.swrve.sdk.a.a_2 config = new com.swrve.sdk.a.a_2();
    config.a(apiSite);
    an.a(app, appId, apiKey, config);
    // To ensure that only 1 instance gets created.
    if (instance == null) {
      instance = new FeatureFlagManager(app.getApplicationContext());
    }
    return instance;
  }

  /**
   * Private, so init is the only way to build one. The reader and writer share the SettingsPrefs
   * file, so values written by applyFlags are the ones getBoolean and getInt see.
   */
  private FeatureFlagManager(Context context) {
    this.context = context;
    this.writer = new SharedPrefsWriter();
    this.reader = new SharedPrefsReader();
    an.a(this);
  }

  @Override
  public void setFlagsClass(Class cls) {
    this.flagsClass = cls;
  }

  /**
   * Runs applyFlags and swallows the missing-class case, so calling it before setFlagsClass has no
   * effect.
   */
  @Override
  public void a() {
    try {
      applyFlags();
    } catch (FlagsNotFoundException e) {
      // no flags class set yet, nothing to apply
    }
  }

  @Override
  public void applyFlags() throws FlagsNotFoundException {
    if (this.flagsClass == null) {
      throw new FlagsNotFoundException();
    }

    applyFlagsFromClass(this.context, this.flagsClass);
  }

  /**
   * key must be the full stored form, e.g. namespace "home" and key "banner" are read as
   * "home.banner". A key that was never written reads as false.
   */
  @Override
  public boolean getBoolean(String key) {
    return reader.readBoolean(context, key);
  }

  /**
   * Uses the same "namespace.key" form as getBoolean; a key that was never written reads as 0.
   */
  @Override
  public int getInt(String key) {
    return reader.readInt(context, key);
  }

  @Override
  public void bindViews(Context c, Object classToUpdate, View view) {
    // When an.a() returns null, fields and views are left as they were.
    al swrve = an.a();
    if (swrve == null) {
      return;
    }

    // Only fields declared on the object's own class are scanned, not inherited ones.
    for (Field field : classToUpdate.getClass().getDeclaredFields()) {
      try {
        // ONLY TEXT
        if (field.isAnnotationPresent(StringFlag.class)) {
          field.setAccessible(true);
          StringFlag flag = field.getAnnotation(StringFlag.class);
          // swrve.b receives the default text resolved from c. If it returns the literal
          // "default", the same resource is resolved again from the manager's application context.
          String valueFlag = swrve.b(flag.namespace(), flag.key(), c.getString(flag.defaultTextRes()));
          if (valueFlag.equals("default")) {
            valueFlag = context.getString(flag.defaultTextRes());
          }

          // The annotated field must be able to hold a String; otherwise field.set throws
          // IllegalArgumentException, which this loop does not catch.
          field.set(classToUpdate, valueFlag);
        }  else if (field.isAnnotationPresent(ViewTextFlag.class)) {
          field.setAccessible(true);
          ViewTextFlag flag = field.getAnnotation(ViewTextFlag.class);
          try {
            // findViewById searches the given view; an id that is not found gives null, and that
            // field is skipped.
            TextView textView = (TextView) view.findViewById(flag.viewId());
            if (textView != null) {
              String valueFlag = swrve.b(flag.namespace(), flag.key(), c.getString(flag.defaultTextRes()));
              if (valueFlag.equals("default")) {
                valueFlag = context.getString(flag.defaultTextRes());
              }
              // The value is parsed as HTML, so markup such as <b> becomes styling. API 24 and
              // later use the overload that takes a mode flag, older versions the single-argument
              // one.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(valueFlag, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.EDITABLE);
              } else {
                textView.setText(Html.fromHtml(valueFlag), TextView.BufferType.EDITABLE);
              }
            }
          } catch (ClassCastException ex) {
            // the given id is not a TextView, leave it untouched
          }
        }
      } catch (IllegalAccessException e) {
        // field could not be written, skip it
      }
    }
  }

  private void applyFlagsFromClass(Context context, Class flagsClass) {
    al swrve = an.a();
    if (swrve == null) {
      return;
    }

    // Only fields declared directly on flagsClass are scanned. A field carrying both annotations
    // is handled as a boolean flag only.
    for (Field field : flagsClass.getDeclaredFields()) {
      if (field.isAnnotationPresent(BooleanFeatureFlag.class)) {
        BooleanFeatureFlag flag = field.getAnnotation(BooleanFeatureFlag.class);
        boolean valueFlag = swrve.b(flag.namespace(), flag.key(), flag.defaultValue());
        // Example: namespace "home" and key "banner" are stored as "home.banner", the same key
        // getBoolean expects.
        String key = flag.namespace() + "." + flag.key();
        writer.writeBoolean(context, key, valueFlag);
      } else if (field.isAnnotationPresent(IntFeatureFlag.class)) {
        IntFeatureFlag flag = field.getAnnotation(IntFeatureFlag.class);
        String namespace = flag.namespace();
        String key = flag.key();
        // Looked up like the boolean case and written with writeInt under the same "namespace.key"
        // form.
        int valueFlag = swrve.b(namespace, key, flag.defaultValue());
        String formattedKey = namespace + "." + key;
        writer.writeInt(context, formattedKey, valueFlag);
      }
    }
  }
}
