/*
 * Callback run while GameConfigApiKeyDescriptors builds its file descriptor: it records the file,
 * its first message type and an accessor table for the fields ApiKeyN and ApiKey, which the
 * builder then reads; returns null.
 */
package app.config.girlinfo;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class GameConfigApiKeyAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        GameConfigApiKeyDescriptors.fileDescriptor = fileDescriptor;
        Descriptors.Descriptor descriptor = GameConfigApiKeyDescriptors.descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        GameConfigApiKeyDescriptors.fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, new String[]{"ApiKeyN", "ApiKey"});
        return null;
    }
}
