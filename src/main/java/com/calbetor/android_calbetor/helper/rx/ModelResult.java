/*
 * Pairs a model with an HTTP-style status code so subscribers can branch on 200, 304 or other
 * codes.
 */
package com.calbetor.android_calbetor.helper.rx;

public class ModelResult<MODEL> {

    public int getStatusCode()
    {
        return statusCode;
    }

    public MODEL getModel()
    {
        return model;
    }

    /**
     * Only the model can be replaced; the status code stays fixed after construction.
     */
    public void setModel(MODEL model)
    {
        this.model = model;
    }

    private int statusCode;
    private MODEL model;

    public ModelResult(MODEL model, int statusCode)
    {
        super();
        this.model = model;
        this.statusCode = statusCode;
    }
}
