package config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.AssetManager;
import app.config.UrlConfig;
import cfg.data.GameConfigAllMsg.GameConfigAll;
import cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.InflaterInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bundled GameConfig asset holds the girls, one key each, and names photos the assets hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameConfigAssetTest {
    @Test
    public void assetParsesIntoGirlsWithKeysAndPhotos() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        GameConfigAll all = GameConfigAll.parseFrom(new InflaterInputStream(assets.open("GameConfig")));

        assertEquals(4, all.getGirlInfosCount());
        Set<Integer> ids = new HashSet<>();
        for (GameConfigGirlInfo girl : all.getGirlInfosList()) {
            ids.add(girl.getId());
            assertEquals(1, girl.getApiKeysCount());
            String dir = UrlConfig.baseImageUrl + "girl" + girl.getId();
            for (String name : girl.getMainImgs().split(",")) assets.open(dir + "/main/" + name).close();
            for (String name : girl.getHotImgs().split(",")) assets.open(dir + "/hot/" + name).close();
            assets.open(dir + "/avatar.png").close();
        }
        assertEquals(4, ids.size());
        assertEquals("Sofia", all.getGirlInfos(2).getName());
        assertEquals("local-key-3", all.getGirlInfos(2).getApiKeys(0).getApiKey());
    }
}
