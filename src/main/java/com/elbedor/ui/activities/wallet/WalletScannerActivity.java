package com.elbedor.ui.activities.wallet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.elbedor.R;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.ImageUtils;
import com.elbedor.utilities.PermissionUtils;
import com.google.zxing.Result;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera scanner for member cards and invitation QR codes. The first code read ends the screen with
 * RESULT_OK, "update" = "true" and the scanned text in "code".
 */
@BindLayout(R.layout.activity_profile_scan)
public class WalletScannerActivity extends AppActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.surface_view)
    ZXingScannerView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ImageUtils.hasPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
            surfaceView.setResultHandler(this);
            surfaceView.startCamera();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PermissionUtils.CAMERA_PERMISSIONS, 5);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceView.stopCamera();
    }

    /**
     * A granted camera starts in the onResume that follows; a refused one closes the scanner
     * without a result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!ImageUtils.hasPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
            finish();
        }
    }

    @Override
    public void handleResult(Result result) {
        Intent intent = new Intent();
        intent.putExtra("update", "true");
        intent.putExtra("code", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
