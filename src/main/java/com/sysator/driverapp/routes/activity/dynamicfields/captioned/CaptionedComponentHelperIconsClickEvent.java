/*
 * Callback that receives the component whose helper icon was tapped.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.captioned;

import com.sysator.driverapp.routes.activity.dynamicfields.ComponentValue;

public interface CaptionedComponentHelperIconsClickEvent {
    void onHelperIconClick(ComponentValue<String> componentValue);
}
