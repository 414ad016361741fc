package app.config.girlinfo;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public abstract class GameConfigApiKeyDescriptors {
    public static Descriptors.Descriptor descriptor;
    public static Descriptors.FileDescriptor fileDescriptor;
    public static GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    // Builds GameConfigApiKey.proto from its serialized form
    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0016GameConfigApiKey.proto\"3\n\u0010GameConfigApiKey\u0012\u000f\n\u0007apiKeyN\u0018\u0001 \u0002(\t\u0012\u000e\n\u0006apiKey\u0018\u0002 \u0002(\tB\u001f\n\bcfg.dataB\u0013GameConfigApiKeyMsg"}, new Descriptors.FileDescriptor[0], new GameConfigApiKeyAssigner());
    }
}
