/*
 * Object encoder with no state that forwards each value and its context, cast to
 * ObjectEncoderContext, to a JsonDataEncoderBuilder static method.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class hct0000i000000I_2 implements ObjectEncoder {
  public hct0000i000000I_2() {}

  @Override // com.google.firebase.encoders.ObjectEncoder
  public final void encode(Object obj, Object ctx) {
    JsonDataEncoderBuilder.hct000i00000iI(obj, (ObjectEncoderContext) ctx);
  }
}
