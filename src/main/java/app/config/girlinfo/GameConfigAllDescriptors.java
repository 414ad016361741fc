package app.config.girlinfo;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public abstract class GameConfigAllDescriptors {
    public static Descriptors.Descriptor descriptor;
    public static GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    // Builds GameConfigAll.proto from its serialized form; it depends on GameConfigGirlInfo.proto
    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0013GameConfigAll.proto\u001a\u0018GameConfigGirlInfo.proto\"7\n\rGameConfigAll\u0012&\n\tgirlInfos\u0018\u0001 \u0003(\u000b2\u0013.GameConfigGirlInfoB\u001c\n\bcfg.dataB\u0010GameConfigAllMsg"}, new Descriptors.FileDescriptor[]{GameConfigGirlInfoDescriptors.fileDescriptor}, new ChatActivityBinding());
    }
}
