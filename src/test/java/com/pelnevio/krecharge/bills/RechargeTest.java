package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.bbps.PrepaidActivity;
import com.pelnevio.krecharge.models.operator_model.Datum;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RechargeTest extends BillsTestBase {

    @Test
    public void prepaidDetectsOperatorFillsPlanAndRecharges() {
        loginAs(RETAILER);
        PrepaidActivity screen = Robolectric.buildActivity(PrepaidActivity.class).setup().get();
        View root = root(screen);
        Spinner operators = screen.findViewById(R.id.spi_operater);
        // the screen keeps the five operators it knows of the six the stand-in lists
        waitUntil(() -> operators.getCount() == 5);
        type(root, R.id.et_mobile, "7012345678");
        waitUntil(() -> ((Datum) operators.getSelectedItem()).getId() == 214);
        root.findViewById(R.id.txt_plan).performClick();
        RecyclerView plans = screen.findViewById(R.id.rv_plans);
        waitUntil(() -> plans.getChildCount() == 2);
        plans.getChildAt(1).performClick();
        assertEquals("666", text(root, R.id.et_amount));
        root.findViewById(R.id.submit).performClick();
        enterPin("123456");
        confirm("Recharge of Rs 666 to 7012345678 successful");
        State.Txn txn = lastTxn();
        assertEquals("RECHARGE", txn.type);
        assertEquals("Reliance Jio", txn.product);
        assertEquals("7012345678", txn.accountNo);
        assertEquals(5000 - 666, wallet(), 0.001);
        RecieptActivity receipt = receiptOf(txn);
        assertEquals("\u20B9 666.0", text(root(receipt), R.id.txt_amount));
        assertTrue(text(root(receipt), R.id.txt_to_name).startsWith("7012345678"));
    }
}
