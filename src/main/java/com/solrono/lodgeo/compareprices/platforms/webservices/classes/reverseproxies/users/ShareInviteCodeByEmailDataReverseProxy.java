/*
 * Reverse proxy for sharing an invite code by email, adding sender name, sender and receiver email
 * keys to the inherited user id key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class ShareInviteCodeByEmailDataReverseProxy extends UserIdentifiableDataReverseProxy {

        public ShareInviteCodeByEmailDataReverseProxy() {
            this.setKey("fromUserName", "fromUserName");
            this.setKey("fromUser", "fromUser");
            this.setKey("receiverEmail", "receiverEmail");
        }

}
