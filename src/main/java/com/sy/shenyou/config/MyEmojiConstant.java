/*
 * Keeps ten fixed GIF image addresses as public constants and offers them as a list whose order
 * matches the numeric suffix of each constant name.
 */
package com.sy.shenyou.config;

import java.util.ArrayList;
import java.util.List;

public class MyEmojiConstant {
    public static final String MyEmoji_0 = "http://n.sinaimg.cn/sinacn22/380/w250h130/20180326/5d2f-fysqfnh0991421.gif";
    public static final String MyEmoji_1 = "http://n.sinaimg.cn/sinacn22/551/w394h157/20180326/97c4-fysqfnh0994660.gif";
    public static final String MyEmoji_2 = "http://n.sinaimg.cn/sinacn22/467/w267h200/20180326/adb9-fysqfnh0994702.gif";
    public static final String MyEmoji_3 = "http://n.sinaimg.cn/sinacn22/488/w280h208/20180326/3773-fysqfnh0994804.gif";
    public static final String MyEmoji_4 = "http://n.sinaimg.cn/sinacn22/591/w360h231/20180326/e52d-fysqfnh0995037.gif";
    public static final String MyEmoji_5 = "http://n.sinaimg.cn/sinacn22/626/w400h226/20180326/d989-fysqfnh0995097.gif";
    public static final String MyEmoji_6 = "http://n.sinaimg.cn/sinacn22/783/w540h243/20180326/e901-fysqfnh0995520.gif";
    public static final String MyEmoji_7 = "http://n.sinaimg.cn/sinacn22/685/w500h185/20180326/addf-fysqfnh0992830.gif";
    public static final String MyEmoji_8 = "http://n.sinaimg.cn/sinacn22/685/w500h185/20180326/05a8-fysqfnh0992969.gif";
    public static final String MyEmoji_9 = "http://n.sinaimg.cn/sinacn22/705/w500h205/20180326/1e0c-fysqfnh0993104.gif";

    /**
     * Builds a fresh ArrayList on each call, so a caller may add, remove or reorder entries
     * without affecting other callers or the constants themselves.
     */
    public static List<String> getMyEmojiList() {
        List<String> list = new ArrayList<>();
        // Entries are added in suffix order, so list index n holds MyEmoji_n; for example get(3)
        // returns MyEmoji_3 and size() is 10.
        list.add(MyEmoji_0);
        list.add(MyEmoji_1);
        list.add(MyEmoji_2);
        list.add(MyEmoji_3);
        list.add(MyEmoji_4);
        list.add(MyEmoji_5);
        list.add(MyEmoji_6);
        list.add(MyEmoji_7);
        list.add(MyEmoji_8);
        list.add(MyEmoji_9);
        return list;
    }
}
