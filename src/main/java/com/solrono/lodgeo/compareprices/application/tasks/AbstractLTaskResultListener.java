package com.solrono.lodgeo.compareprices.application.tasks;

import android.util.Log;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;

/**
 * Abstract {@link AbstractLTaskResultListener} to other class
 * Intercepts specific result codes returned by the server API to disconnect the user.
 */
public abstract class AbstractLTaskResultListener<T> implements ITaskResultListener<T> {

    /**
     * Subclasses that override onResult should call super to keep the disconnect and exception
     * logging.
     */
    @Override
    public void onResult(TaskResponse<T> response) {
        LogManager.d(response);
        Log.d("APP", "TASK RESULT LISTENER" + response);
        // An expired token, an unauthorized user and a user not logged in disconnect the user
        if (response != null && response.getResult() != null && response.getResult() instanceof CommonResult &&
                (((CommonResult) response.getResult()).getCode().intValue() == ResultCode.EXPIRED_TOKEN
                || ((CommonResult) response.getResult()).getCode().intValue() == ResultCode.UNAUTHORIZED_USER
                || ((CommonResult) response.getResult()).getCode().intValue() == ResultCode.USER_NOT_LOGGED_IN)) {
                // Only a CommonResult with one of these codes reaches here. Its code must be
                // non-null, or the check above throws.
                IUserManager userManager = DependencyInjectorHelper.inject(IUserManager.class);
                userManager.disconnectUser();
        }
        // Checked separately, so one response can both disconnect the user and have its exception
        // logged.
        if (response != null && response.getException() != null) {
            LogManager.e(response.getException());
        }
    }
}
