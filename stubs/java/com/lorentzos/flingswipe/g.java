// Stands in for the card stack's item click listener under its called name com.lorentzos.flingswipe.g.
// The app's listener handles no clicks, so the click method has an empty default.
package com.lorentzos.flingswipe;

public interface g {

    /** The top card was tapped. */
    default void a(int position, Object item) {
    }
}
