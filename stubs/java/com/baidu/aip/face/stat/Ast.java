/* Stand-in for the Baidu face SDK's usage statistics (Ast): records nothing (stubs/). */
package com.baidu.aip.face.stat;

public class Ast {
    private static final Ast INSTANCE = new Ast();

    public static Ast getInstance() {
        return INSTANCE;
    }

    public void faceHit(String module) {
    }
}
