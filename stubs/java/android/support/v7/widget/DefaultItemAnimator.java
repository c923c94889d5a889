// Stands in for the support library's android.support.v7.widget.DefaultItemAnimator. The
// RecyclerView stand-in does not animate, so this holds nothing.
package android.support.v7.widget;

/**
 * Animates nothing, unlike the support class.
 */
public class DefaultItemAnimator {
}
