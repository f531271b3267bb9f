/*
 * Reverse proxy for editing a user. It extends the profile keys of UserDataReverseProxy with new,
 * confirm and current passwords, a secured token and a logged-in flag.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class EditUserDataReverseProxy extends UserDataReverseProxy {

    public EditUserDataReverseProxy() {
        this.setKey("newPassword", "newPassword");
        this.setKey("confirmPassword", "confirmPassword");
        this.setKey("currentPassword", "currentPassword");
        this.setKey("securedToken", "securedToken");
        this.setKey("isLoggedIn", "isLoggedIn");
    }

}
