package com.calbetor.android_calbetor.data.db;

/**
 * Two-way mapping between a stored row and the domain model T.
 */
public interface DbDTO<T> {

    /**
     * Creates a new model object from this row's fields.
     */
    public T buildModelClass();

    /**
     * Loads the data of the given model object into this object.
     *
     * @param obj the model object to copy from
     */
    public void loadFromModelClass(T obj);

}
