import app.config.girlinfo.GameConfigAllDescriptors;
import cfg.data.GameConfigAllMsg.GameConfigAll;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.TextFormat;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.DeflaterOutputStream;

/**
 * Makes the GameConfig asset: reads the text-format GameConfigAll (args[0]) against the app's own
 * descriptor, checks that the app's parser reads the bytes back, and writes them zlib-deflated,
 * as HoneyChatApp inflates them (args[1]).
 */
public class MakeGameConfig {
    public static void main(String[] args) throws Exception {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(GameConfigAllDescriptors.descriptor);
        TextFormat.merge(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8), builder);
        // build() rejects a girl or key that lacks a required field
        byte[] bytes = builder.build().toByteArray();
        GameConfigAll all = GameConfigAll.parseFrom(bytes);
        try (DeflaterOutputStream out = new DeflaterOutputStream(new FileOutputStream(args[1]))) {
            out.write(bytes);
        }
        System.out.println(args[1] + ": " + all.getGirlInfosCount() + " girls, " + bytes.length + " bytes");
    }
}
