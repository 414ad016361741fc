package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.anim.Point2;

/**
 * Parcelable.Creator shared by several parcelable classes, picked by kind: 11 reads an
 * app.anim.Point2 (x, then y).
 */
public final class hct0000i000000I_2 implements Parcelable.Creator {
    public final int hct0000i000000I;

    public hct0000i000000I_2(int kind) {
        this.hct0000i000000I = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.hct0000i000000I) {
            default:
                return new Point2(in.readInt(), in.readInt());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.hct0000i000000I) {
            default:
                return new Point2[size];
        }
    }
}
