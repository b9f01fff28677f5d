/*
 * No-argument notice that some operation has finished.
 */
package ads.ui;

public interface ResultCallback {

    void onResult();

}
