/*
 * Wraps a raw HashMap so it can travel in a Parcel: writeToParcel writes the whole map with
 * writeMap, and reading it back is left to MapEntityCreator through CREATOR.
 */
package com.solrano.romload.information.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A map that can be passed in a Parcel; MapEntityCreator reads it back.
 */
public class MapEntity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MapEntityCreator();

    public HashMap map = new HashMap();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }
}
