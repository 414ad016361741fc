/*
 * Checks that fixed numeric resource ids still resolve to the same package-qualified names. The
 * ids cover a string, animations, layouts, a view id, a drawable, a mipmap, styles and an
 * attribute, so code holding these literals keeps finding the same resources. The test runs under
 * a plain Application, so the app's own onCreate does not run and only the linked resources are
 * read. Each assertion fails as soon as its id maps to another name or none.
 */
package com.elmelin.chat.gp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources keep the numbers that the first commit's R$ classes give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void pinnedIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.elmelin.chat.gp:string/app_name", res.getResourceName(2131951883));
        assertEquals("com.elmelin.chat.gp:anim/fade_in", res.getResourceName(2130772004));
        assertEquals("com.elmelin.chat.gp:anim/slide_in_right", res.getResourceName(2130772031));
        assertEquals("com.elmelin.chat.gp:layout/activity_main", res.getResourceName(2131558441));
        assertEquals("com.elmelin.chat.gp:layout/widget_girl_card_big", res.getResourceName(2131558787));
        assertEquals("com.elmelin.chat.gp:id/adBar", res.getResourceName(2131361867));
        assertEquals("com.elmelin.chat.gp:drawable/icon_fk", res.getResourceName(2131231368));
        assertEquals("com.elmelin.chat.gp:mipmap/game_im_download_failed02", res.getResourceName(2131755160));
        assertEquals("com.elmelin.chat.gp:style/Theme.HoneyChat", res.getResourceName(2132017761));
        assertEquals("com.elmelin.chat.gp:style/sheetWindowAnim", res.getResourceName(2132018391));
        assertEquals("com.elmelin.chat.gp:attr/endColor", res.getResourceName(2130969065));
    }
}
