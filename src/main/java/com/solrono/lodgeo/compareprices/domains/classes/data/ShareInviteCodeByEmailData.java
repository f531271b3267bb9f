/*
 * Carries the five strings needed to send an invite code by email (sender name, sender, recipient
 * address, a URL and the code) on top of UserTokenableData. Values are stored as given, with no
 * format or presence checks. Equality needs the parent's equals to agree and then every field to
 * match null-safely. toString nests the parent's text.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ShareInviteCodeByEmailData extends UserTokenableData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1l;

    public static final Parcelable.Creator<ShareInviteCodeByEmailData> CREATOR = getCreator(ShareInviteCodeByEmailData.class);

    private String fromUserName_;
    private String fromUser_;
    private String receiverEmail_;
    private String url_;
    private String code_;

    public ShareInviteCodeByEmailData() {
        super();
    }
    @Override
    public String toString() {
        // The printed labels differ from the field names: fromUser_ is shown as fromEmail_ and
        // code_ as referralCode_, so search logs for those labels.
        return String.format(Locale.US, "ShareInviteCodeByEmailData [fromUserName_=%s, fromEmail_=%s, receiverEmail_=%s, url_=%s, " +
                                        "referralCode_=%s, #parent=%s]", this.fromUserName_, this.fromUser_, this.receiverEmail_,
                this.url_, this.code_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's data must match too, since super.equals is tested first.
        if (super.equals(obj) && obj instanceof ShareInviteCodeByEmailData) {
            final ShareInviteCodeByEmailData convObj = (ShareInviteCodeByEmailData) obj;
            // A null field matches only null; otherwise String.equals decides case-sensitively, so
            // codes "ABC" and "abc" make two objects unequal.
            return (this.getFromUserName() != null ? this.getFromUserName().equals(convObj.getFromUserName()) : this.getFromUserName() == convObj.getFromUserName())
                    && (this.getFromUser() != null ? this.getFromUser().equals(convObj.getFromUser()) : this.getFromUser() == convObj.getFromUser())
                    && (this.getReceiverEmail() != null ? this.getReceiverEmail().equals(convObj.getReceiverEmail()) : this.getReceiverEmail() == convObj.getReceiverEmail())
                    && (this.getUrl() != null ? this.getUrl().equals(convObj.getUrl()) : this.getUrl() == convObj.getUrl())
                    && (this.getCode() != null ? this.getCode().equals(convObj.getCode()) : this.getCode() == convObj.getCode());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning is left to the parent. Every field here is an immutable String, so sharing them
        // between the original and the clone cannot let one change the other.
        return super.clone();
    }

    public String getFromUserName() {
        return this.fromUserName_;
    }

    public void setFromUserName(String v) {
        this.fromUserName_ = v;
    }

    public String getFromUser() {
        return this.fromUser_;
    }

    public void setFromUser(String v) {
        this.fromUser_ = v;
    }

    public String getReceiverEmail() {
        return this.receiverEmail_;
    }

    public void setReceiverEmail(String v) {
        this.receiverEmail_ = v;
    }

    public String getUrl() {
        return this.url_;
    }

    public void setUrl(String v) {
        this.url_ = v;
    }

    public String getCode() {
        return this.code_;
    }

    public void setCode(String v) {
        this.code_ = v;
    }
}
