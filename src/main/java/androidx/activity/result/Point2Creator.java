package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.anim.Point2;

/**
 * Parcelable.Creator shared by several parcelable classes, picked by kind: 11 reads an
 * app.anim.Point2 (x, then y).
 */
public final class Point2Creator implements Parcelable.Creator {
    public final int kind;

    public Point2Creator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            default:
                return new Point2(in.readInt(), in.readInt());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new Point2[size];
        }
    }
}
