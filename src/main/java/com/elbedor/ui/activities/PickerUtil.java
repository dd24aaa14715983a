package com.elbedor.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.elbedor.utilities.rx_paparazzo2.RxPaparazzo;

/**
 * Reads the result code of an image pick: tells the user why a pick gave nothing and answers
 * whether it succeeded.
 */
public class PickerUtil {

    public static boolean checkResultCode(Context context, int code) {
        if (code == RxPaparazzo.RESULT_DENIED_PERMISSION) {
            Toast.makeText(context, "Permission to use the camera was not granted", Toast.LENGTH_SHORT).show();
        } else if (code == RxPaparazzo.RESULT_DENIED_PERMISSION_NEVER_ASK) {
            Toast.makeText(context, "Allow the camera in the app's settings to take photos", Toast.LENGTH_LONG).show();
        } else if (code != Activity.RESULT_OK) {
            Toast.makeText(context, "No image was chosen", Toast.LENGTH_SHORT).show();
        }
        return code == Activity.RESULT_OK;
    }
}
