/*
 * Declares callbacks for a user connecting, being updated and disconnecting.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.users;

public interface IUserObservableListener {
    void onUserConnected();

    void onUserUpdated();

    void onUserDisconnected();
}
