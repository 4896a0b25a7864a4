/*
 * Rebuilds a MapEntity from a Parcel by reading back the map that writeToParcel wrote; this is the
 * Creator that MapEntity.CREATOR exposes.
 */
package com.rentedor.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

final class MapEntityCreator implements Parcelable.Creator<MapEntity> {

	@Override
	public final MapEntity createFromParcel(Parcel in) {
		MapEntity entity = new MapEntity();
		// HashMap's class loader is passed to read the values, which covers the String and Boolean
		// values the models store.
		entity.values = in.readHashMap(HashMap.class.getClassLoader());
		return entity;
	}

	@Override
	public final MapEntity[] newArray(int size) {
		return new MapEntity[size];
	}
}
