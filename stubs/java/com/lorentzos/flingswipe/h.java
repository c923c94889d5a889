// Stands in for the card stack's fling listener under its called name com.lorentzos.flingswipe.h:
// a() remove the first item from the adapter, a(int) the adapter is about to run empty,
// a(Object) card flung left, b(Object) card flung right, c(Object) card flung up.
package com.lorentzos.flingswipe;

public interface h {

    void a();

    void a(int itemsInAdapter);

    void a(Object item);

    void b(Object item);

    void c(Object item);
}
