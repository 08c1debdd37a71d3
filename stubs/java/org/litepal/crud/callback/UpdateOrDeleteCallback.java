/* Stand-in for LitePal's UpdateOrDeleteCallback (stubs/). */
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
