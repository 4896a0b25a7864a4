/*
 * A Parcelable map that the models use to pass parsed data between screens. The typed getters
 * return defaults, "" or false, instead of failing when a key is missing, and log the miss.
 */
package com.rentedor.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentedor.pos.util.LogUtil;

import java.util.HashMap;

/**
 * A `Parcelable` hash map with Integer keys.
 * 
 */
public class MapEntity implements Parcelable {

	public static final Parcelable.Creator<MapEntity> CREATOR = new MapEntityCreator();

	/**
	 * Package-private so that MapEntityCreator can replace the whole map when reading from a
	 * Parcel.
	 */
	HashMap values = new HashMap();

	public final String getString(Integer key) {
		String result = null;
		if (!this.values.containsKey(key)) {
			LogUtil.error("MapEntity: No such key." + key);
			result = "";
		} else {
			// The stored object's toString is trimmed, so a Boolean stored by UpdateModel reads
			// back as "true" or "false".
			result = (this.values.get(key)).toString().trim();
		}
		return result;
	}

	public final void put(Integer key, Object obj) {
		// A null value is dropped, so the key stays missing, or keeps its earlier value if it
		// already had one.
		if (obj != null) {
			this.values.put(key, obj);
		}
	}

	public final boolean getBoolean(Integer key) {
		if (!this.values.containsKey(key)) {
			LogUtil.error("MapEntity: No such key.");
			return false;
		}
		boolean result = false;
		try {
			// A value stored as a String such as "true" fails this cast and is read as false.
			result = (Boolean) this.values.get(key);
		} catch (ClassCastException e) {
			result = false;
			LogUtil.error("MapEntity: ClassCastException.");
		}

		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(this.values);
	}
}
