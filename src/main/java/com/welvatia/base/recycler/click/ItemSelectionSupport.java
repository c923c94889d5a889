/*
 * Parcelable sparse arrays for saving checked items: one maps position to checked flag, the other
 * maps item id to position. Each writes a count followed by key/value pairs, and its Parcel
 * constructor reads them back in the same order.
 */
package com.welvatia.base.recycler.click;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.LongSparseArray;
import android.util.SparseBooleanArray;

/**
 * Holds the saved checked states of list items.
 */
public class ItemSelectionSupport {

    /** Checked flag per position. */
    public static class CheckedStates extends SparseBooleanArray implements Parcelable {

        /**
         * Parcelable requires a static CREATOR field for unparcelling.
         */
        public static final Parcelable.Creator<CheckedStates> CREATOR = new CheckedStatesCreator();

        /**
         * The count comes first, so the loop knows how many pairs follow.
         */
        CheckedStates(Parcel in) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                // Flags are stored as ints, with 1 meaning true.
                put(in.readInt(), in.readInt() == 1);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The size is written before the pairs, to match the constructor.
            dest.writeInt(size());
            for (int i = 0; i < size(); i++) {
                dest.writeInt(keyAt(i));
                // Both true and false entries are written, so unchecked positions survive as
                // explicit false.
                dest.writeInt(valueAt(i) ? 1 : 0);
            }
        }
    }

    /** Position of each checked item, by item id. */
    public static class CheckedIdStates extends LongSparseArray<Integer> implements Parcelable {

        /**
         * Parcelable requires a static CREATOR field for unparcelling.
         */
        public static final Parcelable.Creator<CheckedIdStates> CREATOR = new CheckedIdStatesCreator();

        CheckedIdStates(Parcel in) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                // A long key then an int position, mirroring writeToParcel.
                put(in.readLong(), in.readInt());
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(size());
            for (int i = 0; i < size(); i++) {
                dest.writeLong(keyAt(i));
                // valueAt returns an Integer that is unboxed here, so a null value would throw.
                dest.writeInt(valueAt(i));
            }
        }
    }
}
