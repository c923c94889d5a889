/*
 * Item click listener for the home card stack that holds the HomeFragment which created it.
 */
package com.welvatia.base.fragment;

class SwipeListener implements com.lorentzos.flingswipe.SwipeFlingAdapterView.OnItemClickListener {
    final HomeFragment fragment;

    SwipeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
