package com.prinovia.celebritystickers;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/** Starts Fresco before any layout with a SimpleDraweeView inflates. */
public class StickerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so no screen can inflate a
        // drawee before this call.
        Fresco.initialize(this);
    }
}
