/*
 * Parcelable creator that rebuilds ItemSelectionSupport.CheckedIdStates from a Parcel and
 * allocates typed arrays of it. The two overridden Creator methods only forward to the public
 * helpers, which do the actual construction.
 */
package com.welvatia.base.recycler.click;

import android.os.Parcel;
import android.os.Parcelable;

class CheckedIdStatesCreator implements Parcelable.Creator<ItemSelectionSupport.CheckedIdStates> {
    
    public ItemSelectionSupport.CheckedIdStates readCheckedIdStates(Parcel source) {
        return new ItemSelectionSupport.CheckedIdStates(source);
    }
    
    public ItemSelectionSupport.CheckedIdStates[] newStatesArray(int size) {
        return new ItemSelectionSupport.CheckedIdStates[size];
    }

    @Override
    public ItemSelectionSupport.CheckedIdStates createFromParcel(Parcel source) {
        return readCheckedIdStates(source);
    }

    @Override
    public ItemSelectionSupport.CheckedIdStates[] newArray(int size) {
        return newStatesArray(size);
    }
    
}
