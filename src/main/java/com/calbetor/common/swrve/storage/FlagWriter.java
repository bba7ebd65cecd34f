/*
 * Stores flag values by their full key into a given context.
 */
package com.calbetor.common.swrve.storage;

import android.content.Context;

public interface FlagWriter {
  void writeBoolean(Context context, String key, boolean value);
  void writeInt(Context context, String key, int value);
}
