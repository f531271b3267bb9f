/*
 * Holds a payment card's details (name, type, number, holder, expiry, CVV, issue date and issue
 * number) on top of the state inherited from CreditCardCriteria. cardType_ starts as
 * CreditCardType.UNKNOWN, so a fresh object has a non-null type, while every other field starts
 * null. toString masks the number and CVV but prints the rest. equals compares the parent first,
 * then every field here.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.criteria.CreditCardCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class CreditCardData extends CreditCardCriteria implements Serializable, Cloneable
{
	/**
	 * CREATOR is how Android rebuilds this class from a Parcel; getCreator ties it to this class.
	 */
	public static final Parcelable.Creator<CreditCardData> CREATOR = getCreator(CreditCardData.class);
	
	private static final long serialVersionUID = 1L;
	
	private String cardName_;
	/**
	 * Starts at UNKNOWN rather than null; setCardType(null) can still replace it with null.
	 */
	private CreditCardType cardType_ = CreditCardType.UNKNOWN;
	private String cardNumber_;
	private String cardHolder_;
	private Date expiryDate_;
	private String cvvCode_;
	private Date issueDate_;
	private String issueNumber_;
	
	public CreditCardData()
	{
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String	toString()
	{
		// Masking keeps only whether a value is set: null prints as "null", any number as four
		// asterisks and any CVV as three, whatever their real lengths, so a 16-digit number still
		// shows as "****".
		return String.format(Locale.US, "CreditCardData [cardName_=%s, cardType_=%s, cardNumber_=%s, "
				+ "cardHolder_=%s, expiryDate_=%s, cvvCode_=%s, issueDate_=%s, issueNumber_=%s, #parent=%s]", 
				this.cardName_, this.cardType_, (this.cardNumber_ == null ? null : "****"), 
				this.cardHolder_, this.expiryDate_, (this.cvvCode_ == null ? null : "***"), 
				this.issueDate_, this.issueNumber_, super.toString());
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return (true);
		}
		if (super.equals(obj) && (obj instanceof CreditCardData))
		{
			CreditCardData convObj = (CreditCardData)obj;
			return (this.getCardName() == null ? this.getCardName() == convObj.getCardName() : this.getCardName().equals(convObj.getCardName())) &&
			(this.getCardType() == convObj.getCardType()) &&
			(this.getCardNumber() == null ? this.getCardNumber() == convObj.getCardNumber() : this.getCardNumber().equals(convObj.getCardNumber())) &&
			(this.getCardHolder() == null ? this.getCardHolder() == convObj.getCardHolder() : this.getCardHolder().equals(convObj.getCardHolder())) &&
			(this.getExpiryDate() == null ? this.getExpiryDate() == convObj.getExpiryDate() : this.getExpiryDate().equals(convObj.getExpiryDate())) &&
			(this.getCvvCode() == null ? this.getCvvCode() == convObj.getCvvCode() : this.getCvvCode().equals(convObj.getCvvCode())) &&
			(this.getIssueDate() == null ? this.getIssueDate() == convObj.getIssueDate() : this.getIssueDate().equals(convObj.getIssueDate())) &&
			(this.getIssueNumber() == null ? this.getIssueNumber() == convObj.getIssueNumber() : this.getIssueNumber().equals(convObj.getIssueNumber()));
		}
		return (false);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object	clone() throws CloneNotSupportedException 
	{
		// The copy is the superclass clone; no field is duplicated here.
		return (super.clone());
	}
	
	/**
	 * @return the cardName_
	 */
	public String	getCardName()
	{
		return (this.cardName_);
	}
	
	/**
	 * @param v the cardName_ to set
	 */
	public void	setCardName(String v)
	{
		this.cardName_ = v;
	}
	
	/**
	 * @return the cardType_
	 */
	public CreditCardType	getCardType()
	{
		return (this.cardType_);
	}
	
	/**
	 * @param v the cardType_ to set
	 */
	public void	setCardType(CreditCardType v)
	{
		this.cardType_ = v;
	}
	
	/**
	 * @return the cardNumber_
	 */
	public String	getCardNumber()
	{
		return (this.cardNumber_);
	}
	
	/**
	 * @param v the cardNumber_ to set
	 */
	public void	setCardNumber(String v)
	{
		this.cardNumber_ = v;
	}
	
	/**
	 * @return the cardHolder_
	 */
	public String	getCardHolder()
	{
		return (this.cardHolder_);
	}
	
	/**
	 * @param v the cardHolder_ to set
	 */
	public void	setCardHolder(String v)
	{
		this.cardHolder_ = v;
	}
	
	/**
	 * @return the expiryDate_
	 */
	public Date	getExpiryDate()
	{
		return (this.expiryDate_);
	}
	
	/**
	 * @param v the expiryDate_ to set
	 */
	public void	setExpiryDate(Date v)
	{
		this.expiryDate_ = v;
	}
	
	/**
	 * @return the cvvCode_
	 */
	public String	getCvvCode()
	{
		return (this.cvvCode_);
	}
	
	/**
	 * @param v the cvvCode_ to set
	 */
	public void	setCvvCode(String v)
	{
		this.cvvCode_ = v;
	}
	
	/**
	 * @return the issueDate_
	 */
	public Date	getIssueDate()
	{
		return (this.issueDate_);
	}
	
	/**
	 * @param v the issueDate_ to set
	 */
	public void	setIssueDate(Date v)
	{
		this.issueDate_ = v;
	}
	
	/**
	 * @return the issueNumber_
	 */
	public String	getIssueNumber()
	{
		return (this.issueNumber_);
	}
	
	/**
	 * @param v the issueNumber_ to set
	 */
	public void	setIssueNumber(String v)
	{
		this.issueNumber_ = v;
	}
}
