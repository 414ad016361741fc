/*
 * Builds a protobuf record that holds an integer id, a boolean flag, eleven text fields and a
 * repeated list of api key messages, and merges into it from streams or from other messages. Each
 * text field is stored as either a String or a ByteString, and its getters convert it lazily to
 * whichever form is asked for, caching the result in the field. presenceBits records which scalar
 * fields are set; buildPartial copies those bits into the result, and build refuses a record
 * unless all thirteen scalars are set and every api key is initialized. The api key list lives
 * either in a plain list or, after getApiKeysFieldBuilder runs, in a RepeatedFieldBuilder, so
 * every list accessor first checks which one is active. Stream and message merges both end in
 * mergeInfo.
 */
package app.config.girlinfo;

import cfg.data.GameConfigApiKeyMsg;
import cfg.data.GameConfigGirlInfoMsg;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fields are public, so a direct write bypasses presenceBits: hasX and isInitialized will not
 * see the value unless the matching bit is set as well.
 */
public final class GameConfigGirlInfoBuilder extends GeneratedMessage.Builder implements GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder {
    /**
     * Each of the eleven text fields holds either a String or a ByteString, whichever form its
     * getters last produced or mergeInfo copied in.
     */
    public Object career;
    public Object careerN;
    /**
     * Null until getApiKeysFieldBuilder runs; once it is set, apiKeys is null and all list access
     * must go through this builder.
     */
    public RepeatedFieldBuilder apiKeysBuilder;
    public boolean isNormal;
    public Object desc;
    public Object descN;
    /**
     * Presence comes from bit value 1, not from a non-zero value, so an explicit 0 copied in by
     * mergeInfo still counts as set.
     */
    public int id;
    public Object hello;
    public Object helloN;
    public Object hotImgs;
    public Object label;
    public Object labelN;
    public Object mainImgs;
    public Object name;
    // One bit per field (bits 0-12) marking it as set; bit 13 marks apiKeys as a private mutable copy
    public int presenceBits;
    /**
     * While bit 8192 is clear, this list may be the shared empty constant or another message's
     * list, so it is never mutated; mergeInfo copies it into an ArrayList and sets the bit before
     * appending.
     */
    public List apiKeys;

    /**
     * Text fields start as empty strings and the list as the shared empty list, so no getter ever
     * sees null; the repeated builder is created eagerly only when the message class's
     * useFieldBuilders flag is on.
     */
    public GameConfigGirlInfoBuilder() {
        this.name = "";
        this.descN = "";
        this.desc = "";
        this.labelN = "";
        this.label = "";
        this.helloN = "";
        this.hello = "";
        this.careerN = "";
        this.career = "";
        this.hotImgs = "";
        this.mainImgs = "";
        this.apiKeys = Collections.emptyList();
        if (GameConfigGirlInfoMsg.GameConfigGirlInfo.useFieldBuilders()) {
            getApiKeysFieldBuilder();
        }
    }

    /**
     * Example: a builder with every field set except mainImgs gets a result from buildPartial, but
     * build throws the library's uninitialized-message exception for it.
     */
    @Override
    public final Message build() {
        GameConfigGirlInfoMsg.GameConfigGirlInfo construct = buildPartial();
        if (construct.isInitialized()) {
            return construct;
        }
        throw newUninitializedMessageException(construct);
    }

    /**
     * No bounds check here; an out-of-range index throws from the list or from the repeated
     * builder.
     */
    @Override
    public final GameConfigApiKeyMsg.GameConfigApiKey getApiKeys(int index) {
        if (this.apiKeysBuilder == null) {
            return (GameConfigApiKeyMsg.GameConfigApiKey) this.apiKeys.get(index);
        }
        return (GameConfigApiKeyMsg.GameConfigApiKey) this.apiKeysBuilder.getMessage(index);
    }

