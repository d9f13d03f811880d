/*
 * Sets this screen's layout, installs its toolbar as the action bar and gives its floating action
 * button an ActionClickListener built with 1; nothing else happens here.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.ActionClickListener;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

public class MessagesActivity extends AppCompatActivity {
    
    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(2131492912);
        setSupportActionBar((Toolbar)findViewById(2131297509));
        ((FloatingActionButton)findViewById(2131296693)).setOnClickListener(new ActionClickListener(1));
    }
    
    
}
