package cfg.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read methods shared by the message and its builder. Each has method reports a presence bit, and
 * each string field can be read as a String or as its UTF-8 ByteString.
 */
public  interface GameConfigGirlInfoMsg$GameConfigGirlInfoOrBuilder
        extends MessageOrBuilder {

    boolean hasId();
    int getId();

    boolean hasIsNormal();
    boolean getIsNormal();

    /**
     * A String read may replace stored bytes with the decoded text, and a bytes read may replace
     * stored text with its encoding.
     */
    boolean hasName();
    String getName();
    ByteString
    getNameBytes();

    boolean hasDescN();
    String getDescN();
    ByteString
    getDescNBytes();

    boolean hasDesc();
    String getDesc();
    ByteString
    getDescBytes();

    boolean hasLabelN();
    String getLabelN();
    ByteString
    getLabelNBytes();

    boolean hasLabel();
    String getLabel();
    ByteString
    getLabelBytes();

    boolean hasHelloN();
    String getHelloN();
    ByteString
    getHelloNBytes();

    boolean hasHello();
    String getHello();
    ByteString
    getHelloBytes();

    boolean hasCareerN();
    String getCareerN();
    ByteString
    getCareerNBytes();

    boolean hasCareer();
    String getCareer();
    ByteString
    getCareerBytes();

    boolean hasHotImgs();
    String getHotImgs();
    ByteString
    getHotImgsBytes();

    boolean hasMainImgs();
    String getMainImgs();
    ByteString
    getMainImgsBytes();

    /**
     * Never null on the message. Entries are in the order they were read or added.
     */
    List<GameConfigApiKeyMsg$GameConfigApiKey>
    getApiKeysList();
    GameConfigApiKeyMsg$GameConfigApiKey getApiKeys(int index);
    int getApiKeysCount();
    List<? extends GameConfigApiKeyMsg$GameConfigApiKeyOrBuilder>
    getApiKeysOrBuilderList();
    GameConfigApiKeyMsg$GameConfigApiKeyOrBuilder getApiKeysOrBuilder(
            int index);
}
