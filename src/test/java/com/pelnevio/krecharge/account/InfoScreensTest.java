/*
 * Tests the information screens reached from the drawer or a home tile: certificate, ID card, bank
 * details, policy pages and contact. Each test opens MainActivity as the retailer and taps an
 * entry by title with drawer, or taps a tile with tap. It then builds the started screen with open
 * and waits for backend data to fill the views. The certificate and ID card tests also call share,
 * which checks that the chooser wraps an image send whose stored file can be read back.
 */
package com.pelnevio.krecharge.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.BankDetailActivity;
import com.pelnevio.krecharge.activity.CertificateActivity;
import com.pelnevio.krecharge.activity.IdCardActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.PolicyActivity;
import com.pelnevio.krecharge.activity.support.ContactUsActivity;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class InfoScreensTest extends AccountTestBase {

    /** Taps share and returns the image the chooser offers, after checking the chooser's intent. */
    Uri share(Activity activity) {
        // chooser checks that the outer intent is ACTION_CHOOSER and returns the intent it wraps.
        Intent send = chooser(activity.findViewById(R.id.share));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // try-with-resources closes the stream. An IOException is turned into an AssertionError so
        // the test fails directly.
        try (InputStream saved = activity.getContentResolver().openInputStream(image)) {
            // MediaStore.insertImage stores the drawn view as a JPEG.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, saved.readNBytes(2));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return image;
    }

    @Test
    public void certificateFromDrawerShowsAgentDetailsAndShares() {
        drawer(main(), "Certificate");
        CertificateActivity certificate = open(CertificateActivity.class);
        // Only the BCA number is waited for. The other fields are asserted right after it, so they
        // must arrive with the same response.
        waitUntil(() -> text(certificate.findViewById(R.id.bca_no)).equals("KRBCA9876543210"));
        assertEquals("Ravi Kumar", text(certificate.findViewById(R.id.name)));
        assertEquals("12 Market Road, New Delhi", text(certificate.findViewById(R.id.address)));
        assertEquals("01/04/2025", text(certificate.findViewById(R.id.valid_till)));
        assertEquals("110001-3210", text(certificate.findViewById(R.id.bca_code)));
        assertTrue(text(certificate.findViewById(R.id.txt_certificate_desc)).contains("Ravi Kumar, Ravi Mobile Point"));
        share(certificate);
    }

    @Test
    public void idCardFromDrawerShowsFreshCustomerAndShares() {
        MainActivity main = main();
        // The address is changed after home has loaded but before the tap. The ID card showing the
        // new value proves it fetches the customer again instead of reusing the saved login.
        backend.state.userByMobile(RETAILER).addProperty("Address", "14 Market Road, New Delhi");
        drawer(main, "I'd Card");
        IdCardActivity card = open(IdCardActivity.class);
        TextView address = card.findViewById(R.id.llAddress).findViewById(R.id.tv_name);
        waitUntil(() -> address.getText().toString().equals("14 Market Road, New Delhi"));
        assertEquals("Ravi Kumar", ((TextView) card.findViewById(R.id.llName).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(RETAILER, ((TextView) card.findViewById(R.id.llContact).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("01/04/2024", ((TextView) card.findViewById(R.id.llValidFrom).findViewById(R.id.tv_name)).getText().toString());
        share(card);
    }

    @Test
    public void bankDetailsFromDrawerListCompanyAccounts() {
        drawer(main(), "Bank Details");
        BankDetailActivity banks = open(BankDetailActivity.class);
        // The list is found by structure, as the second child of the title's grandparent. A layout
        // change there breaks this lookup.
        RecyclerView list = (RecyclerView) ((ViewGroup) banks.findViewById(R.id.txt_title).getParent().getParent()).getChildAt(1);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 1 is the second of the two accounts the backend returns.
        TextView bank = row(list, 1).findViewById(R.id.bank_name);
        assertEquals("HDFC Bank", bank.getText().toString());
        assertTrue(((TextView) row(list, 1).findViewById(R.id.txt_acc)).getText().toString().contains("50200012345678"));
    }

    @Test
    public void policiesFromDrawerLoadTheirPages() {
        MainActivity main = main();
        String[][] pages = {{"Privacy Policy", "https://company.example/PrivacyPolicy.html"},
                {"Terms and Conditions", "https://company.example/Term.html"},
                {"Refund Policy", "https://company.example/Refund.html"}};
        // The titles on the screens differ from the drawer labels, for example "Terms and
        // Conditions" opens a page titled "Terms & Conditions".
        String[] titles = {"Privacy Policy", "Terms & Conditions", "Refund Policy"};
        // The same home screen is reused for all three taps. open consumes each started screen so
        // the next tap is checked separately.
        for (int i = 0; i < pages.length; i++) {
            drawer(main, pages[i][0]);
            PolicyActivity policy = open(PolicyActivity.class);
            assertEquals(titles[i], text(policy.findViewById(R.id.txt_title)));
            assertEquals(pages[i][1], shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void contactUsFromHomeTileShowsCompanyContactAndMap() {
        tap(main().findViewById(R.id.ll_ContactUs));
        ContactUsActivity contact = open(ContactUsActivity.class);
        waitUntil(() -> text(contact.findViewById(R.id.tv_contact_email)).equals("support@krecharge.example"));
        assertEquals("01140001234", text(contact.findViewById(R.id.tv_contact_phone)));
        assertEquals("201 Business Park, Connaught Place, New Delhi 110001", text(contact.findViewById(R.id.tv_contact_address)));
        // The map is passed to the WebView as HTML data, not as a URL, so the check reads the last
        // loaded data.
        String map = shadowOf((WebView) contact.findViewById(R.id.googlemap_webView)).getLastLoadData().data;
        assertTrue(map, map.contains("https://www.google.com/maps/embed?pb=!1m2!1s0x0!2sK%20Recharge%20Services"));
    }
}
