// Stands in for the support library's ViewPager page change listener under its called name
// (android.support.v4.view.dw): a(int) scroll state changed, a(int,float,int) scrolled, b(int) selected.
package android.support.v4.view;

public interface dw {

    void a(int state);

    void a(int position, float offset, int offsetPixels);

    void b(int position);
}
