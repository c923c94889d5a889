// Stands in for the support library's android.support.v4.app.FragmentTransaction, as returned by
// FragmentManager.beginTransaction(): a thin front over the platform android.app.FragmentTransaction.
package android.support.v4.app;

/**
 * Only add and commit exist here, unlike the support class.
 */
public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(int containerViewId, android.app.Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
