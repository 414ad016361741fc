/*
 * Callback run while GameConfigAllDescriptors builds its file descriptor; it stores that file's
 * first message type and an accessor table for the single field GirlInfos, and returns null, so no
 * extension registry.
 */
package app.config.girlinfo;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class ChatActivityBinding implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        Descriptors.Descriptor descriptor = GameConfigAllDescriptors.descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        GameConfigAllDescriptors.fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, new String[]{"GirlInfos"});
        return null;
    }
}
