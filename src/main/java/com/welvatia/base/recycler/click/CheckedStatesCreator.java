/*
 * Creator used by the Parcel framework to rebuild ItemSelectionSupport.CheckedStates.
 * createFromParcel hands the parcel to the CheckedStates parcel constructor through
 * readCheckedStates. newArray returns a null-filled array of the requested size through
 * newStatesArray.
 */
package com.welvatia.base.recycler.click;

import android.os.Parcel;
import android.os.Parcelable;

class CheckedStatesCreator implements Parcelable.Creator<ItemSelectionSupport.CheckedStates> {
    
    public ItemSelectionSupport.CheckedStates readCheckedStates(Parcel source) {
        return new ItemSelectionSupport.CheckedStates(source);
    }
    
    public ItemSelectionSupport.CheckedStates[] newStatesArray(int size) {
        return new ItemSelectionSupport.CheckedStates[size];
    }

    @Override
    public ItemSelectionSupport.CheckedStates createFromParcel(Parcel source) {
        return readCheckedStates(source);
    }

    @Override
    public ItemSelectionSupport.CheckedStates[] newArray(int size) {
        return newStatesArray(size);
    }
    
}
