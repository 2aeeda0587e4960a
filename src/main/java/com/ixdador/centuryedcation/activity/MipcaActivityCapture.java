/*
 * Decodes a code from a picture given as the launching Intent's data and routes the text by
 * whether a bookID extra is present. onCreate reads the Intent, runs decode, shows the text and
 * hands it to onCode. Without bookID, onCode opens BookInfoActivity and finishes. With bookID it
 * posts the code and the book id, and the reply arrives in onCompleteSu or onCompleteFail. A reply
 * equal to bookID returns RESULT_OK with status true; anything else leaves the screen open.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.zalrino.core.utils.DialogUtil;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫: reads a book's barcode or QR code.
 * The camera is a device: its stand-in is a picture handed in as the Intent's data (a file or
 * content Uri), which is decoded with ZXing.
 * Without "bookID" the code opens BookInfoActivity as a barcode entry (comType 1, "code").
 * With "bookID" (BookInfoActivity, request 2000) the code is sent with the book id (11/1104); when
 * the server's book id for it is that book, the result carries "status" true.
 */
public class MipcaActivityCapture extends BaseActivity implements HttpUtil.OnQueueComplete {

    RelativeLayout headLayout;
    TextView homeSearch;
    TextView tvScanResult;
    private HttpUtil httpUtil;
    private String bookID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_layout);
        headLayout = (RelativeLayout) findViewById(R.id.head_layout);
        homeSearch = (TextView) findViewById(R.id.home_search);
        tvScanResult = (TextView) findViewById(R.id.tv_scan_result);
        homeSearch.setText("扫一扫");
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        httpUtil = new HttpUtil();
        // Registers this activity as the listener, so server replies reach onCompleteSu and
        // onCompleteFail.
        httpUtil.setComplete(this);
        // Read before decoding, because onCode branches on it.
        bookID = getIntent().getStringExtra("bookID");

        Uri picture = getIntent().getData();
        // With no picture, only the prompt is shown and nothing is decoded or sent.
        if (picture == null) {
            tvScanResult.setText("请将条形码/二维码放入框内");
            return;
        }
        String code = decode(picture);
        if (isEmty(code)) {
            tvScanResult.setText("未识别到条形码/二维码");
            return;
        }
        tvScanResult.setText(code);
        onCode(code);
    }

    /**
     * The text of the first barcode or QR code found in the picture, or null.
     */
    private String decode(Uri picture) {
        Bitmap bitmap;
        // try-with-resources closes the stream. Any open or read error is logged and yields null,
        // the same as a picture with no code.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Elog("MipcaActivityCapture", "picture: " + e);
            return null;
        }
        // BitmapFactory returns null for data it cannot decode as an image.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel with a row stride of width, so a 1000x800 picture needs 800000
        // ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy; CHARACTER_SET makes the decoded text be read as
        // UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void onCode(String code) {
        if (isEmty(bookID)) {
            Intent intent = new Intent(this, BookInfoActivity.class);
            intent.putExtra("comType", 1);
            intent.putExtra("code", code);
            startActivity(intent);
            finish();
        } else {
            String url = getInterfaceUrl(11, 1104);
            Map<String, String> map = new HashMap<>();
            map.put("isbn", code);
            map.put("bookId", bookID);
            // The request goes through HttpUtil's queue; its answer comes back through the
            // listener set in onCreate, not as a return value.
            httpUtil.postHttpQueue(this, map, url, 100, true);
        }
    }

    @Override
    public void onCompleteSu(String result, int whichUrl) {
        // Both reply paths close the dialog before doing anything else.
        DialogUtil.dismissDialog();
        // The reply is compared as a plain string with the requested book id. Requests are only
        // sent from onCode's branch where bookID is set.
        if (bookID.equals(result)) {
            Intent data = new Intent();
            data.putExtra("status", true);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // On a mismatch no result is set, so if the user leaves, the caller gets
            // RESULT_CANCELED.
            ToastUtils.showToast(this, "该条码不属于本书");
        }
    }

    @Override
    public void onCompleteFail(String result, int whichUrl) {
        // A failed request only closes the dialog; the screen stays open for another try.
        DialogUtil.dismissDialog();
    }
}
