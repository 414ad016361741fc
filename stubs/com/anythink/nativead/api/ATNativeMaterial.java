// Stand-in for TopOn's self-rendered native assets (plain text).
package com.anythink.nativead.api;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();
}
