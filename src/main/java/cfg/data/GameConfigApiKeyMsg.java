/*
 * Holds a config message with two string fields: apiKeyN as field 1 and apiKey as field 2. Each
 * field is stored as an Object that is either a String or the raw ByteString read from the wire,
 * and a getter converts it when first asked and caches the result. bitField0_ records which fields
 * were present. The size, the writer and the two has methods all read from those bits, and
 * isInitialized demands that both bits are set. The parser and the builder live in another
 * package, so they use the public constructors and the static read and write bridges, which reach
 * the private fields.
 */
package cfg.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import app.config.girlinfo.GameConfigApiKeyBuilder;
import app.config.girlinfo.GameConfigApiKeyDescriptors;
import app.config.girlinfo.GameConfigMessageParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Only a namespace for the read interface and the message class, so it is never instantiated.
 */
public final class GameConfigApiKeyMsg {
    private GameConfigApiKeyMsg() {
    }

    /**
     * Read-only view shared by the message and its builder. Each field can be read either as a
     * String or as UTF-8 bytes.
     */
    public
    interface GameConfigApiKeyOrBuilder extends

            MessageOrBuilder {

        public boolean hasApiKeyN();

        public boolean hasApiKey();

        String getApiKeyN();

        ByteString getApiKeyNBytes();

        ByteString getApiKeyBytes();

        String getApiKey();
    }

    public static final class GameConfigApiKey extends GeneratedMessage implements GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder {
        /**
         * The parser in another package reaches the private reading constructor through here. The
         * int only tells the two overloads apart.
         */
        public GameConfigApiKey(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int unused) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Passes the protected library flag on to code outside GeneratedMessage's subclasses.
         */
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessage.alwaysUseFieldBuilders;
        }

        /**
         * BuilderParent is protected in GeneratedMessage, so the builder, which lives in another
         * package, takes its parent as Object and gets it back typed through here.
         */
        public static BuilderParent asBuilderParent(Object parent) {
            return (BuilderParent) parent;
        }

