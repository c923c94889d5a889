// Stands in for the support library's fragment manager (android.support.v4.app.s as the app calls
// it): a thin front over the platform android.app.FragmentManager.
package android.support.v4.app;

public class s {

    final android.app.FragmentManager manager;

    public s(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** findFragmentById */
    public android.app.Fragment a(int id) {
        return manager.findFragmentById(id);
    }

    public android.app.Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