    @Override
    public final int getApiKeysCount() {
        if (this.apiKeysBuilder == null) {
            return this.apiKeys.size();
        }
        return this.apiKeysBuilder.getCount();
    }

    /**
     * Without a field builder this returns a view, not a copy: later in-place appends show through
     * it, but a merge that replaces the list reference does not.
     */
    @Override
    public final List getApiKeysList() {
        if (this.apiKeysBuilder == null) {
            return Collections.unmodifiableList(this.apiKeys);
        }
        return this.apiKeysBuilder.getMessageList();
    }

    @Override
    public final GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder getApiKeysOrBuilder(int index) {
        if (this.apiKeysBuilder == null) {
            return (GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder) this.apiKeys.get(index);
        }
        return (GameConfigApiKeyMsg.GameConfigApiKeyOrBuilder) this.apiKeysBuilder.getMessageOrBuilder(index);
    }

    /**
     * Takes the same two paths as getApiKeysList, with the check reversed; in the plain-list path
     * each message serves as its own OrBuilder.
     */
    @Override
    public final List getApiKeysOrBuilderList() {
        if (this.apiKeysBuilder != null) {
            return this.apiKeysBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.apiKeys);
    }

    /**
     * If the field holds bytes, for example after mergeInfo or getCareerBytes, it is decoded as
     * UTF-8 once and the String is stored back so later calls skip decoding; the other text
     * getters follow the same pattern.
     */
    @Override
    public final String getCareer() {
        Object ref = this.career;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.career = s;
        return s;
    }

