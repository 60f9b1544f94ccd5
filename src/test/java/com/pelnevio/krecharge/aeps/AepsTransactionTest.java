package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;

import org.junit.Test;

public class AepsTransactionTest extends AepsTestBase {

    /** ICICI: the agent's TXN_AUTH scan, then the customer's; the customer's account pays out, the wallet is credited. */
    @Test
    public void iciciCashWithdrawalWithAgentScan() {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("ICICI");
        signIn(aeps);
        fill(aeps, CUSTOMER, AADHAAR, "2500", "State Bank of India");
        aeps.findViewById(R.id.btn_scan).performClick();
        continueScan("Agent Scan");
        capture(aeps);
        continueScan("Customer Scan");
        capture(aeps);
        RecieptActivity receipt = receipt();
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 10000.00"));
        assertEquals("State Bank of India", text(receipt.findViewById(R.id.aeps_bank)));
        assertEquals("XXXXXXXX7058", text(receipt.findViewById(R.id.txt_aadhaar)));
        assertEquals(7500.0, wallet(RETAILER), 0.001);
        assertEquals("AEPS", lastTxn().type);
        assertEquals("Cash Withdrawal", lastTxn().product);
        assertEquals(2500.0, lastTxn().amount, 0.001);
    }

    /** FINO (agent registers first): balance enquiry of the account at the chosen bank; no money moves. */
    @Test
    public void finoBalanceEnquiry() {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("FINO");
        signIn(aeps);
        fill(aeps, CUSTOMER, AADHAAR, "", "Punjab National Bank");
        aeps.findViewById(R.id.btn_balance_enquiry).performClick();
        capture(aeps);
        RecieptActivity receipt = receipt();
        assertEquals("Punjab National Bank", text(receipt.findViewById(R.id.aeps_bank)));
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 3200.00"));
        assertEquals(5000.0, wallet(RETAILER), 0.001);
        assertEquals("Balance Enquiry", lastTxn().product);
    }

    /** ICICI mini statement: the receipt lists the account's last entries with its balance. */
    @Test
    public void iciciMiniStatement() {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("ICICI");
        signIn(aeps);
        fill(aeps, CUSTOMER, AADHAAR, "", "State Bank of India");
        aeps.findViewById(R.id.btn_min_statement).performClick();
        capture(aeps);
        RecieptActivity receipt = receipt();
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 12500.00"));
        RecyclerView rows = receipt.findViewById(R.id.rv_statements);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Mini Statement", lastTxn().product);
    }

    /** FINO Aadhaar Pay: the customer's account pays the agent, whose wallet is credited. */
    @Test
    public void finoAadhaarPay() {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("FINO");
        signIn(aeps);
        fill(aeps, CUSTOMER, AADHAAR, "450", "State Bank of India");
        aeps.findViewById(R.id.btn_aadhar_pay).performClick();
        capture(aeps);
        RecieptActivity receipt = receipt();
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 12050.00"));
        assertEquals(5450.0, wallet(RETAILER), 0.001);
        assertEquals("Aadhaar Pay", lastTxn().product);
    }
}
