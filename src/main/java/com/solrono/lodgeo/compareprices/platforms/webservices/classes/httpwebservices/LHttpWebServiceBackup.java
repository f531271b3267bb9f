/*
 * Adds a shared set of query parameters to each HTTP request built on this web service type, after
 * the base class has prepared it. The request URL is loaded into a URLBuilder, and the parameters
 * are set on it: app version with an environment suffix, platform, a Base64-encoded device id, a
 * per-call id, country code and tax display. The rebuilt URL is written back as the last step.
 * Values from the connected user and the preferences are read again for every request.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.environments.EnvironmentManager;
import com.digipolitan.libraries.foundation.classes.utils.Base64Utils;
import com.digipolitan.libraries.foundation.interfaces.environments.EnvironmentType;
import com.digipolitan.libraries.network.classes.builders.URLBuilder;
import com.digipolitan.libraries.network.classes.parameters.HttpParameter;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.webservices.HttpModelTransformerWebService;
import com.solrono.lodgeo.compareprices.application.settings.PreferencesManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;

import java.util.Locale;
import java.util.UUID;

public class LHttpWebServiceBackup<T> extends HttpModelTransformerWebService<T> {

    @Override
    protected void prepareRequest(final HttpRequest aRequest) {
        // The URL is read only after the base preparation returns, so the parameters are added to
        // whatever URL it leaves.
        super.prepareRequest(aRequest);
        Context context = SharedApplicationContext.getSharedApplicationContext();
        URLBuilder urlBuilder = new URLBuilder(aRequest.getURL());
        // If the package lookup fails, only versionNumber is skipped and preparation carries on
        // with the other parameters.
        try {
            EnvironmentType currentEnvironmentType = EnvironmentManager.getSharedInstance().getType();
            StringBuffer buffer = new StringBuffer();
            // The environment adds one letter to the version name: 2.3 becomes 2.3L in production
            // and 2.3D anywhere else.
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
        // The device id is sent Base64-encoded, built from the bytes of the ANDROID_ID string in
        // the platform default charset.
        urlBuilder.setQueryParameter(new HttpParameter("guid", Base64Utils.encodeBase64(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes())));  //$NON-NLS-1$
        // A fresh UUID per call gives every prepared request its own callId.
        urlBuilder.setQueryParameter(new HttpParameter("callId", UUID.randomUUID().toString())); //$NON-NLS-1$

        IUserManager userManager = DependencyInjectorHelper.inject(IUserManager.class);
        // Any missing link from user to country code, or an empty code, falls back to the
        // preferred locale's three-letter ISO country, so a fr_FR locale sends FRA.
        if ((userManager.getConnectedUser() == null) || (userManager.getConnectedUser().getAddress() == null) || (userManager.getConnectedUser().getAddress().getCountry() == null) || (userManager.getConnectedUser().getAddress().getCountry().getCode() == null) || userManager.getConnectedUser().getAddress().getCountry().getCode().isEmpty()) {
            Locale locale = PreferencesManager.getSharedInstance().getPreferredLocale();
            urlBuilder.setQueryParameter(new HttpParameter("countryCode", locale.getISO3Country())); //$NON-NLS-1$
        } else {
            urlBuilder.setQueryParameter(new HttpParameter("countryCode", userManager.getConnectedUser().getAddress().getCountry().getCode())); //$NON-NLS-1$
        }

        // Starts at false and turns true when the user does not prefer prices including tax and
        // fees.
        String excludeTax = "false"; //$NON-NLS-1$
        if (!PreferencesManager.getSharedInstance().getPreferredIncludingTaxAndFees()) {
            excludeTax = "true"; //$NON-NLS-1$
        }

        urlBuilder.setQueryParameter(new HttpParameter("excludeTax", excludeTax)); //$NON-NLS-1$
        aRequest.setURL(urlBuilder.buildURL());
    }
}
