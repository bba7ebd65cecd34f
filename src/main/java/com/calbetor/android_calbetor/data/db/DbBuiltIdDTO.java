/*
 * A DbDTO whose implementations build and expose their own string id.
 */
package com.calbetor.android_calbetor.data.db;

public interface DbBuiltIdDTO<T> extends DbDTO<T> {
    public void buildId();
    public String getId();
}
