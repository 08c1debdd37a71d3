/* Stand-in for LitePal's LitePalSupport: a model whose fields are kept as one row of a SQLite
 * table named after the class (see org.litepal.LitePal) (stubs/). */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        baseObjId = LitePal.saveRow(this, baseObjId);
        return baseObjId > 0;
    }
}
