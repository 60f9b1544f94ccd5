/*
 * Shows the logged-in user's name and mobile number, and draws that number as a QR code. ZXing
 * encodes the number into a bit matrix, and the matrix is copied pixel by pixel into a bitmap.
 */
package com.pelnevio.krecharge.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.util.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The user's own QR code. It carries the registered mobile number, the key by which another
 * user finds this wallet for a transfer.
 */
public class MyQrActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        loginUser = Utility.getLoginUser(getApplicationContext());
        ((TextView) findViewById(R.id.txt_name)).setText(loginUser.getData().getName());
        ((TextView) findViewById(R.id.txt_mobile)).setText(loginUser.getData().getMobileNumber());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        try {
            // The matrix is requested at 512 by 512 and the bitmap takes its size from the matrix,
            // so for that size the loop writes 262,144 pixels. RGB_565 is enough because only
            // black and white are drawn.
            BitMatrix matrix = new QRCodeWriter().encode(loginUser.getData().getMobileNumber(), BarcodeFormat.QR_CODE, 512, 512);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the QR view keeps whatever the layout gives it, while the name
            // and number are already set.
            e.printStackTrace();
        }
    }
}
