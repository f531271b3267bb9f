/*
 * Runs IPaymentService's saved-card flow against a BackendServer for a user signed in through
 * BookingJobsTest.signIn in setUp. save fills a SaveCreditCardData with the signed-in user's id
 * and token plus fixed holder, expiry and address details. cards lists the user's cards with the
 * same id and token. The single test chains save, list, a duplicate save and remove, so each step
 * depends on what the earlier steps left on the server. tearDown disconnects the user through
 * IUserManager before stopping the server.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CreditCardCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.SaveCreditCardData;
import com.solrono.lodgeo.compareprices.domains.classes.data.UserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The saved cards job (save, list, remove) run from the start for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    private BackendServer server;

    private IPaymentService payments;

    /**
     * Set in setUp; its id and secured token go into every save and list request.
     */
    private LoggedUser user;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
        this.payments = DependencyInjectorHelper.inject(IPaymentService.class);
        // Sign-in happens only after the server has started and the payment service has been
        // injected.
        this.user = BookingJobsTest.signIn("ada@example.org");
    }

    @After
    public void tearDown() {
        DependencyInjectorHelper.inject(IUserManager.class).disconnectUser();
        this.server.stop();
    }

    /**
     * Returns the whole result without checking its code, so the caller can tell a successful save
     * from a refused duplicate.
     */
    private CreditCardResult save(CreditCardType aType, String aNumber, String aName) {
        SaveCreditCardData card = new SaveCreditCardData();
        card.setUserId(this.user.getId());
        card.setSecuredToken(this.user.getSecuredToken());
        card.setCardType(aType);
        card.setCardNumber(aNumber);
        card.setCardName(aName);
        card.setCardHolder("ADA LOVELACE");
        // A fixed timestamp, so the listed card's expiry date can be compared with exactly the
        // same Date.
        card.setExpiryDate(new Date(1893456000000L));
        card.setAddressLine1("1 rue de la Paix");
        card.setCity("Lyon");
        card.setPostCode("69001");
        card.setCountry("FR");
        TestListener<CreditCardResult> listener = new TestListener<>();
        this.payments.saveCreditCard(card, listener);
        return listener.result();
    }

    private List<CreditCard> cards() {
        CreditCardCriteria criteria = new CreditCardCriteria();
        criteria.setUserId(this.user.getId());
        criteria.setSecuredToken(this.user.getSecuredToken());
        TestListener<CreditCardsResult> listener = new TestListener<>();
        this.payments.getCreditCards(criteria, listener);
        return listener.result().getCreditCards();
    }

    @Test
    public void savedCardsAreListedWithTheirAddressAndTypeThenRemovedTogether() {
        CreditCard visa = this.save(CreditCardType.VISA, "4111111111111111", "Perso").getCreditCard();
        // getLastFour keeps the last four digits of the number, so "4111111111111111" gives
        // "1111". The user's first saved card is marked as default.
        assertEquals("1111", visa.getLastFour());
        assertTrue(visa.getIsDefault());
        assertEquals("1 rue de la Paix", visa.getAddress().getStreetLine1());
        // The second card's result is not checked here; the listing below checks it instead.
        this.save(CreditCardType.MASTER_CARD, "5555555555554444", "Pro");

        List<CreditCard> cards = this.cards();
        assertEquals(2, cards.size());
        CreditCard first = cards.get(0);
        // Cards are listed in the order they were saved, so index 0 is the VISA card.
        assertEquals(visa.getId(), first.getId());
        assertEquals("Perso", first.getName());
        assertEquals(new Date(1893456000000L), first.getExpiryDate());
        assertEquals("1 rue de la Paix", first.getAddress().getStreetLine1());
        assertEquals("Lyon", first.getAddress().getCity().getName());
        assertEquals("69001", first.getAddress().getCity().getZipcode());
        assertEquals("FR", first.getAddress().getCountry().getCode());
        // The icon and label resources follow from the card type: VISA gives the visa logo and
        // label, MASTER_CARD the mastercard ones.
        assertEquals(R.drawable.card_logo_visa, first.getTypeIconRes());
        assertEquals(R.string.credit_card_type_visa, first.getTypeLabelRes());
        CreditCard second = cards.get(1);
        assertEquals(CreditCardType.MASTER_CARD, second.getType());
        assertEquals(R.drawable.card_logo_mastercard, second.getTypeIconRes());
        assertEquals(R.string.credit_card_type_mastercard, second.getTypeLabelRes());
        assertFalse(second.getIsDefault());

        // The same VISA number written with spaces is refused as a duplicate, so the number must
        // be compared without its spaces.
        assertEquals(ResultCode.DUPLICATE_CREDIT_CARD_DETAILS, this.save(CreditCardType.VISA, "4111 1111 1111 1111", "Again").getCode().intValue());

        // Removal is keyed by user id alone, with no secured token, and it removes every card of
        // that user at once.
        UserIdentifiableData owner = new UserIdentifiableData();
        owner.setUserId(this.user.getId());
        TestListener<RemoveCreditCardsResult> removed = new TestListener<>();
        this.payments.removeCreditCards(owner, removed);
        // Two cards are removed, which shows the refused duplicate was never stored.
        assertEquals(Integer.valueOf(2), removed.result().getItemsRemoved());
        assertTrue(this.cards().isEmpty());
    }
}
