/* Stand-in for LitePal's FluentQuery: a where clause with its arguments, run by find (stubs/). */
package org.litepal;

import java.util.List;

public class FluentQuery {
    final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions);
    }
}
