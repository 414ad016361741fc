/*
 * Holds the top-level config message, which carries one repeated field: a list of girl-info
 * entries under field number 1. A message is built in one of three ways: the parser calls the
 * public three-argument constructor, which reads the wire bytes; the builder calls the public
 * builder constructor; or the static block makes the empty default instance. The builder lives in
 * another package, so it reaches the list and the protected library parts through the static
 * bridges here. The serialized size and the initialized check are each worked out once and cached,
 * so the list must be final before either runs.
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

import app.config.girlinfo.GameConfigAllBuilder;
import app.config.girlinfo.GameConfigAllDescriptors;
import app.config.girlinfo.GameConfigMessageParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only a namespace for the read interface and the message class, so it is never instantiated.
 */
public final class GameConfigAllMsg {
    private GameConfigAllMsg() {
    }

    /**
     * Read-only view shared by the message and its builder, so callers can take either one.
     */
    public interface GameConfigAllOrBuilder extends MessageOrBuilder {
        cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo getGirlInfos(int i);

        int getGirlInfosCount();

        List<cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo> getGirlInfosList();

        cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder getGirlInfosOrBuilder(int i);

        List<? extends cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder> getGirlInfosOrBuilderList();
    }

    public static final class GameConfigAll extends GeneratedMessage
            implements GameConfigAllMsg.GameConfigAllOrBuilder {
        /**
         * Field 1 with wire type 2 (length-delimited) gives the tag byte 1<<3|2 = 10, which the
         * parsing loop tests for.
         */
        public static final int GIRLINFOS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Parses bytes into this message type for every static parseFrom and parseDelimitedFrom
         * overload and for getParserForType.
         */
        public static Parser<GameConfigAllMsg.GameConfigAll> PARSER = new GameConfigMessageParser(0);
        private static final GameConfigAllMsg.GameConfigAll defaultInstance;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * Cache for getSerializedSize; -1 means not yet computed.
         */
        private int memoizedSerializedSize;
        /**
         * After construction this holds either the shared empty list or an unmodifiable list, so a
         * caller of getGirlInfosList cannot add to it.
         */
        private List<cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo> girlInfos_;
        /**
         * Fields read from the wire that this message does not know, kept so they are written back
         * out unchanged.
         */
        private final UnknownFieldSet unknownFields;

        static {
            // The no-init constructor leaves the list null, so initFields must run here to give
            // the default instance an empty list.
            defaultInstance = new cfg.data.GameConfigAllMsg.GameConfigAll(true);
            defaultInstance.initFields();
        }

        /**
         * The parser sits in another package and cannot reach the private reading constructor. The
         * extra int only tells this overload apart from the private one.
         */
        public GameConfigAll(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int marker)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Passes the protected library flag on to the builder in the other package; it decides
         * whether the builder keeps a field builder for the list.
         */
        public static boolean useFieldBuilders() {
            return GeneratedMessage.alwaysUseFieldBuilders;
        }

        public static boolean useFieldBuildersInBuilder() {
            return GeneratedMessage.alwaysUseFieldBuilders;
        }

        /**
         * BuilderParent is protected in GeneratedMessage, so the builder, which lives in another
         * package, takes its parent as Object and gets it back typed through here.
         */
        public static BuilderParent asBuilderParent(Object parent) {
            return (BuilderParent) parent;
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GameConfigAllDescriptors.descriptor;
        }

        /**
         * Let the builder read and swap the list while it builds. Changing the list after
         * getSerializedSize or isInitialized has run leaves their cached answers stale.
         */
        public static List getGirlInfosInternal(cfg.data.GameConfigAllMsg.GameConfigAll gameConfigAll) {
            return gameConfigAll.girlInfos_;
        }

        public static void setGirlInfosInternal(cfg.data.GameConfigAllMsg.GameConfigAll gameConfigAll, List list) {
            gameConfigAll.girlInfos_ = list;
        }

        /**
         * Collections.emptyList is shared and immutable. The parser swaps it for its own ArrayList
         * only when it meets the first entry.
         */
        private void initFields() {
            this.girlInfos_ = Collections.emptyList();
        }

        /**
         * Returns a fresh builder with this message's list and unknown fields merged in; toBuilder
         * goes through here.
         */
        public static GameConfigAllBuilder newBuilder(cfg.data.GameConfigAllMsg.GameConfigAll gameConfigAll) {
            GameConfigAllBuilder newBuilder = newBuilder();
            newBuilder.mergeGameConfigAll(gameConfigAll);
            return newBuilder;
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo getGirlInfos(int i) {
            // Goes straight to List.get, so an index outside 0 to count-1 throws
            // IndexOutOfBoundsException.
            return this.girlInfos_.get(i);
        }

        @Override
        public int getGirlInfosCount() {
            return this.girlInfos_.size();
        }

        @Override
        public List<cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo> getGirlInfosList() {
            // Returns the held list itself, not a copy.
            return this.girlInfos_;
        }

        @Override
        public cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder getGirlInfosOrBuilder(int i) {
            // Each entry is a full message, and a message also serves as its own OrBuilder view.
            return this.girlInfos_.get(i);
        }

        @Override
        public List<? extends cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder> getGirlInfosOrBuilderList() {
            return this.girlInfos_;
        }

        @Override
        public Parser<cfg.data.GameConfigAllMsg.GameConfigAll> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // Return the cached size when there is one. The message does not change after
            // construction, so the size only needs computing once.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int i = 0; i < this.girlInfos_.size(); i++) {
                // Each entry costs one tag byte, the varint of its length and its bytes. For
                // example, a 20-byte entry adds 1 + 1 + 20 = 22.
                total += CodedOutputStream.computeMessageSize(1, this.girlInfos_.get(i));
            }
            size = total + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this class and its builder; the library sets them
            // up on the first call.
            return GameConfigAllDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(
                    cfg.data.GameConfigAllMsg.GameConfigAll.class, GameConfigAllBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Valid only when every entry is initialized. An empty list passes, and the first
            // failing entry ends the scan and caches 0.
            byte memoized = this.memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == (byte) 1;
            } else {
                int i = 0;
                while (i < getGirlInfosCount()) {
                    if (!getGirlInfos(i).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    } else {
                        i++;
                    }
                }
                this.memoizedIsInitialized = (byte) 1;
            }
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            // Exposes the library's Java-serialization replacement as a public method, with no
            // change in behaviour.
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size caches first, because writeMessage prefixes each entry with its
            // length.
            getSerializedSize();
            for (int i = 0; i < this.girlInfos_.size(); i++) {
                codedOutputStream.writeMessage(1, this.girlInfos_.get(i));
            }
            // Unknown fields go after the known ones, so fields that this message does not know
            // survive a read-write round trip.
            getUnknownFields().writeTo(codedOutputStream);
        }

