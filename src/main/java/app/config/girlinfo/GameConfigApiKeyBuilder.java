/*
 * Mutable builder for a GameConfigApiKey message with two string fields, apiKeyN and apiKey, and
 * isInitialized requires both. Each value is held as either a String or a ByteString, and its
 * getters convert it on demand and store the converted form back in the field. Presence is tracked
 * in bitField: merges set bits, resetFields clears them, and buildPartial copies both values and
 * bits into the new message. Every merge path, from a message, a generic Message or a stream, ends
 * in mergeGameConfigApiKey.
 */
package app.config.girlinfo;

import cfg.data.GameConfigApiKeyMsg;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

public final class GameConfigApiKeyBuilder extends GeneratedMessage.Builder implements GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder {
    // Each field holds either a String or a ByteString
    public Object apiKey;
    public Object apiKeyN;
    // Bit 1: apiKeyN set, bit 2: apiKey set
    public int bitField;

    @Override
    public final boolean hasApiKeyN() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Both fields start as empty strings with no presence bits, so hasApiKeyN and hasApiKey report
     * false until a merge sets them.
     */
    public GameConfigApiKeyBuilder() {
        this.apiKeyN = "";
        this.apiKey = "";
        GameConfigApiKeyMsg.GameConfigApiKey.isAlwaysUseFieldBuilders();
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return GameConfigApiKeyDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(GameConfigApiKeyMsg.GameConfigApiKey.class, GameConfigApiKeyBuilder.class);
    }

    /**
     * Builder attached to a parent; it starts with the same empty defaults as the no-argument
     * constructor.
     */
    public GameConfigApiKeyBuilder(Object builderParent) {
        super(GameConfigApiKeyMsg.GameConfigApiKey.asBuilderParent(builderParent));
        this.apiKeyN = "";
        this.apiKey = "";
    }

    @Override
    public final GeneratedMessage.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GameConfigApiKeyBuilder clone() {
        GameConfigApiKeyBuilder gameConfigApiKeyBuilder = new GameConfigApiKeyBuilder();
        // The clone receives only fields present in the partial build, so presence bits carry over
        // as well as values.
        gameConfigApiKeyBuilder.mergeGameConfigApiKey(buildPartial());
        return gameConfigApiKeyBuilder;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return GameConfigApiKeyDescriptors.descriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GameConfigApiKeyMsg.GameConfigApiKey.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // Throws unless both fields were set, because isInitialized requires both.
        GameConfigApiKeyMsg.GameConfigApiKey result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final GameConfigApiKeyMsg.GameConfigApiKey buildPartial() {
        GameConfigApiKeyMsg.GameConfigApiKey result = new GameConfigApiKeyMsg.GameConfigApiKey(this);
        int bitField = this.bitField;
        // Presence bits are copied one by one, while both values are written even when absent,
        // e.g. bitField 2 gives builtBits 2: apiKey present, apiKeyN absent and reading as its
        // current value.
        int builtBits = (bitField & 1) == 1 ? 1 : 0;
        GameConfigApiKeyMsg.GameConfigApiKey.writeApiKeyN(result, this.apiKeyN);
        if ((bitField & 2) == 2) {
            builtBits |= 2;
        }
        GameConfigApiKeyMsg.GameConfigApiKey.writeApiKey(result, this.apiKey);
        GameConfigApiKeyMsg.GameConfigApiKey.writeBitField0(result, builtBits);
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof GameConfigApiKeyMsg.GameConfigApiKey) {
            mergeGameConfigApiKey((GameConfigApiKeyMsg.GameConfigApiKey) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void mergeGameConfigApiKey(GameConfigApiKeyMsg.GameConfigApiKey other) {
        // Merging the default instance returns early and also skips unknown fields.
        if (other == GameConfigApiKeyMsg.GameConfigApiKey.getDefaultInstance()) {
            return;
        }
        // Only fields present in the other message overwrite this builder; absent ones keep their
        // current value and bit.
        if (other.hasApiKeyN()) {
            this.bitField |= 1;
            this.apiKeyN = GameConfigApiKeyMsg.GameConfigApiKey.readApiKeyN(other);
            onChanged();
        }
        if (other.hasApiKey()) {
            this.bitField |= 2;
            this.apiKey = GameConfigApiKeyMsg.GameConfigApiKey.readApiKey(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public final boolean isInitialized() {
        // Both fields are required, so a builder that lacks either one cannot pass build().
        if (!hasApiKeyN()) {
            return false;
        }
        if (!hasApiKey()) {
            return false;
        }
        return true;
    }

    // On a parse error the partly read message is still merged before rethrowing
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        GameConfigApiKeyMsg.GameConfigApiKey parsed = null;
        try {
            parsed = GameConfigApiKeyMsg.GameConfigApiKey.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // If the exception carries no partial message, parsed stays null and the finally block
            // merges nothing.
            parsed = (GameConfigApiKeyMsg.GameConfigApiKey) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeGameConfigApiKey(parsed);
            }
        }
    }

    @Override
    public final String getApiKeyN() {
        // A ByteString value, e.g. from a merged message, is decoded as UTF-8 once and the String
        // is stored back, so later calls return it directly.
        Object value = this.apiKeyN;
        if (value instanceof String) {
            return (String) value;
        }
        String string = ((ByteString) value).toStringUtf8();
        this.apiKeyN = string;
        return string;
    }

    @Override
    public final ByteString getApiKeyNBytes() {
        // The reverse conversion: a String is encoded as UTF-8 once and the ByteString is stored
        // back in the field.
        Object value = this.apiKeyN;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.apiKeyN = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public final void resetFields() {
        super.clear();
        // Each value returns to "" and its bit is cleared: and with -2 drops bit 1 (apiKeyN), and
        // with -3 drops bit 2 (apiKey).
        this.apiKeyN = "";
        this.bitField &= -2;
        this.apiKey = "";
        this.bitField &= -3;
    }

    @Override
    public final boolean hasApiKey() {
        return (this.bitField & 2) == 2;
    }

    @Override
    public final String getApiKey() {
        Object value = this.apiKey;
        if (value instanceof String) {
            return (String) value;
        }
        String string = ((ByteString) value).toStringUtf8();
        this.apiKey = string;
        return string;
    }

    @Override
    public final ByteString getApiKeyBytes() {
        Object value = this.apiKey;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.apiKey = bytes;
            return bytes;
        }
        return (ByteString) value;
    }
}
