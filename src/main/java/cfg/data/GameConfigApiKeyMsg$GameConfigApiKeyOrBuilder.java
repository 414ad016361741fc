package cfg.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public
interface GameConfigApiKeyMsg$GameConfigApiKeyOrBuilder extends

        MessageOrBuilder {

    /**
     * Read accessors for both string fields, each also available as raw bytes.
     */
    public boolean hasApiKeyN();

    public boolean hasApiKey();

    String getApiKeyN();

    ByteString getApiKeyNBytes();

    ByteString getApiKeyBytes();

    String getApiKey();
}
