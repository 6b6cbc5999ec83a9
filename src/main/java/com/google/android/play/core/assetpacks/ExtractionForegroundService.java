/*
 * A bound service whose onBind builds a fresh ExtractionBinder around this instance on every call
 * and ignores the intent; it adds no start or lifecycle handling.
 */
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ExtractionBinder;

/**
 * Play Core's asset pack extraction service (Play Core is not served; only what the app's pieces
 * name is written): clients bind to it locally and get an {@link ExtractionBinder} holding it.
 */
public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new ExtractionBinder(this);
    }
}
