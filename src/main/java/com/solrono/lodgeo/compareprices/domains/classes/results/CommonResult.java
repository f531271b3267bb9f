/*
 * Base result carrying a numeric status code and an optional message. Every result type here
 * extends it and calls its equals before comparing its own fields. It becomes Parcelable through
 * AbstractParcelable and is also Serializable. Subclasses nest its toString output under
 * "#parent".
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class CommonResult extends AbstractParcelable implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parcel creator for a plain CommonResult; each subclass declares its own so that it is
     * rebuilt as its own type.
     */
    public static final Parcelable.Creator<CommonResult> CREATOR = getCreator(CommonResult.class);

    /**
     * Starts at ResultCode.OK, so a result whose code is never set reports that value.
     */
    private Integer code_ = ResultCode.OK;

    private String message_;

    @Override
    public String toString() {
        return String.format(Locale.US, "CommonResult [code_=%s, message_=%s]", code_, message_);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CommonResult) {
            CommonResult convObj = (CommonResult) obj;
            // A field matches when both values are null or when equals holds, and both code and
            // message must match.
            return (getCode() != null ? getCode().equals(convObj.getCode()) : getCode() == convObj.getCode()) && (getMessage() != null ? getMessage().equals(convObj.getMessage()) : getMessage() == convObj.getMessage());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getCode() {
        return code_;
    }

    public void setCode(Integer v) {
        code_ = v;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String v) {
        message_ = v;
    }
}
