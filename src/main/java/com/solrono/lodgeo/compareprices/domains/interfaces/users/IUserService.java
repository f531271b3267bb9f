/*
 * Declares the account operations the app calls on a user service. These cover registration,
 * profile editing, login by credentials or Facebook, logout and password reset. They also cover
 * linking and unlinking a Facebook account, contact messages and sharing an invite code by email.
 * Each returns void and delivers its outcome to the listener passed in, and the service is also an
 * ICancelableTask.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.users;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.ClassicLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ContactUsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.EditUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.EmailData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FacebookLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FacebookUserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.LogoutData;
import com.solrono.lodgeo.compareprices.domains.classes.data.RegisterUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ShareInviteCodeByEmailData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;

public interface IUserService extends ICancelableTask {
    void register(RegisterUserData data, ITaskResultListener<UserResult> callback);

    /**
     * Profile editing delivers the same LoggedUserResult as both logins, while register delivers a
     * UserResult instead.
     */
    void editProfile(EditUserData data, ITaskResultListener<LoggedUserResult> callback);

    void classicLogin(ClassicLoginData data, ITaskResultListener<LoggedUserResult> callback);

    void facebookLogin(FacebookLoginData data, ITaskResultListener<LoggedUserResult> callback);

    /**
     * Logout and each operation after it report through CommonResult.
     */
    void logout(LogoutData data, ITaskResultListener<CommonResult> callback);

    void forgotPassword(EmailData data, ITaskResultListener<CommonResult> callback);

    /**
     * Linking and unlinking take the same data type, so one identifying object can be reused for
     * both calls.
     */
    void linkFacebookAccount(FacebookUserIdentifiableData data, ITaskResultListener<CommonResult> callback);

    void unlinkFacebookAccount(FacebookUserIdentifiableData data, ITaskResultListener<CommonResult> callback);

    void sendContactUsEmail(ContactUsData data, ITaskResultListener<CommonResult> callback);

    void shareInviteCodeByEmail(ShareInviteCodeByEmailData data, ITaskResultListener<CommonResult> callback);
}
