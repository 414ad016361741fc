// A stand-in for the Nexage SourceKit VAST player activity as the Kwai SDK modified it (not served
// by the registry): it plays nothing; it reports the ad shown to KwaiAD, closes, and reports it
// closed.
package org.nexage.sourcekit.vast.activity;

import android.app.Activity;
import android.os.Bundle;

import tp.ad.kwai.api.KwaiAD;

public class VASTActivity extends Activity {
    private String unitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("Kwai_Ad_UnitId");
        KwaiAD.getInstance().OnAdShow(unitId);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KwaiAD.getInstance().OnAdClose(unitId);
    }
}
