/*
 * Sets a layout resource as its content on creation and does nothing else.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GoogleSignInActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492898);
    }
}
