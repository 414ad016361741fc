/*
 * Defines an immutable-style protocol-buffer message for one configuration record. The record
 * holds an int id, a boolean, eleven text fields and a repeated list of nested GameConfigApiKey
 * messages. Instances come either from the stream-parsing constructor, reached through PARSER and
 * the parseFrom overloads, or from GameConfigGirlInfoBuilder, which reads and writes the private
 * fields through the public static get/set...Field helpers at the end of the class. One int,
 * bitField0_, records which singular fields are present, and hasX, isInitialized,
 * getSerializedSize and writeTo all read those same bits. A value stored through a setter
 * therefore also needs its bit set through setBitField0. Text fields hold a String or a ByteString
 * and switch form lazily when read, while the size and initialization checks are cached after
 * their first call.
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

import app.config.girlinfo.GameConfigGirlInfoBuilder;
import app.config.girlinfo.GameConfigGirlInfoDescriptors;
import app.config.girlinfo.GameConfigMessageParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor, so it is never instantiated; it only groups the read
 * interface and the message class.
 */
public final class GameConfigGirlInfoMsg {
    private GameConfigGirlInfoMsg() {
    }

    /**
     * Read-side contract: each singular field has a has/get pair, each text field also has a
     * get...Bytes form returning its UTF-8 bytes, and the repeated apiKeys field has list, index,
     * count and OrBuilder accessors instead of a has method.
     */
    public  interface GameConfigGirlInfoOrBuilder
            extends MessageOrBuilder {

        /**
         * True only when field 1 was present in the parsed input or its bit was set; getId still
         * returns 0 when it is absent.
         */
        boolean hasId();
        int getId();

        boolean hasIsNormal();
        boolean getIsNormal();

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
         * A repeated field has no presence test; an absent list reads as empty, with count 0.
         */
        List<GameConfigApiKeyMsg.GameConfigApiKey>
        getApiKeysList();
        GameConfigApiKeyMsg.GameConfigApiKey getApiKeys(int index);
        int getApiKeysCount();
        List<? extends GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder>
        getApiKeysOrBuilderList();
        GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder getApiKeysOrBuilder(
                int index);
    }

