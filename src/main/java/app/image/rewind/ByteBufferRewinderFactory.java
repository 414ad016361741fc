package app.image.rewind;

import androidx.webkit.internal.hct00i0000I00_2;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/**
 * A factory that produces rewinders for {@link ByteBuffer} data.
 */
public final class ByteBufferRewinderFactory implements DataRewinder.Factory {
  @Override
  public final DataRewinder build(Object data) {
    // Non-ByteBuffer data throws ClassCastException; Glide picks this factory only for the class
    // from getDataClass.
    ByteBuffer buffer = (ByteBuffer) data;
    return new hct00i0000I00_2(buffer, 29);
  }

  @Override
  public final Class getDataClass() {
    return ByteBuffer.class;
  }
}
