/*
 * Callback for when a single 3-D Secure authentication dialog finishes, with its details and
 * success flag.
 */
package com.solrono.lodgeo.compareprices.application.bookings.carts;

import android.support.v4.app.DialogFragment;

public interface On3dSecureSingleAuthenticationComplete {

    void onSingleAuthenticationComplete(DialogFragment dialog , AuthDetails authDetails , boolean hasSuccess);

}
