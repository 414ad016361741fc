/*
 * Callback run while the GameConfigGirlInfo file descriptor is built: it stores the file itself,
 * its first message type and an accessor table for fourteen field names in
 * GameConfigGirlInfoDescriptors. GameConfigAllDescriptors passes that stored file as a dependency
 * of its own.
 */
package app.config.girlinfo;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class GameConfigGirlInfoAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        GameConfigGirlInfoDescriptors.fileDescriptor = fileDescriptor;
        Descriptors.Descriptor descriptor = GameConfigGirlInfoDescriptors.descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        GameConfigGirlInfoDescriptors.fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, new String[]{"Id", "IsNormal", "Name", "DescN", "Desc", "LabelN", "Label", "HelloN", "Hello", "CareerN", "Career", "HotImgs", "MainImgs", "ApiKeys"});
        return null;
    }
}
