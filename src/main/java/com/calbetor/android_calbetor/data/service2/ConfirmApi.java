package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * One confirmation call taking code and mid. The result has no typed payload.
 */
public interface ConfirmApi {
    rx.Observable<ModelResult<Object>> confirm(
            String code,
            String mid
    );
}
