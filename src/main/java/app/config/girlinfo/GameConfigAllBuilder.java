/*
 * Mutable builder for a GameConfigAll message whose one repeated field holds GameConfigGirlInfo
 * messages. The entries live in one of two places: the plain list girlInfos, which may be borrowed
 * from another message and is copied before any append, or a RepeatedFieldBuilder created by
 * ensureGirlInfosFieldBuilder, after which girlInfos is null. Every getter checks girlInfosBuilder
 * first to pick the right store. Merges from a message, a generic Message or a stream all end in
 * mergeGameConfigAll. buildPartial freezes the list and hands it to the new message, and build
 * additionally requires every entry to be initialized.
 */
package app.config.girlinfo;

import cfg.data.GameConfigAllMsg;
import cfg.data.GameConfigGirlInfoMsg;

import com.google.protobuf.AbstractMessage;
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

public final class GameConfigAllBuilder extends GeneratedMessage.Builder implements GameConfigAllMsg.GameConfigAllOrBuilder {
    // Bit 1 set: girlInfos is a private mutable copy
    public int bitField;
    /**
     * When non-null this owns the entries and girlInfos is null, so each accessor tests this field
     * before touching the list.
     */
    public RepeatedFieldBuilder girlInfosBuilder;
    /**
     * Starts as the shared immutable empty list; it can hold a list taken from a merged or built
     * message until bit 1 of bitField marks it as a private ArrayList.
     */
    public List girlInfos;

    public GameConfigAllBuilder() {
        this.girlInfos = Collections.emptyList();
        // When useFieldBuilders() reports true, the nested field builder is created at once instead of
        // on first use.
        if (GameConfigAllMsg.GameConfigAll.useFieldBuilders()) {
            ensureGirlInfosFieldBuilder();
        }
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the accessor table lazily to the message and builder classes so reflective field
        // access works on this builder.
        return GameConfigAllDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(GameConfigAllMsg.GameConfigAll.class, GameConfigAllBuilder.class);
    }

    /**
     * Builder attached to a parent; unlike the no-argument constructor it never creates the nested
     * field builder eagerly.
     */
    public GameConfigAllBuilder(Object builderParent) {
        super(GameConfigAllMsg.GameConfigAll.asBuilderParent(builderParent));
        this.girlInfos = Collections.emptyList();
    }

    @Override
    public final GeneratedMessage.Builder clear() {
        // clearGirlInfos also calls super.clear(), so clearing runs through one path.
        clearGirlInfos();
        return this;
    }

    @Override
    public final GameConfigAllBuilder clone() {
        // Copies through a partial build: the clone adopts the now unmodifiable list and only
        // makes its own copy on its first append.
        GameConfigAllBuilder gameConfigAllBuilder = new GameConfigAllBuilder();
        gameConfigAllBuilder.mergeGameConfigAll(buildPartial());
        return gameConfigAllBuilder;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return GameConfigAllDescriptors.descriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GameConfigAllMsg.GameConfigAll.getDefaultInstance();
    }

