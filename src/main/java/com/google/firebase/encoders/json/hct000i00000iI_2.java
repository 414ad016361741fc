/*
 * Value encoder that forwards a String (kind 0) or a Boolean (any other kind), together with its
 * context, to JsonDataEncoderBuilder.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class hct000i00000iI_2 implements ValueEncoder {
  public final int hct0000i000000I;

  public hct000i00000iI_2(int kind) {
    this.hct0000i000000I = kind;
  }

  @Override // com.google.firebase.encoders.ValueEncoder
  public final void encode(Object obj, Object ctx) {
    // The value is cast per kind at encode time, so passing a non-String to kind 0 or a
    // non-Boolean to any other kind throws ClassCastException.
    switch (this.hct0000i000000I) {
      case 0:
        JsonDataEncoderBuilder.hct000i00000I0((String) obj, (ValueEncoderContext) ctx);
        return;
      default:
        JsonDataEncoderBuilder.hct0000i000000I((Boolean) obj, (ValueEncoderContext) ctx);
        return;
    }
  }
}
