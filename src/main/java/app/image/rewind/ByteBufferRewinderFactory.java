/*
 * Tells Glide that ByteBuffer data is rewindable. build wraps the buffer in Glide's
 * ByteBufferRewinder, and getDataClass names the data type this factory serves.
 */
package app.image.rewind;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

/**
 * A factory that produces rewinders for {@link ByteBuffer} data.
 */
public final class ByteBufferRewinderFactory implements DataRewinder.Factory {
  @Override
  public final DataRewinder build(Object data) {
    // Data of any other type throws ClassCastException here.
    ByteBuffer buffer = (ByteBuffer) data;
    return new ByteBufferRewinder(buffer);
  }

  @Override
  public final Class getDataClass() {
    return ByteBuffer.class;
  }
}
