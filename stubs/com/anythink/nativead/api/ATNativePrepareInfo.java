// Stand-in for TopOn's prepare info: the views the app binds the assets to and the clickable views.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private View titleView;
    private View descView;
    private View ctaView;
    private List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View view) {
        this.titleView = view;
    }

    public void setDescView(View view) {
        this.descView = view;
    }

    public void setCtaView(View view) {
        this.ctaView = view;
    }

    public void setClickViewList(List<View> views) {
        this.clickViewList = views;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
