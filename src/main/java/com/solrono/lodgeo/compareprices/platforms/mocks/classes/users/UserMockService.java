/*
 * Serves the user service so that sign-up, login, profile and email flows can run without a
 * backend. Each method ignores its input and, when a listener is given, calls onResult before
 * returning with a TaskResponse around a result from the shared ModelMockFactory: a UserResult for
 * register, a LoggedUserResult for profile edits and both logins, and a CommonResult for the rest.
 * The class keeps no state between calls, and cancel has nothing to stop.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.users;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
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
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

public class UserMockService implements IUserService {

    /**
     * Always false; nothing in this class is started, so the flag never changes.
     */
    public boolean isStarted() {
        return false;
    }

    /**
     * Registration data is never checked, so duplicate or empty details still yield a user result.
     */
    @Override
    public void register(RegisterUserData aRegisterUserData, ITaskResultListener<UserResult> aResultListener) {
        // Skipping a null listener makes the call a no-op rather than a NullPointerException;
        // every method here repeats this guard.
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newUserResult()));
        }
    }

    @Override
    public void editProfile(EditUserData anEditUserData, ITaskResultListener<LoggedUserResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newLoggedUserResult()));
        }
    }

    /**
     * Any credentials, including wrong or null ones, get the factory's logged-user result; nothing
     * is compared.
     */
    @Override
    public void classicLogin(ClassicLoginData aClassicLoginData, ITaskResultListener<LoggedUserResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newLoggedUserResult()));
        }
    }

    /**
     * Gives the same kind of result as classicLogin, with the Facebook login data unread.
     */
    @Override
    public void facebookLogin(FacebookLoginData aFacebookLoginData, ITaskResultListener<LoggedUserResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newLoggedUserResult()));
        }
    }

    /**
     * No session is ended here; the listener just receives a common result.
     */
    @Override
    public void logout(LogoutData aLogoutData, ITaskResultListener<CommonResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCommonResult()));
        }
    }

    /**
     * No email is sent; the address is ignored and a common result comes back at once.
     */
    @Override
    public void forgotPassword(EmailData anEmailData, ITaskResultListener<CommonResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCommonResult()));
        }
    }

    /**
     * Linking is not recorded, so a later unlinkFacebookAccount has nothing to undo yet still
     * returns a common result.
     */
    @Override
    public void linkFacebookAccount(FacebookUserIdentifiableData aFacebookUserIdentifiableData, ITaskResultListener<CommonResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCommonResult()));
        }
    }

    @Override
    public void unlinkFacebookAccount(FacebookUserIdentifiableData aFacebookUserIdentifiableData, ITaskResultListener<CommonResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCommonResult()));
        }
    }

    /**
     * The message contents are discarded rather than sent.
     */
    @Override
    public void sendContactUsEmail(ContactUsData aContactUsData, ITaskResultListener<CommonResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCommonResult()));
        }
    }

    /**
     * No invite email goes out; only the common result reaches the listener.
     */
    @Override
    public void shareInviteCodeByEmail(ShareInviteCodeByEmailData aShareInviteCodeByEmailData, ITaskResultListener<CommonResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCommonResult()));
        }
    }

    /**
     * Has no effect, since every listener has already been called by the time its method returns.
     */
    public void cancel() {

    }
}
