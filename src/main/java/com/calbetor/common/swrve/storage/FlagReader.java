/*
 * Reads stored flag values by their full key from a given context.
 */
package com.calbetor.common.swrve.storage;

import android.content.Context;

public interface FlagReader {
  boolean readBoolean(Context context, String key);
  int readInt(Context context, String key);
}
