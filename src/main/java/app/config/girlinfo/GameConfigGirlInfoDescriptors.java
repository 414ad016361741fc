package app.config.girlinfo;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public abstract class GameConfigGirlInfoDescriptors {
    public static Descriptors.Descriptor descriptor;
    public static Descriptors.FileDescriptor fileDescriptor;
    public static GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    // Builds GameConfigGirlInfo.proto from its serialized form, made from the message's fields:
    // id=1 int32, isNormal=2 bool, name..mainImgs=3..13 string (all required), repeated
    // GameConfigApiKey apiKeys=14; it depends on GameConfigApiKey.proto
    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018GameConfigGirlInfo.proto\u001a\u0016GameConfigApiKey.proto\"\u0083\u0002\n\u0012GameConfigGirlInfo\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\u0010\n\bisNormal\u0018\u0002 \u0002(\b\u0012\f\n\u0004name\u0018\u0003 \u0002(\t\u0012\r\n\u0005descN\u0018\u0004 \u0002(\t\u0012\f\n\u0004desc\u0018\u0005 \u0002(\t\u0012\u000e\n\u0006labelN\u0018\u0006 \u0002(\t\u0012\r\n\u0005label\u0018\u0007 \u0002(\t\u0012\u000e\n\u0006helloN\u0018\b \u0002(\t\u0012\r\n\u0005hello\u0018\t \u0002(\t\u0012\u000f\n\u0007careerN\u0018\n \u0002(\t\u0012\u000e\n\u0006career\u0018\u000b \u0002(\t\u0012\u000f\n\u0007hotImgs\u0018\f \u0002(\t\u0012\u0010\n\bmainImgs\u0018\r \u0002(\t\u0012\"\n\u0007apiKeys\u0018\u000e \u0003(\u000b2\u0011.GameConfigApiKeyB!\n\bcfg.dataB\u0015GameConfigGirlInfoMsg"}, new Descriptors.FileDescriptor[]{GameConfigApiKeyDescriptors.fileDescriptor}, new GameConfigGirlInfoAssigner());
    }
}
