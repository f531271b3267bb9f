/*
 * Registration reverse proxy that adds no keys to the profile keys of UserDataReverseProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class RegisterUserDataReverseProxy extends UserDataReverseProxy {

}