        public static GameConfigApiKeyMsg.GameConfigApiKey getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GameConfigApiKeyDescriptors.descriptor;
        }

        /**
         * Raw bridges for the builder: the values may be a String or a ByteString, and nothing is
         * converted here.
         */
        public static Object readApiKeyN(GameConfigApiKeyMsg.GameConfigApiKey key) {
            return key.apiKeyN_;
        }

        public static void writeApiKey(GameConfigApiKeyMsg.GameConfigApiKey key, Object value) {
            key.apiKey_ = value;
        }

        public static void writeApiKeyN(GameConfigApiKeyMsg.GameConfigApiKey key, Object value) {
            key.apiKeyN_ = value;
        }

        public static Object readApiKey(GameConfigApiKeyMsg.GameConfigApiKey key) {
            return key.apiKey_;
        }

        /**
         * Lets the builder copy its presence bits over; bit 1 is apiKeyN and bit 2 is apiKey.
         */
        public static void writeBitField0(GameConfigApiKeyMsg.GameConfigApiKey key, int value) {
            key.bitField0_ = value;
        }

        /**
         * Both fields default to the empty string, so a getter on an absent field returns "" and
         * not null.
         */
        private void initFields() {
            apiKeyN_ = "";
            apiKey_ = "";
        }

        /**
         * Returns a fresh builder with this message's fields, presence and unknown fields merged
         * in; toBuilder goes through here.
         */
        public static GameConfigApiKeyBuilder newBuilder(GameConfigApiKeyMsg.GameConfigApiKey proto) {
            GameConfigApiKeyBuilder builder = newBuilder();
            builder.mergeFrom(proto);
            return builder;
        }

        public static GameConfigApiKeyMsg.GameConfigApiKey parseDelimitedFrom(InputStream proto) throws IOException {
            return PARSER.parseDelimitedFrom(proto);
        }

        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(ByteString proto) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(proto);
        }

        @Override
        public String getApiKey() {
            // The wire reader stores bytes, so the first call decodes them. The String is cached
            // only when the bytes are valid UTF-8; otherwise every call decodes again, and the raw
            // bytes are kept for writing back out.
            Object ref = apiKey_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                apiKey_ = s;
                }
                return s;
            }
        }

        @Override
        public com.google.protobuf.ByteString getApiKeyBytes() {
            // The opposite conversion: a String is encoded once and the ByteString replaces it, so
            // repeated writes do not encode again.
            Object ref = apiKey_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                apiKey_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @Override
        public String getApiKeyN() {
            // Same lazy decode as getApiKey, applied to field 1.
            Object ref = apiKeyN_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                apiKeyN_ = s;
                }
                return s;
            }
        }

        @Override
        public com.google.protobuf.ByteString getApiKeyNBytes() {
            // Same lazy encode as getApiKeyBytes, applied to field 1.
            Object ref = apiKeyN_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                apiKeyN_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Field 1 and field 2, both length-delimited, give the tag bytes 10 and 18 that the
         * parsing switch matches.
         */
        public static final int APIKEYN_FIELD_NUMBER = 1;
        private Object apiKeyN_;
        public static final int APIKEY_FIELD_NUMBER = 2;
        private Object apiKey_;

        /**
         * Presence bits: 0x1 is set when apiKeyN was read or set, and 0x2 when apiKey was.
         */
        private int bitField0_;

        @Override
        public Parser<GameConfigApiKeyMsg.GameConfigApiKey> getParserForType() {
            return PARSER;
        }

        /**
         * -1 means the size has not been computed yet. The field initializer runs in every
         * constructor, including the reading one.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            // Only fields that are present count. For example, a 5-byte apiKeyN adds one tag byte,
            // one length byte and the 5 bytes, which makes 7.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getApiKeyNBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getApiKeyBytes());
            }
            // Unknown fields kept from parsing add their own encoded size.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Exposes the library's Java-serialization replacement as a public method, with no change
         * in behaviour.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(
                com.google.protobuf.ByteString proto, com.google.protobuf.ExtensionRegistryLite pkg)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(proto, pkg);
        }
        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(byte[] proto)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(proto);
        }
        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(
                byte[] proto, com.google.protobuf.ExtensionRegistryLite pkg)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(proto, pkg);
        }
        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(java.io.InputStream proto)
                throws java.io.IOException {
            return PARSER.parseFrom(proto);
        }
        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(
                java.io.InputStream proto,
                com.google.protobuf.ExtensionRegistryLite pkg)
                throws java.io.IOException {
            return PARSER.parseFrom(proto, pkg);
        }
        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(com.google.protobuf.CodedInputStream proto)
                throws java.io.IOException {
            return PARSER.parseFrom(proto);
        }
        public static GameConfigApiKeyMsg.GameConfigApiKey parseFrom(
                com.google.protobuf.CodedInputStream proto,
                com.google.protobuf.ExtensionRegistryLite pkg)
                throws java.io.IOException {
            return PARSER.parseFrom(proto, pkg);
        }

        /**
         * Takes only the unknown fields from the builder. The field values and the presence bits
         * arrive through the static bridges.
         */
        private GameConfigApiKey(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for the default instance; the static block calls initFields on it afterwards.
         */
        private GameConfigApiKey(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads tags until the input ends or an end-group tag shows up. The two known fields set
         * their presence bits, and anything else is kept as an unknown field.
         */
        private GameConfigApiKey(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs before the loop so that a field missing from the input reads as "" with its bit
            // clear.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Case order does not matter in a switch. Tags 10 and 18 are matched before
                    // the default branch is used.
                    switch (tag) {
                        // A tag of 0 means the end of the input.
                        case 0:
                            done = true;
                            break;
                        // parseUnknownField returns false on an end-group tag, which ends the
                        // read.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                                        extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Stored as a ByteString and decoded later. If the tag repeats, the
                            // last value read wins.
                            apiKeyN_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // Same handling for field 2: the bit is set and the value is stored as
                            // bytes. A later duplicate replaces an earlier one.
                            apiKey_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message goes along with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public GameConfigApiKeyBuilder newBuilderForType(BuilderParent p) {
            // A builder nested under a parent starts with both keys empty; its presence bits start
            // clear.
            GameConfigApiKeyBuilder builder = new GameConfigApiKeyBuilder(p);
            builder.apiKey = "";
            builder.apiKeyN = "";
            isAlwaysUseFieldBuilders();
            return builder;
        }

        public GameConfigApiKey(GameConfigApiKeyBuilder builder) {
            this((GeneratedMessage.Builder<?>) builder);
        }

        @Override
        public GameConfigApiKeyMsg.GameConfigApiKey getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static GameConfigApiKeyBuilder newBuilder() {
            return new GameConfigApiKeyBuilder();
        }

        @Override
        public GameConfigApiKeyBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return GameConfigApiKeyDescriptors.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GameConfigApiKeyMsg.GameConfigApiKey.class, GameConfigApiKeyBuilder.class);
        }

        @Override
        public boolean hasApiKey() {
            // True only when field 2 was present in the input or was set through the builder.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public boolean hasApiKeyN() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public static GameConfigApiKeyMsg.GameConfigApiKey parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * The default instance has no presence bits, so its isInitialized returns false and both
         * getters return "".
         */
        private static final GameConfigApiKeyMsg.GameConfigApiKey defaultInstance =
                new GameConfigApiKeyMsg.GameConfigApiKey(true);
        static {
            defaultInstance.initFields();
        }

        @Override
        public final boolean isInitialized() {
            // Cached after the first call: -1 means not yet computed, 0 means false and 1 means
            // true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // Both fields are required: a message missing either one fails the check.
            if (!hasApiKeyN()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasApiKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache first, then writes only the fields that are present, in
            // field-number order.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getApiKeyNBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getApiKeyBytes());
            }
            // Unknown fields are written last, so they survive a round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public GameConfigApiKeyBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Assigned after defaultInstance in static order. Creating the default instance never
         * reads it, so it is not null when first used.
         */
        public static Parser<GameConfigApiKeyMsg.GameConfigApiKey>
            PARSER = new GameConfigMessageParser(1);
    }
}