    /**
     * Message class. Its own methods change no field after construction except the lazy
     * String/ByteString swap in the text getters and the two memo fields. The static set...Field
     * helpers below do write directly into an instance.
     */
    public static  final class GameConfigGirlInfo extends
            GeneratedMessage
            implements GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder {
        // Use GameConfigGirlInfo.newBuilder() to construct.
        private GameConfigGirlInfo(GeneratedMessage.Builder<?> builder) {
            // Fields the builder did not recognise are carried over so they are written back out
            // by writeTo.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * The cast picks the private GeneratedMessage.Builder overload; without it the call would
         * name this same constructor again, which Java rejects as a recursive constructor
         * invocation.
         */
        public GameConfigGirlInfo(GameConfigGirlInfoBuilder builder) {
            this((GeneratedMessage.Builder<?>) builder);
        }
        /**
         * Called only from the static initializer to make defaultInstance; the flag is ignored,
         * and fields keep Java defaults until initFields runs there.
         */
        private GameConfigGirlInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet
                    .getDefaultInstance();
        }

        /**
         * One shared empty instance, created once in the static block; getDefaultInstance and
         * getDefaultInstanceForType both return this same object.
         */
        private static final GameConfigGirlInfoMsg.GameConfigGirlInfo defaultInstance;
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public GameConfigGirlInfoMsg.GameConfigGirlInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Assigned exactly once in every constructor path: from the builder, as the empty set, or
         * from what the parse loop collected.
         */
        private final UnknownFieldSet unknownFields;
        @Override
        public  final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Gives code outside this class a way to reach the private parsing constructor; the int
         * argument is ignored.
         */
        public GameConfigGirlInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry,
                int unused)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        /**
         * Reads tags until end of input or until parseUnknownField reports an end-group tag. For a
         * singular field seen twice, the later value overwrites the earlier one, while every
         * occurrence of field 14 is appended.
         */
        private GameConfigGirlInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs first so that any field absent from the input holds "", 0, false or the empty
            // list rather than null.
            initFields();
            // Local flag marking whether apiKeys_ has been swapped for a fresh ArrayList; it is
            // kept apart from bitField0_ because the repeated field has no presence bit.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet .newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type, and readTag returns 0 at end of
                    // input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Switch order does not affect matching. Unrecognised tags are stored in
                        // unknownFields and re-emitted by writeTo; a false return means an
                        // end-group tag, which stops this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 = (1 << 3) | 0, so field 1 is a varint; bit 0x1 marks it present.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt32();
                            break;
                        }
                        // 16 = (2 << 3) | 0, so field 2 is a varint read as a boolean; bit 0x2.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            isNormal_ = input.readBool();
                            break;
                        }
                        // 26 = (3 << 3) | 2, a length-delimited field. The bytes are kept raw as a
                        // ByteString and are not checked as UTF-8 here; getName decodes them
                        // later.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            name_ = input.readBytes();
                            break;
                        }
                        // Fields 4 to 13 follow the same rule: tag = n * 8 + 2 and presence bit =
                        // 1 << (n - 1). For example, field 4 gives tag 34 and bit 0x8.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            descN_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            desc_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000020;
                            labelN_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            label_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            helloN_ = input.readBytes();
                            break;
                        }
                        // Field 9: 9 * 8 + 2 = 74, and 1 << 8 = 0x100.
                        case 74: {
                            bitField0_ |= 0x00000100;
                            hello_ = input.readBytes();
                            break;
                        }
                        case 82: {
                            bitField0_ |= 0x00000200;
                            careerN_ = input.readBytes();
                            break;
                        }
                        case 90: {
                            bitField0_ |= 0x00000400;
                            career_ = input.readBytes();
                            break;
                        }
                        case 98: {
                            bitField0_ |= 0x00000800;
                            hotImgs_ = input.readBytes();
                            break;
                        }
                        // Field 13, the last singular field: 13 * 8 + 2 = 106, and 1 << 12 =
                        // 0x1000.
                        case 106: {
                            bitField0_ |= 0x00001000;
                            mainImgs_ = input.readBytes();
                            break;
                        }
                        // 114 = (14 << 3) | 2. On the first element, the shared immutable empty
                        // list from initFields is replaced by an ArrayList; later elements append
                        // to it.
                        case 114: {
                            if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                                apiKeys_ = new ArrayList<GameConfigApiKeyMsg.GameConfigApiKey>();
                                mutable_bitField0_ |= 0x00002000;
                            }
                            // Each nested entry is parsed with GameConfigApiKey's own parser and
                            // the same extension registry.
                            apiKeys_.add(input.readMessage(GameConfigApiKeyMsg.GameConfigApiKey.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled instance to the exception, so a caller can see what
                // was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rewrapped as InvalidProtocolBufferException, also
                // carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. The list is frozen only if this parse
                // created it; otherwise apiKeys_ is still the immutable empty list.
                if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                    apiKeys_ = Collections.unmodifiableList(apiKeys_);
                }
                // The local builder shadows the field here, and this line stores its built,
                // immutable result into the final field.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Schema descriptor held by GameConfigGirlInfoDescriptors, used for reflective access to
         * the fields.
         */
        public static  final Descriptors.Descriptor
        getDescriptor() {
            return GameConfigGirlInfoDescriptors.descriptor;
        }

        /**
         * Reflection table tying this class and GameConfigGirlInfoBuilder to the descriptor;
         * ensureFieldAccessorsInitialized binds them on first use.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GameConfigGirlInfoDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(
                    GameConfigGirlInfoMsg.GameConfigGirlInfo.class, GameConfigGirlInfoBuilder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
         */
        public static Parser<GameConfigGirlInfoMsg.GameConfigGirlInfo> PARSER =
                new GameConfigMessageParser(2);


        @Override
        public Parser<GameConfigGirlInfoMsg.GameConfigGirlInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Field numbers match the wire tags: field 1 shifted left by 3 gives tag 8, as in the
         * parse loop.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ISNORMAL_FIELD_NUMBER = 2;
        /**
         * 0 when absent, set by initFields; use hasId to tell 0 from absent.
         */
        private int id_;
        @Override
        public  boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public  int getId() {
            return id_;
        }

        /**
         * One bit per singular field, bit (n - 1) for field number n from 1 to 13; apiKeys has no
         * bit. It is written by the parse loop and by setBitField0.
         */
        private int bitField0_;
        private boolean isNormal_;
        @Override
        public  boolean hasIsNormal() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public  boolean getIsNormal() {
            return isNormal_;
        }

        public static final int NAME_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString, depending on which accessor last ran; it starts
         * as "" from initFields.
         */
        private Object name_;
        @Override
        public  boolean hasName() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * A ByteString is decoded as UTF-8. The String is cached only when the bytes are valid
         * UTF-8, so invalid bytes are decoded again on every call and getNameBytes still returns
         * them unchanged.
         */
        @Override
        public  String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }
        /**
         * The reverse swap: a String is encoded once and the ByteString replaces it, so writeTo
         * and getSerializedSize can reuse the bytes without encoding again.
         */
        @Override
        public  ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DESCN_FIELD_NUMBER = 4;
        /**
         * Same String/ByteString scheme as name_, with presence bit 0x8.
         */
        private Object descN_;
        @Override
        public  boolean hasDescN() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * Same decode-and-cache-if-valid logic as getName.
         */
        @Override
        public  String getDescN() {
            Object ref = descN_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    descN_ = s;
                }
                return s;
            }
        }
        /**
         * Same encode-and-cache logic as getNameBytes.
         */
        @Override
        public  ByteString
        getDescNBytes() {
            Object ref = descN_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                descN_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DESC_FIELD_NUMBER = 5;
        /**
         * Field 5, presence bit 0x10; same lazy conversion as name_.
         */
        private Object desc_;
        @Override
        public  boolean hasDesc() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        @Override
        public  String getDesc() {
            Object ref = desc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    desc_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getDescBytes() {
            Object ref = desc_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                desc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LABELN_FIELD_NUMBER = 6;
        /**
         * Field 6, presence bit 0x20.
         */
        private Object labelN_;
        @Override
        public  boolean hasLabelN() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public  String getLabelN() {
            Object ref = labelN_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    labelN_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getLabelNBytes() {
            Object ref = labelN_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                labelN_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LABEL_FIELD_NUMBER = 7;
        /**
         * Field 7, presence bit 0x40.
         */
        private Object label_;
        @Override
        public  boolean hasLabel() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        @Override
        public  String getLabel() {
            Object ref = label_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    label_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getLabelBytes() {
            Object ref = label_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                label_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int HELLON_FIELD_NUMBER = 8;
        /**
         * Field 8, presence bit 0x80.
         */
        private Object helloN_;
        @Override
        public  boolean hasHelloN() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        @Override
        public  String getHelloN() {
            Object ref = helloN_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    helloN_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getHelloNBytes() {
            Object ref = helloN_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                helloN_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int HELLO_FIELD_NUMBER = 9;
        /**
         * Field 9, presence bit 0x100.
         */
        private Object hello_;
        @Override
        public  boolean hasHello() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        @Override
        public  String getHello() {
            Object ref = hello_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    hello_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getHelloBytes() {
            Object ref = hello_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                hello_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CAREERN_FIELD_NUMBER = 10;
        /**
         * Field 10, presence bit 0x200.
         */
        private Object careerN_;
        @Override
        public  boolean hasCareerN() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        @Override
        public  String getCareerN() {
            Object ref = careerN_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    careerN_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getCareerNBytes() {
            Object ref = careerN_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                careerN_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CAREER_FIELD_NUMBER = 11;
        /**
         * Field 11, presence bit 0x400.
         */
        private Object career_;
        @Override
        public  boolean hasCareer() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        @Override
        public  String getCareer() {
            Object ref = career_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    career_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getCareerBytes() {
            Object ref = career_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                career_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int HOTIMGS_FIELD_NUMBER = 12;
        /**
         * Field 12, presence bit 0x800.
         */
        private Object hotImgs_;
        @Override
        public  boolean hasHotImgs() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        @Override
        public  String getHotImgs() {
            Object ref = hotImgs_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    hotImgs_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getHotImgsBytes() {
            Object ref = hotImgs_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                hotImgs_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MAINIMGS_FIELD_NUMBER = 13;
        /**
         * Field 13, presence bit 0x1000, the highest bit used by bitField0_.
         */
        private Object mainImgs_;
        @Override
        public  boolean hasMainImgs() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        @Override
        public  String getMainImgs() {
            Object ref = mainImgs_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mainImgs_ = s;
                }
                return s;
            }
        }
        @Override
        public  ByteString
        getMainImgsBytes() {
            Object ref = mainImgs_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mainImgs_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int APIKEYS_FIELD_NUMBER = 14;
        /**
         * Either the shared immutable empty list or, after a parse with entries, an unmodifiable
         * ArrayList; setApiKeysField can store any list here.
         */
        private List<GameConfigApiKeyMsg.GameConfigApiKey> apiKeys_;
        /**
         * Returns the stored list itself, not a copy.
         */
        @Override
        public  List<GameConfigApiKeyMsg.GameConfigApiKey> getApiKeysList() {
            return apiKeys_;
        }
        /**
         * Each element is a GameConfigApiKey, which also serves as its own OrBuilder view, so the
         * same list is returned.
         */
        @Override
        public  List<? extends GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder>
        getApiKeysOrBuilderList() {
            return apiKeys_;
        }
        @Override
        public  int getApiKeysCount() {
            // 0 when no field-14 entries were read.
            return apiKeys_.size();
        }
        @Override
        public  GameConfigApiKeyMsg.GameConfigApiKey getApiKeys(int index) {
            // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the list.
            return apiKeys_.get(index);
        }
        @Override
        public  GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder getApiKeysOrBuilder(
                int index) {
            return apiKeys_.get(index);
        }

        /**
         * Defaults for every field; text fields start as String "" so reading a default needs no
         * decoding. bitField0_ is not touched, so every field still reads as absent.
         */
        private void initFields() {
            id_ = 0;
            isNormal_ = false;
            name_ = "";
            descN_ = "";
            desc_ = "";
            labelN_ = "";
            label_ = "";
            helloN_ = "";
            hello_ = "";
            careerN_ = "";
            career_ = "";
            hotImgs_ = "";
            mainImgs_ = "";
            apiKeys_ = Collections.emptyList();
        }
        /**
         * Cached answer: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public  final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                // Later calls return the cached result without re-checking. A field changed
                // afterwards through a static setter is not reflected.
                return isInitialized == 1 ? true : false;
            }

            // All thirteen singular fields are required: the first missing one caches 0 and
            // returns false.
            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasIsNormal()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDescN()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDesc()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLabelN()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLabel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHelloN()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHello()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCareerN()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCareer()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHotImgs()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMainImgs()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Every nested apiKey must also be initialized. An empty list passes this step.
            for (int i = 0; i < getApiKeysCount(); i++) {
                if (!getApiKeys(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public  void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize. The nested sizes computed along the way are cached in
            // each apiKey and reused when writeMessage writes its length prefix.
            getSerializedSize();
            // Only fields whose bit is set are written, in ascending field-number order; an absent
            // field adds no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBool(2, isNormal_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // getNameBytes may turn a cached String back into a ByteString as a side effect.
                output.writeBytes(3, getNameBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getDescNBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getDescBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getLabelNBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getLabelBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getHelloNBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getHelloBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(10, getCareerNBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(11, getCareerBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(12, getHotImgsBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(13, getMainImgsBytes());
            }
            // Each entry is written as its own field-14 record with a length prefix, in list
            // order.
            for (int i = 0; i < apiKeys_.size(); i++) {
                output.writeMessage(14, apiKeys_.get(i));
            }
            // Unknown fields kept from parsing go last, after all known fields.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 until the first call to getSerializedSize. Later changes made through the static
         * setters do not refresh this value.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public  int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeInt32Size counts one tag byte plus the varint: for id 150 that is 1 + 2 =
                // 3 bytes, and any negative id takes 1 + 10 = 11.
                size += CodedOutputStream
                        .computeInt32Size(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A bool always costs 2 bytes: one tag byte and one value byte.
                size += CodedOutputStream
                        .computeBoolSize(2, isNormal_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Tag, length varint, then the bytes: "abc" costs 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream
                        .computeBytesSize(3, getNameBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getDescNBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getDescBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getLabelNBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getLabelBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getHelloNBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeBytesSize(9, getHelloBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getCareerNBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeBytesSize(11, getCareerBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeBytesSize(12, getHotImgsBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeBytesSize(13, getMainImgsBytes());
            }
            // Each entry costs its tag, a length varint and the nested message's own serialized
            // size.
            for (int i = 0; i < apiKeys_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(14, apiKeys_.get(i));
            }
            // Bytes of unknown fields kept from parsing also count, matching what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed version id for Java serialization.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Java serialization goes through GeneratedMessage's replacement object rather than
         * through these fields directly.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a whole ByteString through PARSER; the variant below also passes an extension
         * registry on to nested messages.
         */
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Byte-array forms, same delegation to PARSER.
         */
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream forms read the message from the InputStream.
         */
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Delimited forms expect a varint length prefix before the message bytes, so several
         * messages can share one stream.
         */
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * CodedInputStream forms read from an already wrapped stream.
         */
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static GameConfigGirlInfoMsg.GameConfigGirlInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a new, independent builder.
         */
        public static GameConfigGirlInfoBuilder newBuilder() {
            return new GameConfigGirlInfoBuilder();
        }
        @Override
        public GameConfigGirlInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from a fresh builder and copies the prototype's values into it through mergeInfo;
         * toBuilder relies on this.
         */
        public static GameConfigGirlInfoBuilder newBuilder(GameConfigGirlInfoMsg.GameConfigGirlInfo prototype) {
            GameConfigGirlInfoBuilder builder = newBuilder();
            builder.mergeInfo(prototype);
            return builder;
        }
        @Override
        public GameConfigGirlInfoBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder nested under a parent builder. Its text fields are set to "" and its list to the
         * empty list by hand, because its fields are written directly from here.
         */
        @Override
        public GameConfigGirlInfoBuilder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            GameConfigGirlInfoBuilder builder = new GameConfigGirlInfoBuilder(parent);
            builder.name = "";
            builder.descN = "";
            builder.desc = "";
            builder.labelN = "";
            builder.label = "";
            builder.helloN = "";
            builder.hello = "";
            builder.careerN = "";
            builder.career = "";
            builder.hotImgs = "";
            builder.mainImgs = "";
            builder.apiKeys = Collections.emptyList();
            // When field builders are forced on, the apiKeys field builder is created right away
            // rather than on first use.
            if (useFieldBuilders()) {
                builder.getApiKeysFieldBuilder();
            }
            return builder;
        }

        // Access to the protected builder flag and the private fields for the builder, which lives in another package.
        public static boolean useFieldBuilders() {
            return GeneratedMessage.alwaysUseFieldBuilders;
        }

        /**
         * Returns the same flag as useFieldBuilders, as a separate entry point for use inside the
         * builder.
         */
        public static boolean useFieldBuildersInBuilder() {
            return GeneratedMessage.alwaysUseFieldBuilders;
        }

        /**
         * BuilderParent is protected in GeneratedMessage, so the builder, which lives in another
         * package, takes its parent as Object and gets it back typed through here.
         */
        public static BuilderParent asBuilderParent(Object parent) {
            // Throws ClassCastException when the argument is not a BuilderParent.
            return (BuilderParent) parent;
        }

        /**
         * Returns the live list, not a copy, so a change made through it shows in the message.
         */
        public static List getApiKeysField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.apiKeys_;
        }

        /**
         * Raw getters like this one return the stored Object as is, either a String or a
         * ByteString, without decoding or caching.
         */
        public static Object getDescNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.descN_;
        }

        public static Object getCareerField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.career_;
        }

        public static Object getCareerNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.careerN_;
        }

        public static Object getDescField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.desc_;
        }

        public static Object getHotImgsField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.hotImgs_;
        }

        public static Object getHelloField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.hello_;
        }

        public static Object getHelloNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.helloN_;
        }

        /**
         * Setters like this one store the value without touching bitField0_. Unless setBitField0
         * also sets the field's bit, hasName stays false and writeTo skips the field.
         */
        public static void setNameField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object name) {
            info.name_ = name;
        }

        public static void setHelloNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object helloN) {
            info.helloN_ = helloN;
        }

        /**
         * Stores the given list as is; whether it can be modified afterwards depends on the list
         * the caller passes.
         */
        public static void setApiKeysField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, List apiKeys) {
            info.apiKeys_ = apiKeys;
        }

        public static Object getMainImgsField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.mainImgs_;
        }

        public static Object getLabelField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.label_;
        }

        public static Object getNameField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.name_;
        }

        public static void setCareerNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object careerN) {
            info.careerN_ = careerN;
        }

        /**
         * Replaces every presence bit at once; for example, 0x1FFF marks all thirteen singular
         * fields present.
         */
        public static void setBitField0(GameConfigGirlInfoMsg.GameConfigGirlInfo info, int bitField0) {
            info.bitField0_ = bitField0;
        }

        public static Object getLabelNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info) {
            return info.labelN_;
        }

        public static void setDescNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object descN) {
            info.descN_ = descN;
        }

        public static void setHotImgsField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object hotImgs) {
            info.hotImgs_ = hotImgs;
        }

        public static void setHelloField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object hello) {
            info.hello_ = hello;
        }

        public static void setDescField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object desc) {
            info.desc_ = desc;
        }

        public static void setLabelNField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object labelN) {
            info.labelN_ = labelN;
        }

        /**
         * The raw int is stored; its presence depends on bit 0x1 being set through setBitField0.
         */
        public static void setIdField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, int id) {
            info.id_ = id;
        }

        /**
         * Presence depends on bit 0x2 being set through setBitField0.
         */
        public static void setIsNormalField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, boolean isNormal) {
            info.isNormal_ = isNormal;
        }

        public static void setMainImgsField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object mainImgs) {
            info.mainImgs_ = mainImgs;
        }

        public static void setLabelField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object label) {
            info.label_ = label;
        }

        public static void setCareerField(GameConfigGirlInfoMsg.GameConfigGirlInfo info, Object career) {
            info.career_ = career;
        }

        static {
            // Built with the no-init constructor, then filled with defaults. bitField0_ stays 0,
            // so every has method returns false and isInitialized returns false for this instance.
            defaultInstance = new GameConfigGirlInfoMsg.GameConfigGirlInfo(true);
            defaultInstance.initFields();
        }

    }
}
