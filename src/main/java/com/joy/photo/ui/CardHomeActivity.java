/*
 * Home screen with two buttons that both open the capture screen; the pressed button decides the
 * "mode" extra.
 */
package com.joy.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.joy.photo.R;

public class CardHomeActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.multi).setOnClickListener(this);
        findViewById(R.id.single).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, TakePictureActivity.class);
        // The single button gives mode 1 and any other clicked view gives 0; the capture screen
        // stores it as captureMode.
        intent.putExtra("mode", v.getId() == R.id.single ? 1 : 0);
        startActivity(intent);
    }
}
