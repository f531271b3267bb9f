/*
 * Login reverse proxy that adds no keys, so it carries only the push token and OS type keys of
 * LoginDataReverseProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class ClassicLoginDataReverseProxy extends LoginDataReverseProxy {

}
