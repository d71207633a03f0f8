/*
 * Rebuilds MapEntity objects from a Parcel. createFromParcel and newArray meet the raw
 * Parcelable.Creator contract by delegating to readEntity and createArray.
 */
package com.solrano.romload.information.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

 class MapEntityCreator implements Parcelable.Creator {

    /**
     * 从Parcel中读取数据
     */
    public MapEntity readEntity(Parcel parcel) {
        MapEntity entity = new MapEntity();
        // Reads the map at the Parcel's current position into the entity's map field, so the
        // writer must have put a map there.
        entity.map=  parcel.readHashMap(HashMap.class.getClassLoader());
        return entity;
    }

    public MapEntity[] createArray(int size) {
        return new MapEntity[size];
    }

	@Override
	public Object createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
