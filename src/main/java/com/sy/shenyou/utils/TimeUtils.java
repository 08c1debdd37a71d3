/*
 * Turns a duration in whole seconds into a clock string: mm:ss below one hour and hh:mm:ss from
 * one hour up, padding any part under ten with a leading zero.
 */
package com.sy.shenyou.utils;

public class TimeUtils {
    public static String getTime(int videoTime){
        // Below ten seconds the single digit needs the extra 0, e.g. 7 becomes "00:07".
        if (videoTime < 10){
            return "00:0" + videoTime;
        }else if (videoTime < 60){
            return "00:" + videoTime;
        }else if (videoTime < 3600){
            // Example: 75 gives minute 1 and s 15, returned as "01:15".
            int minute = videoTime/60;
            int s = videoTime - minute*60;
            if (minute < 10){
                if (s < 10){
                    return "0"+minute+":0"+s;
                }else{
                    return  "0"+minute+":"+s;
                }
            }else{
                if (s < 10){
                    return minute+":0"+s;
                }else{
                    return minute+":"+s;
                }

            }
        }else{
            // Hours have no upper cap, so 360000 seconds yields "100:00:00".
            int h = videoTime/3600;
            int m = (videoTime-3600*h)/60;
            // Example: 3725 gives h 1, m (3725-3600)/60 = 2 and s 3725-3600-120 = 5, returned as
            // "01:02:05".
            int s = videoTime - 3600*h - 60*m;

            if (h < 10){
                if (m < 10){
                    if (s < 10) {
                        return "0"+h+":0"+m+":0"+s;
                    }else{
                        return "0"+h+":0"+m+":"+s;
                    }
                }else{
                    if (s < 10) {
                        return "0"+h+":"+m+":0"+s;
                    }else{
                        return "0"+h+":"+m+":"+s;
                    }
                }
            }else{
                if (m < 10){
                    if (s < 10) {
                        return h+":0"+m+":0"+s;
                    }else{
                        return h+":0"+m+":"+s;
                    }
                }else{
                    if (s < 10) {
                        return h+":"+m+":0"+s;
                    }else{
                        return h+":"+m+":"+s;
                    }
                }
            }
        }
    }
}
