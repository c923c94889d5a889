// Stands in for the support library's android.support.v4.app.Fragment: the platform fragment
// (android.app.Fragment) under the support name. Every member the app calls is inherited.
package android.support.v4.app;

/**
 * Extends the platform Fragment, unlike the support library's Fragment, which is a class of its
 * own.
 */
public class Fragment extends android.app.Fragment {
}