        public GameConfigAll(GameConfigAllBuilder builder) {
            this((GeneratedMessage.Builder) builder);
        }

        /**
         * Both the size and the initialized caches start unset. The list itself is put in place by
         * the builder through setGirlInfosInternal.
         */
        private GameConfigAll(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        public static GameConfigAllBuilder newBuilder() {
            return new GameConfigAllBuilder();
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public cfg.data.GameConfigAllMsg.GameConfigAll getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GameConfigAllBuilder toBuilder() {
            return newBuilder(this);
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public GameConfigAllBuilder newBuilderForType() {
            return newBuilder();
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public GameConfigAllBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            // A builder nested under a parent starts with an empty list; when the library flag is
            // on, it also gets its list field builder at once.
            GameConfigAllBuilder builder = new GameConfigAllBuilder(parent);
            builder.girlInfos = Collections.emptyList();
            if (useFieldBuilders()) {
                builder.ensureGirlInfosFieldBuilder();
            }
            return builder;
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Used only for the default instance; the static block supplies the list afterwards.
         */
        private GameConfigAll(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static cfg.data.GameConfigAllMsg.GameConfigAll parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads tags until the input ends or an end-group tag shows up. Entries under tag 10 are
         * collected, and every other field goes into the unknown-field set.
         */
        private GameConfigAll(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean girlInfosMutable = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                // The first entry replaces the shared empty list with a mutable
                                // one. Later entries are appended to that same list in wire order,
                                // duplicates included.
                                if (!girlInfosMutable) {
                                    this.girlInfos_ = new ArrayList();
                                    girlInfosMutable = true;
                                }
                                this.girlInfos_.add(input.readMessage(
                                        GameConfigGirlInfoMsg.GameConfigGirlInfo.PARSER, extensionRegistry));
                                continue;
                            }
                            // parseUnknownField returns false on an end-group tag, which stops the
                            // loop like the end of input does.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception, so a caller can
                        // still inspect whatever was decoded before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O errors are rethrown as protocol errors that carry the partial
                        // message too.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // On any failure, the list and the unknown fields are frozen before
                    // rethrowing, so the partial message attached above is as read-only as a
                    // complete one.
                    if (girlInfosMutable) {
                        this.girlInfos_ = Collections.unmodifiableList(this.girlInfos_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            // Same freezing on normal completion. When no entry was read, the list stays the
            // shared empty one.
            if (girlInfosMutable) {
                this.girlInfos_ = Collections.unmodifiableList(this.girlInfos_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
}
