// Stand-in for the outside library com.digipolitan.libraries (bootstrap): the base Application that sets up the library and sends the application events.
package com.digipolitan.libraries.bootstrap.classes.applications;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorManager;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;

/**
 * Sets the shared context, starts with no singletons and no modules, registers activity callbacks
 * and calls bootstrap() in onCreate. The first activity started sends DID_BECOME_ACTIVE to the
 * singletons, the last one stopped sends WILL_RESIGN_ACTIVE. Coming back after more than the reset
 * duration in the background calls rebootApplication() first.
 */
public abstract class AbstractApplication extends Application {

    private boolean booted;

    /** Background time in ms after which rebootApplication() is called; 0 or less for never. */
    private long resetDuration;

    private int startedActivities;

    private boolean active;

    /** elapsedRealtime of the last WILL_RESIGN_ACTIVE, or -1. */
    private long resignTime = -1;

    @Override
    protected void attachBaseContext(Context aBase) {
        super.attachBaseContext(aBase);
        SharedApplicationContext.setSharedApplicationContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedApplicationContext.setSharedApplicationContext(this);
        // Singletons and bindings live as long as the application that created them.
        SingletonManager.getSharedInstance().removeAllSingletons();
        DependencyInjectorManager.getSharedInstance().removeAllModules();
        this.registerActivityLifecycleCallbacks(new ActivityCounter());
        this.bootstrap();
    }

    /** Boots the application once; subclasses call super. */
    protected void bootstrap() {
        this.booted = true;
    }

    protected boolean isBooted() {
        return this.booted;
    }

    protected void setResetDuration(long aDuration) {
        this.resetDuration = aDuration;
    }

    /** Called when the application comes back after more than the reset duration; no-op here. */
    protected void rebootApplication() {
    }

    private void onFirstActivityStarted() {
        if (this.active) {
            return;
        }
        this.active = true;
        if (this.resignTime >= 0 && this.resetDuration > 0
                && SystemClock.elapsedRealtime() - this.resignTime >= this.resetDuration) {
            this.rebootApplication();
        }
        SingletonManager.getSharedInstance().notifyApplicationEvent(ApplicationEvent.DID_BECOME_ACTIVE);
    }

    private void onLastActivityStopped() {
        if (!this.active) {
            return;
        }
        this.active = false;
        this.resignTime = SystemClock.elapsedRealtime();
        SingletonManager.getSharedInstance().notifyApplicationEvent(ApplicationEvent.WILL_RESIGN_ACTIVE);
    }

    private final class ActivityCounter implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity anActivity, Bundle aSavedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity anActivity) {
            AbstractApplication.this.startedActivities++;
            if (AbstractApplication.this.startedActivities == 1) {
                AbstractApplication.this.onFirstActivityStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity anActivity) {
        }

        @Override
        public void onActivityPaused(Activity anActivity) {
        }

        @Override
        public void onActivityStopped(Activity anActivity) {
            if (AbstractApplication.this.startedActivities > 0) {
                AbstractApplication.this.startedActivities--;
            }
            // A configuration change restarts the activity at once: the app stays active.
            if (AbstractApplication.this.startedActivities == 0 && !anActivity.isChangingConfigurations()) {
                AbstractApplication.this.onLastActivityStopped();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity anActivity, Bundle anOutState) {
        }

        @Override
        public void onActivityDestroyed(Activity anActivity) {
        }
    }
}
