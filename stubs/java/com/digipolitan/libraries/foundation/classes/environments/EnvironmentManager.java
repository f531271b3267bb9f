// Stand-in for the outside library com.digipolitan.libraries (foundation): the current environment type and device format.
package com.digipolitan.libraries.foundation.classes.environments;

import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentDeviceFormat;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentType;

public class EnvironmentManager {

    private static final EnvironmentManager SHARED_INSTANCE = new EnvironmentManager();

    private volatile EnvironmentType type = EnvironmentType.PRODUCTION;

    private volatile EnvironmentDeviceFormat deviceFormat = EnvironmentDeviceFormat.PHONE;

    public static EnvironmentManager getSharedInstance() {
        return SHARED_INSTANCE;
    }

    /** The environment type, PRODUCTION unless set otherwise. */
    public EnvironmentType getType() {
        return this.type;
    }

    public void setType(EnvironmentType aType) {
        if (aType == null) {
            throw new IllegalArgumentException("The environment type must not be null");
        }
        this.type = aType;
    }

    public EnvironmentDeviceFormat getDeviceFormat() {
        return this.deviceFormat;
    }

    public void setDeviceFormat(EnvironmentDeviceFormat aDeviceFormat) {
        if (aDeviceFormat == null) {
            throw new IllegalArgumentException("The device format must not be null");
        }
        this.deviceFormat = aDeviceFormat;
    }
}
