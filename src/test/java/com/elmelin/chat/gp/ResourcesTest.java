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
    }
}
