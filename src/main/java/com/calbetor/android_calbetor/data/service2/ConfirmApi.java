package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * One confirmation call taking code and mid. The result has no typed payload.
 */
public interface ConfirmApi {
    rx.d_2<ModelResult<Object>> confirm(
            String code,
            String mid
    );
}
