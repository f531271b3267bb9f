/*
 * Pins down two rules of the referral web service layer by feeding them fixed inputs. The first is
 * how ReferralJsonParser shapes a decoded JSON body, which depends on the key it is built with.
 * The second is how the payment report status transformer maps between statuses and their
 * ordinals. Each parser case goes through parse, so it gets a new parser and never shares state
 * with another case.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportStatus;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ReferralPaymentReportStatusOrdinalTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.ReferralJsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules the referral jobs rest on: ReferralJsonParser's unwrapping of "result" and its reshaping of the campaign
 * actions, and the ordinal transformer of the payment report status.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralRulesTest {

    /**
     * The key given at construction decides the shape of the result, so a new parser is built for
     * each call. The JSON text is encoded as UTF-8 bytes before parsing, and each caller casts the
     * returned Object to the Map or List that its key should give.
     */
    private static Object parse(String aKey, String aJson) throws Exception {
        return new ReferralJsonParser(aKey).parse(new ByteArrayInputStream(aJson.getBytes("UTF-8")));
    }

    @Test
    public void parserGivesTheBarePayloadWithoutTheErrorKeys() throws Exception {
        // With the account key, exceptionCode and exceptionMessage are dropped from the map and
        // only the two payload entries remain, so four keys in gives a size of 2 out.
        Map<?, ?> account = (Map<?, ?>) parse("REFERRAL_GET_REFERRAL_ACCOUNT_KEY",
                "{\"code\":\"N7\",\"status\":false,\"exceptionCode\":13,\"exceptionMessage\":\"Expired token\"}");
        assertEquals(2, account.size());
        assertEquals("N7", account.get("code"));
        assertEquals(false, account.get("status"));

        // With the account key, a top-level literal that is not an object gives null. With the
        // payment history key, a top-level array comes back as a list of maps.
        assertNull(parse("REFERRAL_GET_REFERRAL_ACCOUNT_KEY", "true"));
        List<?> history = (List<?>) parse("REFERRAL_GET_PAYMENT_HISTORY_KEY", "[{\"amount\":5.0}]");
        assertEquals(5.0, ((Map<?, ?>) history.get(0)).get("amount"));
    }

    @Test
    public void parserTurnsTheCampaignActionMapIntoKeyAndValuePairs() throws Exception {
        // With the campaign action key, the map is not unwrapped: exceptionCode stays where it is,
        // and a new result entry holds one key/value pair per action. BOOKING_COMPLETED has a null
        // value and yields no pair, so exactly one pair comes out.
        Map<?, ?> raw = (Map<?, ?>) parse("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY",
                "{\"REGISTERED\":{\"amount\":10.0,\"currency\":\"EUR\"},\"BOOKING_COMPLETED\":null,\"exceptionCode\":7}");
        assertEquals(7, raw.get("exceptionCode"));
        List<?> result = (List<?>) raw.get("result");
        assertEquals(1, result.size());
        Map<?, ?> pair = (Map<?, ?>) result.get(0);
        assertEquals("REGISTERED", pair.get("key"));
        assertEquals(10.0, ((Map<?, ?>) pair.get("value")).get("amount"));

        // When there are no actions, result is an empty map rather than an empty list, so a reader
        // of result must accept either type.
        Object empty = ((Map<?, ?>) parse("REFERRAL_GET_CAMPAIGN_ACTION_CONFIG_KEY", "{}")).get("result");
        assertTrue(empty instanceof Map && ((Map<?, ?>) empty).isEmpty());
    }

    @Test
    public void paymentReportStatusIsReadAndWrittenAsItsOrdinal() {
        // The transformer works in both directions: a number or numeric string becomes the status
        // at that ordinal, and a status becomes its ordinal. For example, 3 gives STATUS_PAID and
        // STATUS_APPROVED gives 1.
        ReferralPaymentReportStatusOrdinalTransformer transformer = ReferralPaymentReportStatusOrdinalTransformer.getSharedInstance();
        assertEquals(ReferralPaymentReportStatus.STATUS_PAID, transformer.transform(3));
        assertEquals(ReferralPaymentReportStatus.STATUS_REJECTED, transformer.transform("4"));
        assertEquals(1, transformer.transform(ReferralPaymentReportStatus.STATUS_APPROVED));
        // Non-numeric text gives null, and so does the Long 2L, even though ordinal 2 as an
        // Integer or a string does map to a status.
        assertNull(transformer.transform("paid"));
        assertNull(transformer.transform(2L));
        // The list must be mutable because the transformer replaces each element in place and
        // returns that same list. Here 0 and "2" become the statuses at ordinals 0 and 2.
        List<Object> list = new ArrayList<Object>(Arrays.asList(0, "2"));
        assertSame(list, transformer.transform(list));
        assertEquals(Arrays.asList(ReferralPaymentReportStatus.STATUS_PENDING_APPROVAL, ReferralPaymentReportStatus.STATUS_PENDING_PAYMENT), list);
        // Ordinals are not bounds-checked. Ordinal 5 is past the last status, and the lookup
        // throws instead of returning null.
        try {
            transformer.transform(5);
            fail("an ordinal past the last status has no status");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
