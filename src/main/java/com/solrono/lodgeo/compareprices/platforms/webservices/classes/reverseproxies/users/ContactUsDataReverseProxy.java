/*
 * Reverse proxy for a contact message, adding sender name, sender email and message text to the
 * inherited user id key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class ContactUsDataReverseProxy extends UserIdentifiableDataReverseProxy {

    public ContactUsDataReverseProxy() {
        this.setKey("senderName", "senderName");
        this.setKey("senderEmail", "senderEmail");
        this.setKey("messageText", "messageText");
    }

}