    @Override
    public final Message build() {
        GameConfigAllMsg.GameConfigAll result = buildPartial();
        // Unlike buildPartial, this rejects a result with any entry that is not initialized.
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final GameConfigAllMsg.GameConfigAll buildPartial() {
        GameConfigAllMsg.GameConfigAll result = new GameConfigAllMsg.GameConfigAll(this);
        int bitField = this.bitField;
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        if (repeatedFieldBuilder == null) {
            // Freezing the list and clearing bit 1 lets the message and this builder share it; a
            // later merge into a non-empty list must then copy it before appending.
            if ((bitField & 1) == 1) {
                this.girlInfos = Collections.unmodifiableList(this.girlInfos);
                this.bitField &= -2;
            }
            GameConfigAllMsg.GameConfigAll.setGirlInfosInternal(result, this.girlInfos);
        } else {
            // In builder mode the message receives the list produced by the nested builder
            // instead.
            GameConfigAllMsg.GameConfigAll.setGirlInfosInternal(result, repeatedFieldBuilder.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof GameConfigAllMsg.GameConfigAll) {
            mergeGameConfigAll((GameConfigAllMsg.GameConfigAll) message);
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

    public final void mergeGameConfigAll(GameConfigAllMsg.GameConfigAll other) {
        // Merging the default instance changes nothing, so it returns before even unknown fields
        // are merged.
        if (other == GameConfigAllMsg.GameConfigAll.getDefaultInstance()) {
            return;
        }
        if (this.girlInfosBuilder == null) {
            if (!GameConfigAllMsg.GameConfigAll.getGirlInfosInternal(other).isEmpty()) {
                // Empty target: the other message's list is adopted without copying, and bit 1
                // stays clear because that list must not be mutated here.
                if (this.girlInfos.isEmpty()) {
                    this.girlInfos = GameConfigAllMsg.GameConfigAll.getGirlInfosInternal(other);
                    this.bitField &= -2;
                } else {
                    // Copy on write, e.g. 2 borrowed entries plus 3 incoming: the 2 are copied
                    // into an ArrayList, bit 1 is set, and the append gives 5.
                    if ((this.bitField & 1) != 1) {
                        this.girlInfos = new ArrayList(this.girlInfos);
                        this.bitField |= 1;
                    }
                    this.girlInfos.addAll(GameConfigAllMsg.GameConfigAll.getGirlInfosInternal(other));
                }
                onChanged();
            }
        } else if (!GameConfigAllMsg.GameConfigAll.getGirlInfosInternal(other).isEmpty()) {
            if (this.girlInfosBuilder.isEmpty()) {
                // An empty nested builder is dropped so the incoming list can be adopted as is.
                // The builder is recreated only if useFieldBuildersInBuilder() reports true.
                this.girlInfosBuilder.dispose();
                this.girlInfosBuilder = null;
                this.girlInfos = GameConfigAllMsg.GameConfigAll.getGirlInfosInternal(other);
                this.bitField &= -2;
                this.girlInfosBuilder = GameConfigAllMsg.GameConfigAll.useFieldBuildersInBuilder() ? ensureGirlInfosFieldBuilder() : null;
            } else {
                // A non-empty nested builder keeps its entries and appends the incoming ones after
                // them.
                this.girlInfosBuilder.addAllMessages(GameConfigAllMsg.GameConfigAll.getGirlInfosInternal(other));
            }
        }
        // Reached for every non-default message, including one with an empty list, so its unknown
        // fields are always kept.
        mergeUnknownFields(other.getUnknownFields());
    }

    @Override
    public final boolean isInitialized() {
        // An empty list counts as initialized; the first nested entry that is not initialized
        // makes the result false.
        for (int i = 0; i < getGirlInfosCount(); i++) {
            if (!getGirlInfos(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    // On a parse error the partly read message is still merged before rethrowing
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        GameConfigAllMsg.GameConfigAll parsed = null;
        try {
            parsed = GameConfigAllMsg.GameConfigAll.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // If the exception carries no partial message, parsed stays null and the finally block
            // merges nothing.
            parsed = (GameConfigAllMsg.GameConfigAll) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeGameConfigAll(parsed);
            }
        }
    }

    @Override
    public final List getGirlInfosList() {
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        // In list mode callers get a read-only view, so they can't change a list that may be
        // shared with a built message.
        return repeatedFieldBuilder == null ? Collections.unmodifiableList(this.girlInfos) : repeatedFieldBuilder.getMessageList();
    }

    @Override
    public final int getGirlInfosCount() {
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        return repeatedFieldBuilder == null ? this.girlInfos.size() : repeatedFieldBuilder.getCount();
    }

    @Override
    public final GameConfigGirlInfoMsg.GameConfigGirlInfo getGirlInfos(int i) {
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        // An index outside 0 to count minus 1 throws from the list or nested builder lookup.
        return repeatedFieldBuilder == null ? (GameConfigGirlInfoMsg.GameConfigGirlInfo) this.girlInfos.get(i) : (GameConfigGirlInfoMsg.GameConfigGirlInfo) repeatedFieldBuilder.getMessage(i);
    }

    public final void clearGirlInfos() {
        // super.clear() resets the state kept by the base builder, such as unknown fields, before
        // the list is emptied.
        super.clear();
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        if (repeatedFieldBuilder == null) {
            this.girlInfos = Collections.emptyList();
            this.bitField &= -2;
            return;
        }
        // In builder mode the nested builder is kept and only emptied, so builders already handed
        // out stay attached.
        repeatedFieldBuilder.clear();
    }

    @Override
    public final List getGirlInfosOrBuilderList() {
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        if (repeatedFieldBuilder != null) {
            return repeatedFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.girlInfos);
    }

    public final RepeatedFieldBuilder ensureGirlInfosFieldBuilder() {
        if (this.girlInfosBuilder == null) {
            // Passes whether the list is privately owned (bit 1) so the nested builder knows if it
            // may mutate it; nulling girlInfos afterwards makes the nested builder the only store.
            this.girlInfosBuilder = new RepeatedFieldBuilder(this.girlInfos, (this.bitField & 1) == 1, getParentForChildren(), isClean());
            this.girlInfos = null;
        }
        return this.girlInfosBuilder;
    }

    @Override
    public final GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder getGirlInfosOrBuilder(int i) {
        RepeatedFieldBuilder repeatedFieldBuilder = this.girlInfosBuilder;
        // Same two-way lookup as getGirlInfos, but in builder mode it may return a live nested
        // builder instead of a built message.
        return repeatedFieldBuilder == null ? (GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder) this.girlInfos.get(i) : (GameConfigGirlInfoMsg.GameConfigGirlInfoOrBuilder) repeatedFieldBuilder.getMessageOrBuilder(i);
    }
}
