package cfg.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cfg.data.GameConfigAllMsg.GameConfigAll;
import cfg.data.GameConfigApiKeyMsg.GameConfigApiKey;
import cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import org.junit.Test;

/** GameConfigAll with nested girl infos and keys goes to bytes and back through the generated classes. */
public class GameConfigAllMsgTest {
    private static final Descriptor ALL = GameConfigAll.getDescriptor();
    private static final Descriptor GIRL = GameConfigGirlInfo.getDescriptor();

    /** A girl with every field of the descriptor set: id 7, isNormal, each string "<field>-7", one key. */
    private static DynamicMessage girl() {
        DynamicMessage.Builder girl = DynamicMessage.newBuilder(GIRL);
        for (FieldDescriptor f : GIRL.getFields()) {
            switch (f.getJavaType()) {
                case INT: girl.setField(f, 7); break;
                case BOOLEAN: girl.setField(f, true); break;
                case STRING: girl.setField(f, f.getName() + "-7"); break;
                default:
                    Descriptor key = GameConfigApiKey.getDescriptor();
                    girl.addRepeatedField(f, DynamicMessage.newBuilder(key).setField(key.findFieldByName("apiKeyN"), "kn")
                            .setField(key.findFieldByName("apiKey"), "k").build());
            }
        }
        return girl.build();
    }

    @Test
    public void roundTripKeepsNestedGirlInfo() throws Exception {
        byte[] bytes = DynamicMessage.newBuilder(ALL).addRepeatedField(ALL.findFieldByName("girlInfos"), girl()).build().toByteArray();

        GameConfigAll parsed = GameConfigAll.parseFrom(bytes);
        GameConfigGirlInfo g = parsed.getGirlInfos(0);
        assertEquals(7, g.getId());
        assertEquals("helloN-7", g.getHelloN());
        assertEquals("mainImgs-7", g.getMainImgs());
        assertEquals("k", g.getApiKeys(0).getApiKey());
        assertEquals("kn", g.getApiKeysList().get(0).getApiKeyN());

        GameConfigAll rebuilt = (GameConfigAll) parsed.toBuilder().build();
        assertArrayEquals(bytes, rebuilt.toByteArray());
        GameConfigAll merged = (GameConfigAll) GameConfigAll.newBuilder().mergeFrom(bytes).build();
        assertArrayEquals(bytes, merged.toByteArray());
    }
}
