/*
 * One parser class serves three message types: the integer fixed at construction picks which
 * message constructor reads the stream in parsePartialFrom, and any value other than 0 or 1 falls
 * through to GameConfigGirlInfo.
 */
package app.config.girlinfo;

import cfg.data.GameConfigAllMsg;
import cfg.data.GameConfigApiKeyMsg;
import cfg.data.GameConfigGirlInfoMsg;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class GameConfigMessageParser extends AbstractParser {
    // 0: GameConfigAll, 1: GameConfigApiKey, otherwise GameConfigGirlInfo
    public final int messageType;

    public GameConfigMessageParser(int i) {
        this.messageType = i;
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // messageType is not checked, so for example 2 or -1 both parse a GameConfigGirlInfo
        // instead of failing.
        switch (this.messageType) {
            case 0:
                return new GameConfigAllMsg.GameConfigAll(codedInputStream, extensionRegistryLite, 0);
            case 1:
                return new GameConfigApiKeyMsg.GameConfigApiKey(codedInputStream, extensionRegistryLite, 0);
            default:
                return new GameConfigGirlInfoMsg.GameConfigGirlInfo(codedInputStream, extensionRegistryLite, 0);
        }
    }
}