    /**
     * This mirrors getCareer: the String is encoded to UTF-8 and cached as a ByteString, so
     * alternating between getCareer and getCareerBytes converts the value on every call.
     */
    @Override
    public final ByteString getCareerBytes() {
        Object ref = this.career;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.career = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getCareerN() {
        Object ref = this.careerN;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.careerN = s;
        return s;
    }

    @Override
    public final ByteString getCareerNBytes() {
        Object ref = this.careerN;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.careerN = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * mergeInfo compares against this same shared instance by reference to skip merges that would
     * change nothing.
     */
    @Override
    public final Message getDefaultInstanceForType() {
        return GameConfigGirlInfoMsg.GameConfigGirlInfo.getDefaultInstance();
    }

    @Override
    public final String getDesc() {
        Object ref = this.desc;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.desc = s;
        return s;
    }

    @Override
    public final ByteString getDescBytes() {
        Object ref = this.desc;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.desc = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getDescN() {
        Object ref = this.descN;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.descN = s;
        return s;
    }

    @Override
    public final ByteString getDescNBytes() {
        Object ref = this.descN;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.descN = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Also used by internalGetFieldAccessorTable, which ties the reflection accessors to this
     * descriptor.
     */
    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return GameConfigGirlInfoDescriptors.descriptor;
    }

    @Override
    public final String getHello() {
        Object ref = this.hello;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.hello = s;
        return s;
    }

    @Override
    public final ByteString getHelloBytes() {
        Object ref = this.hello;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.hello = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getHelloN() {
        Object ref = this.helloN;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.helloN = s;
        return s;
    }

    @Override
    public final ByteString getHelloNBytes() {
        Object ref = this.helloN;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.helloN = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getHotImgs() {
        Object ref = this.hotImgs;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.hotImgs = s;
        return s;
    }

    @Override
    public final ByteString getHotImgsBytes() {
        Object ref = this.hotImgs;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.hotImgs = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Returns 0 when unset; call hasId to tell an unset id from an explicit 0.
     */
    @Override
    public final int getId() {
        return this.id;
    }

    /**
     * Returns false when unset; call hasIsNormal to tell the default from an explicit false.
     */
    @Override
    public final boolean getIsNormal() {
        return this.isNormal;
    }

    @Override
    public final String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.label = s;
        return s;
    }

    @Override
    public final ByteString getLabelBytes() {
        Object ref = this.label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getLabelN() {
        Object ref = this.labelN;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.labelN = s;
        return s;
    }

    @Override
    public final ByteString getLabelNBytes() {
        Object ref = this.labelN;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.labelN = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getMainImgs() {
        Object ref = this.mainImgs;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.mainImgs = s;
        return s;
    }

    @Override
    public final ByteString getMainImgsBytes() {
        Object ref = this.mainImgs;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mainImgs = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.name = s;
        return s;
    }

    @Override
    public final ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Bit values: id 1, isNormal 2, name 4, descN 8, desc 16, labelN 32, label 64, helloN 128,
     * hello 256, careerN 512, career 1024, hotImgs 2048, mainImgs 4096. Any change here must match
     * resetFields, buildPartial and mergeInfo.
     */
    @Override
    public final boolean hasCareer() {
        return (this.presenceBits & 1024) == 1024;
    }

    @Override
    public final boolean hasCareerN() {
        return (this.presenceBits & 512) == 512;
    }

    @Override
    public final boolean hasDesc() {
        return (this.presenceBits & 16) == 16;
    }

    @Override
    public final boolean hasDescN() {
        return (this.presenceBits & 8) == 8;
    }

    @Override
    public final boolean hasHello() {
        return (this.presenceBits & 256) == 256;
    }

    @Override
    public final boolean hasHelloN() {
        return (this.presenceBits & 128) == 128;
    }

    @Override
    public final boolean hasHotImgs() {
        return (this.presenceBits & 2048) == 2048;
    }

    @Override
    public final boolean hasId() {
        return (this.presenceBits & 1) == 1;
    }

    @Override
    public final boolean hasIsNormal() {
        return (this.presenceBits & 2) == 2;
    }

    @Override
    public final boolean hasLabel() {
        return (this.presenceBits & 64) == 64;
    }

    @Override
    public final boolean hasLabelN() {
        return (this.presenceBits & 32) == 32;
    }

    @Override
    public final boolean hasMainImgs() {
        return (this.presenceBits & 4096) == 4096;
    }

    @Override
    public final boolean hasName() {
        return (this.presenceBits & 4) == 4;
    }

    /**
     * Returns false at the first missing presence bit, checked in bit order, then asks each api
     * key in turn; an empty list passes. build runs this check on every call, so the cost grows
     * with the list.
     */
    @Override
    public final boolean isInitialized() {
        int i;
        if (!hasId()) {
            return false;
        }
        if (!hasIsNormal()) {
            return false;
        }
        if (!hasName()) {
            return false;
        }
        if (!hasDescN()) {
            return false;
        }
        if (!hasDesc()) {
            return false;
        }
        if (!hasLabelN()) {
            return false;
        }
        if (!hasLabel()) {
            return false;
        }
        if (!hasHelloN()) {
            return false;
        }
        if (!hasHello()) {
            return false;
        }
        if (!hasCareerN()) {
            return false;
        }
        if (!hasCareer()) {
            return false;
        }
        if (!hasHotImgs()) {
            return false;
        }
        if (!hasMainImgs()) {
            return false;
        }
        // Reads through getApiKeysCount and getApiKeys so the loop works whether the plain list or
        // the field builder is active.
        for (i = 0; i < getApiKeysCount(); i++) {
            if (!getApiKeys(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * If parsing fails, the fields read before the failure are still merged into this builder
     * before the exception propagates.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Wraps the parent through asBuilderParent so changes can reach it; unlike the no-argument
     * constructor, it never creates the field builder eagerly.
     */
    public GameConfigGirlInfoBuilder(Object parent) {
        super(GameConfigGirlInfoMsg.GameConfigGirlInfo.asBuilderParent(parent));
        this.name = "";
        this.descN = "";
        this.desc = "";
        this.labelN = "";
        this.label = "";
        this.helloN = "";
        this.hello = "";
        this.careerN = "";
        this.career = "";
        this.hotImgs = "";
        this.mainImgs = "";
        this.apiKeys = Collections.emptyList();
    }

    @Override
    public final GeneratedMessage.Builder clear() {
        resetFields();
        return this;
    }

    /**
     * super.clear runs first to reset library-level state such as unknown fields. Each field then
     * returns to its default and loses its bit through the complement mask; for example, -5 is ~4
     * and clears the name bit.
     */
    public final void resetFields() {
        super.clear();
        this.id = 0;
        this.presenceBits &= -2;
        this.isNormal = false;
        this.presenceBits &= -3;
        this.name = "";
        this.presenceBits &= -5;
        this.descN = "";
        this.presenceBits &= -9;
        this.desc = "";
        this.presenceBits &= -17;
        this.labelN = "";
        this.presenceBits &= -33;
        this.label = "";
        this.presenceBits &= -65;
        this.helloN = "";
        this.presenceBits &= -129;
        this.hello = "";
        this.presenceBits &= -257;
        this.careerN = "";
        this.presenceBits &= -513;
        this.career = "";
        this.presenceBits &= -1025;
        this.hotImgs = "";
        this.presenceBits &= -2049;
        this.mainImgs = "";
        this.presenceBits &= -4097;
        // With a field builder active, the builder is cleared in place and kept. Otherwise the
        // list reverts to the shared empty constant and bit 8192 is cleared, so the next append
        // makes a fresh copy.
        if (this.apiKeysBuilder == null) {
            this.apiKeys = Collections.emptyList();
            this.presenceBits &= -8193;
        } else {
            this.apiKeysBuilder.clear();
        }
    }

    /**
     * Round-trips through buildPartial and mergeInfo, so the copy gets the same values and
     * presence bits but no parent; as a side effect, this builder's own mutable list is frozen.
     */
    @Override
    public final GameConfigGirlInfoBuilder clone() {
        GameConfigGirlInfoBuilder copy = new GameConfigGirlInfoBuilder();
        copy.mergeInfo(buildPartial());
        return copy;
    }

    /**
     * Every value is copied whether or not it is set, so unset fields carry their defaults; only
     * the presence bits mark what is set, at the same positions. Example: presenceBits 5 (id and
     * name) gives to_bitField0_ 5.
     */
    @Override
    public final GameConfigGirlInfoMsg.GameConfigGirlInfo buildPartial() {
        int to_bitField0_ = 0;
        GameConfigGirlInfoMsg.GameConfigGirlInfo result = new GameConfigGirlInfoMsg.GameConfigGirlInfo(this);
        int from_bitField0_ = this.presenceBits;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setIdField(result, this.id);
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setIsNormalField(result, this.isNormal);
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setNameField(result, this.name);
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setDescNField(result, this.descN);
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setDescField(result, this.desc);
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setLabelNField(result, this.labelN);
        if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 64;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setLabelField(result, this.label);
        if ((from_bitField0_ & 128) == 128) {
            to_bitField0_ |= 128;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setHelloNField(result, this.helloN);
        if ((from_bitField0_ & 256) == 256) {
            to_bitField0_ |= 256;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setHelloField(result, this.hello);
        if ((from_bitField0_ & 512) == 512) {
            to_bitField0_ |= 512;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setCareerNField(result, this.careerN);
        if ((from_bitField0_ & 1024) == 1024) {
            to_bitField0_ |= 1024;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setCareerField(result, this.career);
        if ((from_bitField0_ & 2048) == 2048) {
            to_bitField0_ |= 2048;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setHotImgsField(result, this.hotImgs);
        if ((from_bitField0_ & 4096) == 4096) {
            to_bitField0_ |= 4096;
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setMainImgsField(result, this.mainImgs);
        // If this builder owns a mutable copy, it is wrapped as unmodifiable and bit 8192 is
        // cleared. The result and the builder then share a read-only list, and the next append in
        // mergeInfo copies it instead of altering the built message.
        if (this.apiKeysBuilder == null) {
            if ((this.presenceBits & 8192) == 8192) {
                this.apiKeys = Collections.unmodifiableList(this.apiKeys);
                this.presenceBits &= -8193;
            }
            GameConfigGirlInfoMsg.GameConfigGirlInfo.setApiKeysField(result, this.apiKeys);
        } else {
            // The repeated builder produces its own list of built messages for the result.
            GameConfigGirlInfoMsg.GameConfigGirlInfo.setApiKeysField(result, this.apiKeysBuilder.build());
        }
        GameConfigGirlInfoMsg.GameConfigGirlInfo.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * A one-way switch: the current list and its mutable flag are handed to a RepeatedFieldBuilder
     * along with the parent and clean state. apiKeys is null from then on, which is why every list
     * accessor checks apiKeysBuilder first.
     */
    public final RepeatedFieldBuilder getApiKeysFieldBuilder() {
        if (this.apiKeysBuilder == null) {
            this.apiKeysBuilder = new RepeatedFieldBuilder(this.apiKeys, (this.presenceBits & 8192) == 8192, getParentForChildren(), isClean());
            this.apiKeys = null;
        }
        return this.apiKeysBuilder;
    }

    /**
     * The accessor table is initialized on first use and bound to both the message class and this
     * builder class.
     */
    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return GameConfigGirlInfoDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(GameConfigGirlInfoMsg.GameConfigGirlInfo.class, GameConfigGirlInfoBuilder.class);
    }

    /**
     * parsePartialFrom does not check required fields, so incomplete data merges without error
     * here; those checks happen only in build.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        GameConfigGirlInfoMsg.GameConfigGirlInfo girlInfo = null;
        GameConfigGirlInfoMsg.GameConfigGirlInfo parsedMessage;
        try {
            try {
                parsedMessage = (GameConfigGirlInfoMsg.GameConfigGirlInfo) GameConfigGirlInfoMsg.GameConfigGirlInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Only this exception supplies an unfinished message; any other throwable leaves
                // girlInfo null and is rethrown with nothing merged.
                girlInfo = (GameConfigGirlInfoMsg.GameConfigGirlInfo) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was parsed before the failure
            if (girlInfo != null) {
                mergeInfo(girlInfo);
            }
            throw th;
        }
        if (parsedMessage != null) {
            mergeInfo(parsedMessage);
        }
    }

    /**
     * Only fields set in other overwrite this builder. For example, if this name is "a" and other
     * has no name, the name stays "a". Text values are copied in their stored form, String or
     * ByteString, and each change calls onChanged.
     */
    public final void mergeInfo(GameConfigGirlInfoMsg.GameConfigGirlInfo other) {
        if (other == GameConfigGirlInfoMsg.GameConfigGirlInfo.getDefaultInstance()) {
            return;
        }
        if (other.hasId()) {
            this.id = other.getId();
            this.presenceBits |= 1;
            onChanged();
        }
        if (other.hasIsNormal()) {
            this.isNormal = other.getIsNormal();
            this.presenceBits |= 2;
            onChanged();
        }
        if (other.hasName()) {
            this.presenceBits |= 4;
            this.name = GameConfigGirlInfoMsg.GameConfigGirlInfo.getNameField(other);
            onChanged();
        }
        if (other.hasDescN()) {
            this.presenceBits |= 8;
            this.descN = GameConfigGirlInfoMsg.GameConfigGirlInfo.getDescNField(other);
            onChanged();
        }
        if (other.hasDesc()) {
            this.presenceBits |= 16;
            this.desc = GameConfigGirlInfoMsg.GameConfigGirlInfo.getDescField(other);
            onChanged();
        }
        if (other.hasLabelN()) {
            this.presenceBits |= 32;
            this.labelN = GameConfigGirlInfoMsg.GameConfigGirlInfo.getLabelNField(other);
            onChanged();
        }
        if (other.hasLabel()) {
            this.presenceBits |= 64;
            this.label = GameConfigGirlInfoMsg.GameConfigGirlInfo.getLabelField(other);
            onChanged();
        }
        if (other.hasHelloN()) {
            this.presenceBits |= 128;
            this.helloN = GameConfigGirlInfoMsg.GameConfigGirlInfo.getHelloNField(other);
            onChanged();
        }
        if (other.hasHello()) {
            this.presenceBits |= 256;
            this.hello = GameConfigGirlInfoMsg.GameConfigGirlInfo.getHelloField(other);
            onChanged();
        }
        if (other.hasCareerN()) {
            this.presenceBits |= 512;
            this.careerN = GameConfigGirlInfoMsg.GameConfigGirlInfo.getCareerNField(other);
            onChanged();
        }
        if (other.hasCareer()) {
            this.presenceBits |= 1024;
            this.career = GameConfigGirlInfoMsg.GameConfigGirlInfo.getCareerField(other);
            onChanged();
        }
        if (other.hasHotImgs()) {
            this.presenceBits |= 2048;
            this.hotImgs = GameConfigGirlInfoMsg.GameConfigGirlInfo.getHotImgsField(other);
            onChanged();
        }
        if (other.hasMainImgs()) {
            this.presenceBits |= 4096;
            this.mainImgs = GameConfigGirlInfoMsg.GameConfigGirlInfo.getMainImgsField(other);
            onChanged();
        }
        // With no field builder, an empty local list adopts other's list by reference and stays
        // marked as shared. Otherwise the list is copied once into an ArrayList and other's keys
        // are appended: 2 keys here plus 3 from other gives 5 in that order, and merging the same
        // message twice duplicates its keys.
        if (this.apiKeysBuilder == null) {
            if (!GameConfigGirlInfoMsg.GameConfigGirlInfo.getApiKeysField(other).isEmpty()) {
                if (this.apiKeys.isEmpty()) {
                    this.apiKeys = GameConfigGirlInfoMsg.GameConfigGirlInfo.getApiKeysField(other);
                    this.presenceBits &= -8193;
                } else {
                    if ((this.presenceBits & 8192) != 8192) {
                        this.apiKeys = new ArrayList(this.apiKeys);
                        this.presenceBits |= 8192;
                    }
                    this.apiKeys.addAll(GameConfigGirlInfoMsg.GameConfigGirlInfo.getApiKeysField(other));
                }
                onChanged();
            }
        } else if (!GameConfigGirlInfoMsg.GameConfigGirlInfo.getApiKeysField(other).isEmpty()) {
            // An empty field builder is disposed and the incoming list is adopted by reference;
            // the builder is recreated only if useFieldBuildersInBuilder allows it. A non-empty
            // builder appends other's messages.
            if (this.apiKeysBuilder.isEmpty()) {
                this.apiKeysBuilder.dispose();
                this.apiKeysBuilder = null;
                this.apiKeys = GameConfigGirlInfoMsg.GameConfigGirlInfo.getApiKeysField(other);
                this.presenceBits &= -8193;
                this.apiKeysBuilder = GameConfigGirlInfoMsg.GameConfigGirlInfo.useFieldBuildersInBuilder() ? getApiKeysFieldBuilder() : null;
            } else {
                this.apiKeysBuilder.addAllMessages(GameConfigGirlInfoMsg.GameConfigGirlInfo.getApiKeysField(other));
            }
        }
        // Unknown fields are merged last, after all known fields.
        mergeUnknownFields(other.getUnknownFields());
    }

    /**
     * A message of the same type takes the direct mergeInfo path; any other message goes to the
     * library's descriptor-based merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof GameConfigGirlInfoMsg.GameConfigGirlInfo) {
            mergeInfo((GameConfigGirlInfoMsg.GameConfigGirlInfo) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }
}
