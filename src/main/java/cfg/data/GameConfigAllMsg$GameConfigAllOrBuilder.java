package cfg.data;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read accessors for the repeated girl info field, shared by the message and its builder.
 */
public interface GameConfigAllMsg$GameConfigAllOrBuilder extends MessageOrBuilder {
    cfg.data.GameConfigGirlInfoMsg$GameConfigGirlInfo getGirlInfos(int i);

    int getGirlInfosCount();

    List<cfg.data.GameConfigGirlInfoMsg$GameConfigGirlInfo> getGirlInfosList();

    cfg.data.GameConfigGirlInfoMsg$GameConfigGirlInfoOrBuilder getGirlInfosOrBuilder(int i);

    List<? extends cfg.data.GameConfigGirlInfoMsg$GameConfigGirlInfoOrBuilder> getGirlInfosOrBuilderList();
}
