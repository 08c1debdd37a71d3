package com.sy.shenyou;

/** The app's Application, with stubs/server started and set as the host before it runs. */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        AppTestSupport.server();
        super.onCreate();
    }
}
