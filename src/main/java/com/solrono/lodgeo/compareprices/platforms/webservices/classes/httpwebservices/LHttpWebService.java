/*
 * Adds a shared set of query parameters to each HTTP request sent through this web service type,
 * after the base class has prepared it. The request URL is loaded into a URLBuilder, and the
 * parameters are set on it: app version, platform, device id, a per-call id, country code and tax
 * display. The rebuilt URL is then written back and a Content-Type header is added. Country and
 * tax values are read from the connected user and the shared preferences each time a request is
 * prepared, so a changed setting applies from the next request.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.environments.EnvironmentManager;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentType;
import com.digipolitan.libraries.network.classes.builders.URLBuilder;
import com.digipolitan.libraries.network.classes.parameters.HttpParameter;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.webservices.HttpModelTransformerWebService;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;

import java.util.Locale;
import java.util.UUID;

public class LHttpWebService<T> extends HttpModelTransformerWebService<T> {

    @Override
    protected void prepareRequest(final HttpRequest aRequest) {
        // The URL is read only after the base preparation returns, so whatever URL it leaves is
        // the starting point for the added parameters.
        super.prepareRequest(aRequest);
        Context context = SharedApplicationContext.getSharedApplicationContext();
        URLBuilder urlBuilder = new URLBuilder(aRequest.getURL());
        // If the package lookup fails, versionNumber is left out while the other parameters are
        // still added.
        try {
            EnvironmentType currentEnvironmentType = EnvironmentManager.getSharedInstance().getType();
            StringBuffer buffer = new StringBuffer();
            // The version name gets a one-letter environment suffix: version name 2.3 becomes 2.3L
            // in production and 2.3D in any other environment.
            buffer.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            if (currentEnvironmentType == EnvironmentType.PRODUCTION) {
                buffer.append("L"); //$NON-NLS-1$
            } else {
                buffer.append("D"); //$NON-NLS-1$
            }
            urlBuilder.setQueryParameter(new HttpParameter("versionNumber", buffer.toString())); //$NON-NLS-1$
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        urlBuilder.setQueryParameter(new HttpParameter("platform", "android")); //$NON-NLS-1$ //$NON-NLS-2$
        urlBuilder.setQueryParameter(new HttpParameter("guid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));  //$NON-NLS-1$
        // A new random UUID is drawn on every call, so each prepared request carries a distinct
        // callId.
        urlBuilder.setQueryParameter(new HttpParameter("callId", UUID.randomUUID().toString())); //$NON-NLS-1$

        IUserManager userManager = DependencyInjectorHelper.inject(IUserManager.class);
        // Each link is checked in turn, so a missing user, address, country or code, or an empty
        // code, falls back to the preferred locale's two-letter country; a fr_FR locale sends FR.
        if ((userManager.getConnectedUser() == null) || (userManager.getConnectedUser().getAddress() == null) || (userManager.getConnectedUser().getAddress().getCountry() == null) || (userManager.getConnectedUser().getAddress().getCountry().getCode() == null) || userManager.getConnectedUser().getAddress().getCountry().getCode().isEmpty()) {
            Locale locale = PreferencesManager.getSharedInstance().getPreferredLocale();
            urlBuilder.setQueryParameter(new HttpParameter("countryCode", locale.getCountry())); //$NON-NLS-1$
        } else {
            urlBuilder.setQueryParameter(new HttpParameter("countryCode", userManager.getConnectedUser().getAddress().getCountry().getCode())); //$NON-NLS-1$
        }

        // excludeTax is the inverse of the including-tax preference, so it is true unless the user
        // prefers prices with tax and fees.
        String excludeTax = "true"; //$NON-NLS-1$
        if (PreferencesManager.getSharedInstance().getPreferredIncludingTaxAndFees()) {
            excludeTax = "false"; //$NON-NLS-1$
        }

        urlBuilder.setQueryParameter(new HttpParameter("excludeTax", excludeTax)); //$NON-NLS-1$
        aRequest.setURL(urlBuilder.buildURL());
        aRequest.addHttpHeader("Content-Type", "charset=UTF-8");
    }

}
