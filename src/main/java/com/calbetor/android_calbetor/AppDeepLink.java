package com.calbetor.android_calbetor;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

@DeepLinkSpec(prefix = AppDeepLink.CALBETOR_DEEPLINK_PREFIX)
public @interface AppDeepLink {

    String CALBETOR_DEEPLINK_PREFIX = "calbetor://";

    String[] value();
}
