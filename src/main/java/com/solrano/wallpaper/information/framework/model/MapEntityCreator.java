/*
 * Rebuilds a MapEntity from a parcel by reading one hash map into its map field; the untyped
 * Parcelable.Creator methods only delegate to the typed createEntity and newEntityArray helpers.
 */
package com.solrano.wallpaper.information.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrano.romload.information.framework.model.MapEntity;

import java.util.HashMap;

class MapEntityCreator implements Parcelable.Creator {

	public MapEntity createEntity(Parcel in) {
		MapEntity entiry = new MapEntity();
		entiry.map = in.readHashMap(HashMap.class.getClassLoader());
		return entiry;
	}


	public MapEntity[] newEntityArray(int size) {
		return new MapEntity[size];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return createEntity(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newEntityArray(size);
	}
};
