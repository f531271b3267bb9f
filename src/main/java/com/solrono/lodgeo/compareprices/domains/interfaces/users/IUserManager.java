/*
 * Declares the holder of the connected user, letting callers set, update or clear it and register
 * or remove observer objects.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.users;

import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;

public interface IUserManager {
    LoggedUser getConnectedUser();

    void setConnectedUser(LoggedUser connectedUser);

    void updateConnectedUser(LoggedUser connectedUser);

    void disconnectUser();

    void addObserver(Object object);

    void removeObserver(Object object);
}
