/*
 * Common parent that stores the HttpTool subclasses post through and supplies the session check
 * their methods call first.
 */
package com.sy.shenyou.http.tool;

import com.sy.shenyou.http.HttpTool;

public class BaseHttpTool {
    private String mToken;
    protected HttpTool httpTool;

    public BaseHttpTool(HttpTool httpTool) {
        this.httpTool = httpTool;
    }

    /**
     * 会话校验；返回 true 时不发起请求，当前始终放行
     */
    public boolean checkSessionIdNull(String sessionId) {
        return false;
    }
}
